/*
 * Carries one order's detail: code and id, product name, type and state, paid and discount
 * amounts, buyer name and phone, creation time, and a DetailItems holder. It is a Serializable
 * bean with private fields and plain accessors that perform no checks or conversions. Every field
 * starts as null, and there is no declared serialVersionUID, so Java derives one from the class
 * structure.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 订单详情实体类
 */
public class OrderDetailInfo implements Serializable {

    /**
     * 订单编号
     */
    private String sOrderCode;
    /**
     * 订单Id
     */
    private String sOrderId;
    /**
     * 商品名称
     */
    private String sProductName;
    /**
     * 订单类型
     */
    private String sOrderType;
    /**
     * 订单状态
     */
    private String sOrderState;

    /**
     * 支付金额
     */
    private String dPayAmount;

    /**
     * 优惠金额
     */
    private String dSaleOff;
    /**
     * 购买者姓名
     */
    private String sBuyName;
    /**
     * 购买者手机号码
     */

    private String sBuyTel;
    /**
     * 创建时间
     */

    private String sCreateTime;
    /**
     * 订单详情项
     */
    private DetailItems aDetailItems;

    public String getsOrderCode() {
        return sOrderCode;
    }

    public void setsOrderCode(String sOrderCode) {
        this.sOrderCode = sOrderCode;
    }

    public String getsOrderId() {
        return sOrderId;
    }

    public void setsOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public String getsProductName() {
        return sProductName;
    }

    public void setsProductName(String sProductName) {
        this.sProductName = sProductName;
    }

    public String getsOrderType() {
        return sOrderType;
    }

    public void setsOrderType(String sOrderType) {
        this.sOrderType = sOrderType;
    }

    public String getsOrderState() {
        return sOrderState;
    }

    public void setsOrderState(String sOrderState) {
        this.sOrderState = sOrderState;
    }

    /**
     * The paid amount is held as a String despite the d prefix, so any arithmetic needs parsing
     * first, e.g. with new BigDecimal(getdPayAmount()).
     */
    public String getdPayAmount() {
        return dPayAmount;
    }

    public void setdPayAmount(String dPayAmount) {
        this.dPayAmount = dPayAmount;
    }

    /**
     * The discount amount is likewise text; it is stored exactly as given, with no number format
     * enforced.
     */
    public String getdSaleOff() {
        return dSaleOff;
    }

    public void setdSaleOff(String dSaleOff) {
        this.dSaleOff = dSaleOff;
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

    public String getsCreateTime() {
        return sCreateTime;
    }

    public void setsCreateTime(String sCreateTime) {
        this.sCreateTime = sCreateTime;
    }

    /**
     * Returns the stored DetailItems reference itself, or null if never set.
     */
    public DetailItems getaDetailItems() {
        return aDetailItems;
    }

    public void setaDetailItems(DetailItems aDetailItems) {
        this.aDetailItems = aDetailItems;
    }

    @Override
    public String toString() {
        // Prints aDetailItems through its own toString, or as null when unset, so that type's
        // output shapes the end of this string.
        return "OrderDetailInfo [sOrderCode=" + sOrderCode + ", sOrderId="
                + sOrderId + ", sProductName=" + sProductName
                + ", sOrderType=" + sOrderType + ", sOrderState=" + sOrderState
                + ", dPayAmount=" + dPayAmount + ", dSaleOff=" + dSaleOff
                + ", sBuyName=" + sBuyName + ", sBuyTel=" + sBuyTel
                + ", sCreateTime=" + sCreateTime + ", aDetailItems="
                + aDetailItems + "]";
    }

}
