/*
 * Serializable record of eleven String fields, each with a plain getter and setter and all listed
 * by toString. No serialVersionUID is declared, so the runtime computes one from the class shape,
 * and any member change makes earlier serialized instances unreadable.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class DetailItems implements Serializable{

	/**
	 * No field has a default, so every getter returns null until its setter runs.
	 */
	private String sCarNo;
	private String sBusStatus;
	private String aAddress;
	private String sReason;
	private String sTime;
	/**
	 * iDegree, dAmount and dServiceMoney are Strings despite their prefixes, so numeric use needs
	 * parsing. For example, Double.parseDouble throws on null or non-numeric text.
	 */
	private String iDegree;
	private String dAmount;
	private String dServiceMoney;
	/**
	 * The card name, number and icon form a group, but nothing requires all three to be set.
	 */
	private String sCardName;
	private String sCardNumber;
	private String sCardIcon;
	public String getsCarNo() {
		return sCarNo;
	}
	public void setsCarNo(String sCarNo) {
		this.sCarNo = sCarNo;
	}
	public String getsBusStatus() {
		return sBusStatus;
	}
	public void setsBusStatus(String sBusStatus) {
		this.sBusStatus = sBusStatus;
	}
	public String getaAddress() {
		return aAddress;
	}
	public void setaAddress(String aAddress) {
		this.aAddress = aAddress;
	}
	public String getsReason() {
		return sReason;
	}
	public void setsReason(String sReason) {
		this.sReason = sReason;
	}
	public String getsTime() {
		return sTime;
	}
	public void setsTime(String sTime) {
		this.sTime = sTime;
	}
	public String getiDegree() {
		return iDegree;
	}
	public void setiDegree(String iDegree) {
		this.iDegree = iDegree;
	}
	public String getdAmount() {
		return dAmount;
	}
	public void setdAmount(String dAmount) {
		this.dAmount = dAmount;
	}
	public String getdServiceMoney() {
		return dServiceMoney;
	}
	public void setdServiceMoney(String dServiceMoney) {
		this.dServiceMoney = dServiceMoney;
	}
	public String getsCardName() {
		return sCardName;
	}
	public void setsCardName(String sCardName) {
		this.sCardName = sCardName;
	}
	public String getsCardNumber() {
		return sCardNumber;
	}
	public void setsCardNumber(String sCardNumber) {
		this.sCardNumber = sCardNumber;
	}
	public String getsCardIcon() {
		return sCardIcon;
	}
	public void setsCardIcon(String sCardIcon) {
		this.sCardIcon = sCardIcon;
	}
	/**
	 * The card number is printed in full, along with every other field.
	 */
	@Override
	public String toString() {
		return "DetailItems [sCarNo=" + sCarNo + ", sBusStatus=" + sBusStatus
				+ ", aAddress=" + aAddress + ", sReason=" + sReason
				+ ", sTime=" + sTime + ", iDegree=" + iDegree + ", dAmount="
				+ dAmount + ", dServiceMoney=" + dServiceMoney + ", sCardName="
				+ sCardName + ", sCardNumber=" + sCardNumber + ", sCardIcon="
				+ sCardIcon + "]";
	}
	
	
	
	
}
