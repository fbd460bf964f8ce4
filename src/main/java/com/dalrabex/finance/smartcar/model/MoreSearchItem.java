/*
 * Carries one entry of search configuration as public fields read and written directly, with only
 * toString as behaviour; dMinValue and dMaxValue default to 0.0.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 更多搜索配置数据
 */
public class MoreSearchItem {
    /**
     * Id
     */
    public String sId;
    /**
     * 显示名称
     */
    public String sValue;
    /**
     * 最小值
     */
    public double dMinValue;
    /**
     * 最大值
     */
    public double dMaxValue;
    /**
     * 图片值
     */
    public String sImage;
    /**
     * 值类型
     */
    public int iValueType;

    @Override
    public String toString() {
        // Prints the numeric bounds through Java's double formatting, e.g. 5 becomes 5.0.
        return "MoreSearchItem [sId=" + sId + ", sValue=" + sValue
                + ", dMinValue=" + dMinValue + ", dMaxValue=" + dMaxValue
                + ", sImage=" + sImage + ", iValueType=" + iValueType + "]";
    }

}
