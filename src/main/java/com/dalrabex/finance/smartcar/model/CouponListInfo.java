/*
 * Serializable record for one coupon entry, with plain accessors and a toString. It holds an id,
 * title, text, amount, logo, validity start and end, and a status in both numeric and text form.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class CouponListInfo implements Serializable{

	private static final long serialVersionUID = 4608822392069667762L;
	/**
	 * The id is held as a String. No String field here has a default, so each getter returns null
	 * until its setter runs.
	 */
	private String lId;
	private String sTitle;
	private String sContext;
	/**
	 * The amount is a binary double, so decimal values such as 0.1 are stored only approximately.
	 */
	private double dMoney;
	private String sLogo;
	private String sStartTime;
	private String sEndTime;
	/**
	 * The int and text status are set independently, and nothing here keeps them in agreement.
	 */
	private int iStatus;
	private String sStatus;
	public String getlId() {
		return lId;
	}
	public void setlId(String lId) {
		this.lId = lId;
	}
	public String getsTitle() {
		return sTitle;
	}
	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}
	public String getsContext() {
		return sContext;
	}
	public void setsContext(String sContext) {
		this.sContext = sContext;
	}
	public double getdMoney() {
		return dMoney;
	}
	public void setdMoney(double dMoney) {
		this.dMoney = dMoney;
	}
	public String getsLogo() {
		return sLogo;
	}
	public void setsLogo(String sLogo) {
		this.sLogo = sLogo;
	}
	public String getsStartTime() {
		return sStartTime;
	}
	public void setsStartTime(String sStartTime) {
		this.sStartTime = sStartTime;
	}
	public String getsEndTime() {
		return sEndTime;
	}
	public void setsEndTime(String sEndTime) {
		this.sEndTime = sEndTime;
	}
	public int getiStatus() {
		return iStatus;
	}
	public void setiStatus(int iStatus) {
		this.iStatus = iStatus;
	}
	public String getsStatus() {
		return sStatus;
	}
	public void setsStatus(String sStatus) {
		this.sStatus = sStatus;
	}
	/**
	 * The output is labelled CouponList rather than with the class name.
	 */
	@Override
	public String toString() {
		return "CouponList [lId=" + lId + ", sTitle=" + sTitle + ", sContext="
				+ sContext + ", dMoney=" + dMoney + ", sLogo=" + sLogo
				+ ", sStartTime=" + sStartTime + ", sEndTime=" + sEndTime
				+ ", iStatus=" + iStatus + ", sStatus=" + sStatus + "]";
	}
	
	
	
}
