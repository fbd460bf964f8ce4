/*
 * Serializable order detail: payment and order states, each as a raw code plus display text, then
 * vehicle info, buyer contact, an amount with its remark, and a state description. Every field is
 * a String with no default, so each getter returns null until set, and amounts and state codes are
 * text the class never parses.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or changing
 * members changes it and makes earlier serialized instances fail to load.
 */
public class OrderDetail implements Serializable {
	/**
	 * Held as a String, with its display text kept separately in sPayStateStr; compare it as a
	 * string, for example "1" rather than 1.
	 */
	private String iPayState;
	private String sPayStateStr;
	/**
	 * Same pairing as the pay state: a string code here, its display text in sOrderStateStr.
	 */
	private String iOrderState;
	private String sOrderStateStr;
	private String sName;// 车辆名称
	private String sThumbPath;// 车辆略缩图
	private String sCarBuyTime;// 购车时间
	private String sMileage;// 公里程
	private String sDescribe;// 车辆描述
	private String sBuyName;// 买家姓名
	private String sBuyTel;// 买家电话
	/**
	 * Amount kept as text, so "199.00" stays exactly as stored and no rounding happens here.
	 */
	private String dAmount;// 订单金额
	private String sAmoutRemark;// 金额说明
	private String sContactWay;// 联系方式
	private String sOrderStateDesc;// 订单状态描述

	public String getiPayState() {
		return iPayState;
	}

	public void setiPayState(String iPayState) {
		this.iPayState = iPayState;
	}

	public String getsPayStateStr() {
		return sPayStateStr;
	}

	public void setsPayStateStr(String sPayStateStr) {
		this.sPayStateStr = sPayStateStr;
	}

	public String getiOrderState() {
		return iOrderState;
	}

	public void setiOrderState(String iOrderState) {
		this.iOrderState = iOrderState;
	}

	public String getsOrderStateStr() {
		return sOrderStateStr;
	}

	public void setsOrderStateStr(String sOrderStateStr) {
		this.sOrderStateStr = sOrderStateStr;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public String getsThumbPath() {
		return sThumbPath;
	}

	public void setsThumbPath(String sThumbPath) {
		this.sThumbPath = sThumbPath;
	}

	public String getsCarBuyTime() {
		return sCarBuyTime;
	}

	public void setsCarBuyTime(String sCarBuyTime) {
		this.sCarBuyTime = sCarBuyTime;
	}

	public String getsMileage() {
		return sMileage;
	}

	public void setsMileage(String sMileage) {
		this.sMileage = sMileage;
	}

	public String getsDescribe() {
		return sDescribe;
	}

	public void setsDescribe(String sDescribe) {
		this.sDescribe = sDescribe;
	}

	public String getsBuyName() {
		return sBuyName;
	}

	public void setsBuyName(String sBuyName) {
		this.sBuyName = sBuyName;
	}

	public String getsBuyTel() {
		return sBuyTel;
	}

	public void setsBuyTel(String sBuyTel) {
		this.sBuyTel = sBuyTel;
	}

	public String getdAmount() {
		return dAmount;
	}

	public void setdAmount(String dAmount) {
		this.dAmount = dAmount;
	}

	public String getsAmoutRemark() {
		return sAmoutRemark;
	}

	public void setsAmoutRemark(String sAmoutRemark) {
		this.sAmoutRemark = sAmoutRemark;
	}

	public String getsContactWay() {
		return sContactWay;
	}

	public void setsContactWay(String sContactWay) {
		this.sContactWay = sContactWay;
	}

	public String getsOrderStateDesc() {
		return sOrderStateDesc;
	}

	public void setsOrderStateDesc(String sOrderStateDesc) {
		this.sOrderStateDesc = sOrderStateDesc;
	}

	/**
	 * Includes every field, buyer name and telephone among them; null fields print as "null".
	 */
	@Override
	public String toString() {
		return "OrderDetail [iPayState=" + iPayState + ", sPayStateStr="
				+ sPayStateStr + ", iOrderState=" + iOrderState
				+ ", sOrderStateStr=" + sOrderStateStr + ", sName=" + sName
				+ ", sThumbPath=" + sThumbPath + ", sCarBuyTime="
				+ sCarBuyTime + ", sMileage=" + sMileage + ", sDescribe="
				+ sDescribe + ", sBuyName=" + sBuyName + ", sBuyTel="
				+ sBuyTel + ", dAmount=" + dAmount + ", sAmoutRemark="
				+ sAmoutRemark + ", sContactWay=" + sContactWay
				+ ", sOrderStateDesc=" + sOrderStateDesc + "]";
	}
}
