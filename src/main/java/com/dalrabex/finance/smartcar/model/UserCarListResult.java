/*
 * Holds one row of per-user vehicle data as a set of text fields. Each field is read and written
 * through its own getter and setter with no checks, so any value, including null, is stored as
 * given. The class is Serializable and offers nothing beyond plain field access and a toString
 * that joins every field.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class UserCarListResult implements Serializable {
	/**
	 * This city id is kept as a String, unlike the numeric city id in Vehicledetail, so setting it
	 * involves no conversion or range check.
	 */
	private  String lCityid;
	private String sAccount;
	private String sCarno;
	private String sClassno;
	private String sEngineno;
	private String sPassword;
	private String sVehicleowner;
	private String sBrandImg;
	private String sBrandName;
	private String sSeriesName;
	/**
	 * The insurance due date is also plain text here, and no date format is parsed or enforced.
	 */
	private String sInsuranceDueDate;
	private String uId;
	
	

	public String getlCityid() {
		return lCityid;
	}
	public void setlCityid(String lCityid) {
		this.lCityid = lCityid;
	}
	public String getsAccount() {
		return sAccount;
	}
	public void setsAccount(String sAccount) {
		this.sAccount = sAccount;
	}
	public String getsCarno() {
		return sCarno;
	}
	public void setsCarno(String sCarno) {
		this.sCarno = sCarno;
	}
	public String getsClassno() {
		return sClassno;
	}
	public void setsClassno(String sClassno) {
		this.sClassno = sClassno;
	}
	public String getsEngineno() {
		return sEngineno;
	}
	public void setsEngineno(String sEngineno) {
		this.sEngineno = sEngineno;
	}
	public String getsPassword() {
		return sPassword;
	}
	public void setsPassword(String sPassword) {
		this.sPassword = sPassword;
	}
	public String getsVehicleowner() {
		return sVehicleowner;
	}
	public void setsVehicleowner(String sVehicleowner) {
		this.sVehicleowner = sVehicleowner;
	}
	public String getsBrandImg() {
		return sBrandImg;
	}
	public void setsBrandImg(String sBrandImg) {
		this.sBrandImg = sBrandImg;
	}
	public String getsBrandName() {
		return sBrandName;
	}
	public void setsBrandName(String sBrandName) {
		this.sBrandName = sBrandName;
	}
	public String getsSeriesName() {
		return sSeriesName;
	}
	public void setsSeriesName(String sSeriesName) {
		this.sSeriesName = sSeriesName;
	}
	public String getsInsuranceDueDate() {
		return sInsuranceDueDate;
	}
	public void setsInsuranceDueDate(String sInsuranceDueDate) {
		this.sInsuranceDueDate = sInsuranceDueDate;
	}
	public String getuId() {
		return uId;
	}
	public void setuId(String uId) {
		this.uId = uId;
	}
	@Override
	public String toString() {
		// Every field is joined by name in declaration order, and unset fields print as the text
		// null rather than being skipped.
		return "UserCarListResult [lCityid=" + lCityid + ", sAccount="
				+ sAccount + ", sCarno=" + sCarno + ", sClassno=" + sClassno
				+ ", sEngineno=" + sEngineno + ", sPassword=" + sPassword
				+ ", sVehicleowner=" + sVehicleowner + ", sBrandImg="
				+ sBrandImg + ", sBrandName=" + sBrandName + ", sSeriesName="
				+ sSeriesName + ", sInsuranceDueDate=" + sInsuranceDueDate
				+ ", uId=" + uId + "]";
	}
	
}
