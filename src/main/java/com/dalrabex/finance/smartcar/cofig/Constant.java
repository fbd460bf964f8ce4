/*
 * Holds shared constants: the page actions for UsedCarActivity, option labels for maintenance and
 * car use, and the APK address. APK_URL is computed once at class load from the "smartcar.api"
 * system property, falling back to Api.SERVICE when it is unset, with "/ZF/" replaced by the APK
 * path.
 */
package com.dalrabex.finance.smartcar.cofig;

/**
 * @ClassName: Constant
 * @Description: 常量
 */
public class Constant {
	// UsedCarActivity 的 "action"：要显示的页
	public static final String USED_CAR = "usedCar";
	public static final String BUY_CAR = "buyCar";
	public static final String SELL_CAR = "sellCar";
	public static final String MINE = "mine";
	public static final String CAR_PECCANCY = "carPeccancy";

	// 定期保养
	public static final String[] RegularMaintance = { "定期4S店保养", "定期非4S店保养", "未定期保养" };

	// 车辆使用用途
	public static final String[] Caruse = { "家用", "商用" };

	// 最新APK下载地址：与接口同一服务器（http/Http 读取的 "smartcar.api"）
	public static String APK_URL = System.getProperty("smartcar.api", Api.SERVICE).replace("/ZF/", "/apk/app.apk");
}
