/*
 * Carries the details of one registered vehicle, mixing text fields with numeric city ids. Each
 * field has a getter and setter that store values without validation. The class is Serializable
 * with a fixed serialVersionUID, and toString renders every field.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class Vehicledetail implements Serializable {

	/**
	 * This value stays fixed so serialized instances remain readable; changing it makes
	 * deserialization of previously written instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -2565433772467103800L;
	
	private String sVehicleregistnum;
	/**
	 * The field is stored as a long but written only through setlCityid, which takes an int, so
	 * values set that way stay within int range. An unset instance reports 0.
	 */
	private long lCityid;
	private String sAccount;
	private String sCarno;
	private String sClassno;
	private String sEngineno;
	private String sPassword;
	private String sVehicleowner;
	private String sBrandId;
	private String sBrandName;
	private String sSeriesName;
	private String sSeriesId;
	private String sUseCityName;
	/**
	 * This date is kept as a String, so whatever text is supplied is stored and returned
	 * unchanged.
	 */
	private String tInsuranceDueDate;
	/**
	 * This is a primitive int, so an instance that never had it set returns 0 rather than null,
	 * unlike the String fields.
	 */
	private int iUseCityId;
	private String uId;
	public long getlCityid() {
		return lCityid;
	}
	/**
	 * The int argument widens to long on assignment: for example, 310100 is stored as 310100L and
	 * returned that way by getlCityid.
	 */
	public void setlCityid(int lCityid) {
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
	
	public String getsVehicleregistnum() {
		return sVehicleregistnum;
	}
	public void setsVehicleregistnum(String sVehicleregistnum) {
		this.sVehicleregistnum = sVehicleregistnum;
	}
	public String getsBrandId() {
		return sBrandId;
	}
	public void setsBrandId(String sBrandId) {
		this.sBrandId = sBrandId;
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
	public String getsSeriesId() {
		return sSeriesId;
	}
	public void setsSeriesId(String sSeriesId) {
		this.sSeriesId = sSeriesId;
	}
	public String getsUseCityName() {
		return sUseCityName;
	}
	public void setsUseCityName(String sUseCityName) {
		this.sUseCityName = sUseCityName;
	}
	public String gettInsuranceDueDate() {
		return tInsuranceDueDate;
	}
	public void settInsuranceDueDate(String tInsuranceDueDate) {
		this.tInsuranceDueDate = tInsuranceDueDate;
	}
	public int getiUseCityId() {
		return iUseCityId;
	}
	
	public void setiUseCityId(int iUseCityId) {
		this.iUseCityId = iUseCityId;
	}
	public String getuId() {
		return uId;
	}
	public void setuId(String uId) {
		this.uId = uId;
	}
	@Override
	public String toString() {
		// Fields appear in a different order from their declarations, with sVehicleregistnum after
		// sVehicleowner. Primitive fields print as numbers, and unset String fields print as null.
		return "Vehicledetail [lCityid=" + lCityid + ", sAccount=" + sAccount
				+ ", sCarno=" + sCarno + ", sClassno=" + sClassno
				+ ", sEngineno=" + sEngineno + ", sPassword=" + sPassword
				+ ", sVehicleowner=" + sVehicleowner + ", sVehicleregistnum="
				+ sVehicleregistnum + ", sBrandId=" + sBrandId
				+ ", sBrandName=" + sBrandName + ", sSeriesName=" + sSeriesName
				+ ", sSeriesId=" + sSeriesId + ", sUseCityName=" + sUseCityName
				+ ", tInsuranceDueDate=" + tInsuranceDueDate + ", iUseCityId="
				+ iUseCityId + ", uId=" + uId + "]";
	}
	
}
