/*
 * Read model for a payable or paid order: codes, product and type text, state, the money breakdown
 * of paid amount, fine, service fee and discount, buyer contact, creation time, and a list of
 * PeccancyPamentOrderList items. Every value is plain and set through its own setter; none is
 * derived from another, so dPayAmount is not checked against dWZAmount plus dServiceMoney minus
 * dSaleOff. The item list is stored and returned by reference and stays null until set.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so aDetailItems must hold a serializable List implementation such as ArrayList for
 * the whole detail to serialize.
 */
public class PeccancyPamentOrderDetail implements Serializable{
	private static final long serialVersionUID = 6653419048276438786L;
	/**
	 * 订单编号
	 */
	private String sOrderCode;
	/**
	 * 订单Id
	 */
	private String sOrderId;
	/**
	 * 产品那名称
	 */
	private String sProductName;
	/**
	 * 订单类型“成品油”，“违章”
	 */
	private String sOrderType;
	/**
	 * 订单状态
	 */
	private String sOrderState;
	/**
	 * 实付款
	 */
	private double dPayAmount;
	/**
	 * 罚款金额
	 */
	private double dWZAmount;
	/**
	 * 服务费
	 */
	private double dServiceMoney;
	/**
	 * 卡券优惠
	 */
	private double dSaleOff;
	/**
	 * 折扣名称
	 */
	private String sSaleOffTitle;
	/**
	 * 买家名称
	 */
	private String sBuyName;
	/**
	 * 买家手机号码
	 */
	private String sBuyTel;
	/**
	 * 创建日期
	 */
	private String sCreateTime;
	/**
	 * 订单明细项列表
	 */
	private List<PeccancyPamentOrderList> aDetailItems;
	/**
	 * Appends aDetailItems through the List's toString, which calls each item's toString, so one
	 * call prints the order and all its lines.
	 */
	@Override
	public String toString() {
		return "PeccancyPamentOrderInfo [sOrderCode=" + sOrderCode
				+ ", sOrderId=" + sOrderId + ", sProductName=" + sProductName
				+ ", sOrderType=" + sOrderType + ", sOrderState=" + sOrderState
				+ ", dPayAmount=" + dPayAmount + ", dWZAmount=" + dWZAmount
				+ ", dServiceMoney=" + dServiceMoney + ", dSaleOff=" + dSaleOff
				+ ", sSaleOffTitle=" + sSaleOffTitle + ", sBuyName=" + sBuyName
				+ ", sBuyTel=" + sBuyTel + ", sCreateTime=" + sCreateTime
				+ ", aDetailItems=" + aDetailItems + "]";
	}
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
	 * Stored as a double, so sums of amounts can show binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	public double getdPayAmount() {
		return dPayAmount;
	}
	public void setdPayAmount(double dPayAmount) {
		this.dPayAmount = dPayAmount;
	}
	public double getdWZAmount() {
		return dWZAmount;
	}
	public void setdWZAmount(double dWZAmount) {
		this.dWZAmount = dWZAmount;
	}
	public double getdServiceMoney() {
		return dServiceMoney;
	}
	public void setdServiceMoney(double dServiceMoney) {
		this.dServiceMoney = dServiceMoney;
	}
	public double getdSaleOff() {
		return dSaleOff;
	}
	public void setdSaleOff(double dSaleOff) {
		this.dSaleOff = dSaleOff;
	}
	public String getsSaleOffTitle() {
		return sSaleOffTitle;
	}
	public void setsSaleOffTitle(String sSaleOffTitle) {
		this.sSaleOffTitle = sSaleOffTitle;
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
	 * Returns the stored list itself, so adding or removing items through it changes this detail;
	 * it is null until setaDetailItems is called.
	 */
	public List<PeccancyPamentOrderList> getaDetailItems() {
		return aDetailItems;
	}
	public void setaDetailItems(List<PeccancyPamentOrderList> aDetailItems) {
		this.aDetailItems = aDetailItems;
	}
}
