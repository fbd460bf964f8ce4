/*
 * Describes a violation order request: plate, buyer name and phone, order source, money totals and
 * one PeccancyOrderList detail held in aDetails. The three amounts and lSaleCardPoolId start at
 * zero, so an unset total reads 0.0 and an unset card id reads the 0 that means no usable discount
 * card. Nothing here computes dAmount from the detail or applies dSaleOff; callers set each value.
 * toString embeds the detail's own toString, or "null" when none is set.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 违章订单信息
 */

public class PeccancyOrderInfo implements Serializable {
	private static final long serialVersionUID = -8762941034241952188L;
	/**
	 * 违章车牌号
	 */
	private String sCarNo;
	/**
	 * 买家名称 为空时为当前用户的登录名，或者是昵称
	 */
	private String sBuyName;
	/**
	 * 买家手机号 为空时为当前用户的手机号
	 */
	private String sBuyTel;
	/**
	 * 订单来源 1 账单的办单中心 2 车分
	 */
	private int iOrderSource;
	/**
	 * 订单总金额（含订单手续费）
	 */
	private double dAmount = 0.0;
	/**
	 * 代办服务费总金额
	 */
	private double dPlatformServiceCharge = 0.0;
	/**
	 * 折扣金额
	 */
	private double dSaleOff = 0.0;
	/**
	 * 用户折扣卡的Id （0：表示无可用折扣卡）
	 */
	private long lSaleCardPoolId = 0;
	/**
	 * 订单明细项
	 */
	private PeccancyOrderList aDetails;

	public String getsCarNo() {
		return sCarNo;
	}

	public void setsCarNo(String sCarNo) {
		this.sCarNo = sCarNo;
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

	public int getiOrderSource() {
		return iOrderSource;
	}

	public void setiOrderSource(int iOrderSource) {
		this.iOrderSource = iOrderSource;
	}

	/**
	 * The total is documented as including fees, but it is not recomputed here, so it must be set
	 * again if the detail amounts change.
	 */
	public double getdAmount() {
		return dAmount;
	}

	public void setdAmount(double dAmount) {
		this.dAmount = dAmount;
	}

	public double getdPlatformServiceCharge() {
		return dPlatformServiceCharge;
	}

	public void setdPlatformServiceCharge(double dPlatformServiceCharge) {
		this.dPlatformServiceCharge = dPlatformServiceCharge;
	}

	public double getdSaleOff() {
		return dSaleOff;
	}

	public void setdSaleOff(double dSaleOff) {
		this.dSaleOff = dSaleOff;
	}

	public long getlSaleCardPoolId() {
		return lSaleCardPoolId;
	}

	public void setlSaleCardPoolId(long lSaleCardPoolId) {
		this.lSaleCardPoolId = lSaleCardPoolId;
	}

	/**
	 * Holds a single PeccancyOrderList, not a collection; the getter returns the same reference,
	 * so edits made through it show in this order.
	 */
	public PeccancyOrderList getaDetails() {
		return aDetails;
	}

	public void setaDetails(PeccancyOrderList aDetails) {
		this.aDetails = aDetails;
	}

	@Override
	public String toString() {
		return "PeccancyOrderInfo [sCarNo=" + sCarNo + ", sBuyName=" + sBuyName
				+ ", sBuyTel=" + sBuyTel + ", iOrderSource=" + iOrderSource
				+ ", dAmount=" + dAmount + ", dPlatformServiceCharge="
				+ dPlatformServiceCharge + ", dSaleOff=" + dSaleOff
				+ ", lSaleCardPoolId=" + lSaleCardPoolId + ", aDetails="
				+ aDetails + "]";
	}
}
