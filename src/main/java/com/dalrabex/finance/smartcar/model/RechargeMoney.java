/*
 * One recharge amount option with an id, a title, an amount and a discount amount, all set through
 * plain setters without checks.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 充值金额选项
 */

public class RechargeMoney implements Serializable {
	private static final long serialVersionUID = -5806828978437670667L;
	private long lId;
	private String sTitle;
	private double dAmount;
	/**
	 * Kept apart from dAmount; nothing here subtracts one from the other or checks that the
	 * discount is smaller.
	 */
	private double dDiscountAmount;

	public long getlId() {
		return lId;
	}

	public void setlId(long lId) {
		this.lId = lId;
	}

	public String getsTitle() {
		return sTitle;
	}

	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public double getdAmount() {
		return dAmount;
	}

	public void setdAmount(double dAmount) {
		this.dAmount = dAmount;
	}

	public double getdDiscountAmount() {
		return dDiscountAmount;
	}

	public void setdDiscountAmount(double dDiscountAmount) {
		this.dDiscountAmount = dDiscountAmount;
	}

	/**
	 * toString prints lId last even though it is declared first.
	 */
	@Override
	public String toString() {
		return "RechargeMoney [sTitle=" + sTitle + ", dAmount=" + dAmount
				+ ", dDiscountAmount=" + dDiscountAmount + ", lId=" + lId + "]";
	}
}
