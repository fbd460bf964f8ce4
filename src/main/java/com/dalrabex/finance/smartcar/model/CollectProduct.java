/*
 * Serializable favourite-product entry: identifier, loan flag, name, thumbnail, purchase time,
 * mileage, description and a numeric current price. Strings start empty rather than null, and the
 * price starts at 0.0, so getters return "" or 0.0 before any setter runs.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class CollectProduct implements Serializable {
	/**
	 * Fixed stream id for compatibility with entries serialized earlier.
	 */
	private static final long serialVersionUID = 7015654638796262888L;
	private String sProductId = "";
	private boolean IsLoan;
	private String sName = "";
	private String sThumbPath = "";
	/**
	 * Held as a String, while the price is a double; mileage likewise stays text.
	 */
	private String tCarBuyTime = "";
	private String dMileage = "";
	private String sDescribe = "";
	/**
	 * Primitive double, so it can never be null, and 0.0 cannot be told apart from a price that
	 * was never set.
	 */
	private double dCurrentPrice;

	public String getsProductId() {
		return sProductId;
	}

	public void setsProductId(String sProductId) {
		this.sProductId = sProductId;
	}

	public boolean isIsLoan() {
		return IsLoan;
	}

	public void setIsLoan(boolean isLoan) {
		IsLoan = isLoan;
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

	public String gettCarBuyTime() {
		return tCarBuyTime;
	}

	public void settCarBuyTime(String tCarBuyTime) {
		this.tCarBuyTime = tCarBuyTime;
	}

	public String getdMileage() {
		return dMileage;
	}

	public void setdMileage(String dMileage) {
		this.dMileage = dMileage;
	}

	public String getsDescribe() {
		return sDescribe;
	}

	public void setsDescribe(String sDescribe) {
		this.sDescribe = sDescribe;
	}

	public double getdCurrentPrice() {
		return dCurrentPrice;
	}

	public void setdCurrentPrice(double dCurrentPrice) {
		this.dCurrentPrice = dCurrentPrice;
	}

	@Override
	public String toString() {
		return "CollectProduct [sProductId=" + sProductId + ", IsLoan="
				+ IsLoan + ", sName=" + sName + ", sThumbPath=" + sThumbPath
				+ ", tCarBuyTime=" + tCarBuyTime + ", dMileage=" + dMileage
				+ ", sDescribe=" + sDescribe + ", dCurrentPrice="
				+ dCurrentPrice + "]";
	}
}
