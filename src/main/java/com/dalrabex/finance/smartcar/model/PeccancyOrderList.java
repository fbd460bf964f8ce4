/*
 * One detail line of a violation order, identified by sRecordId and product code, carrying its
 * service charge and fine as doubles that default to 0.0.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 违章订单明细项
 */

public class PeccancyOrderList implements Serializable {
	private static final long serialVersionUID = 5248408871044060820L;

	/**
	 * 明细唯一Id
	 */
	private String sRecordId;
	/**
	 * 代办产品代码
	 */
	private String sProductCode;
	/**
	 * 代办服务费
	 */
	private double dPlatformServiceCharge;
	/**
	 * 罚款金额
	 */
	private double dAmount;
	
	public String getsRecordId() {
		return sRecordId;
	}

	public void setsRecordId(String sRecordId) {
		this.sRecordId = sRecordId;
	}

	public String getsProductCode() {
		return sProductCode;
	}

	public void setsProductCode(String sProductCode) {
		this.sProductCode = sProductCode;
	}

	/**
	 * Per-item service charge; PeccancyOrderInfo keeps its own dPlatformServiceCharge total, and
	 * nothing here adds items into it.
	 */
	public double getdPlatformServiceCharge() {
		return dPlatformServiceCharge;
	}

	public void setdPlatformServiceCharge(double dPlatformServiceCharge) {
		this.dPlatformServiceCharge = dPlatformServiceCharge;
	}

	public double getdAmount() {
		return dAmount;
	}

	public void setdAmount(double dAmount) {
		this.dAmount = dAmount;
	}

	/**
	 * Prints all four fields on one line; null ids show as "null".
	 */
	@Override
	public String toString() {
		return "PeccancyOrderList [sRecordId=" + sRecordId + ", sProductCode="
				+ sProductCode + ", dPlatformServiceCharge="
				+ dPlatformServiceCharge + ", dAmount=" + dAmount + "]";
	}
}
