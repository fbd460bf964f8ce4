/*
 * Serializable configuration entry holding an int type code, a string value, a numeric min/max
 * pair and an image string. Nothing here checks that dMinValue is at most dMaxValue; both default
 * to 0.0, and the strings default to empty.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class CarConfig implements Serializable {
	private static final long serialVersionUID = -7859494910070263702L;
	/**
	 * Defaults to 0; this class gives no meaning to particular codes.
	 */
	private int iValueType;
	private String sValue = "";
	private double dMinValue;
	private double dMaxValue;
	private String sImage = "";

	public int getiValueType() {
		return iValueType;
	}

	public void setiValueType(int iValueType) {
		this.iValueType = iValueType;
	}

	public String getsValue() {
		return sValue;
	}

	public void setsValue(String sValue) {
		this.sValue = sValue;
	}

	public double getdMinValue() {
		return dMinValue;
	}

	public void setdMinValue(double dMinValue) {
		this.dMinValue = dMinValue;
	}

	public double getdMaxValue() {
		return dMaxValue;
	}

	public void setdMaxValue(double dMaxValue) {
		this.dMaxValue = dMaxValue;
	}

	public String getsImage() {
		return sImage;
	}

	public void setsImage(String sImage) {
		this.sImage = sImage;
	}

	@Override
	public String toString() {
		return "CarConfig [iValueType=" + iValueType + ", sValue=" + sValue
				+ ", dMinValue=" + dMinValue + ", dMaxValue=" + dMaxValue
				+ ", sImage=" + sImage + "]";
	}
}
