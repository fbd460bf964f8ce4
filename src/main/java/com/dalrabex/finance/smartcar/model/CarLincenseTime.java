/*
 * Holds the begin and end dates of the allowed plate range as strings, both empty by default.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 上牌时间可选年份范围
 */
public class CarLincenseTime {
	private String sBeginDate = "";
	private String sEndDate = "";

	public String getsBeginDate() {
		return sBeginDate;
	}

	public String getsEndDate() {
		return sEndDate;
	}
}
