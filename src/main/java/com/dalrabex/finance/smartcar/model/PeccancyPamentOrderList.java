/*
 * One item line inside a PeccancyPamentOrderDetail, holding violation fields (plate, status text,
 * address, reason, time, points, fine, service fee) and fuel card fields (name, number, icon
 * address) side by side in one bean. All values are independent and set through their own setters;
 * none is filled from another.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so an instance can be serialized as part of the detail's
 * item list.
 */
public class PeccancyPamentOrderList implements Serializable{
	private static final long serialVersionUID = 8411841065638592660L;
	/**
	 * 车牌号码
	 */
	private String sCarNo;
	/**
	 * 0:未处理 1:异常（比如结案了） 2:处理中 3:待支付 4:已支付 5:正在委托 6:委托失败 7:委托成功 8:领取罚单
	 * 9:办理完毕
	 */
	private String sBusStatus;
	/**
	 * 违章地址
	 */
	private String sAddress;
	/**
	 * 违章原因
	 * **/
	private String sReason;
	/**
	 * 时间
	 */
	private String sTime;
	/**
	 * 扣分数
	 */
	private int iDegree;
	/**
	 * 罚款金额
	 * **/
	private double dAmount;
	/**
	 * 代办服务费
	 */
	private double dServiceMoney;
	/**
	 * 加油卡名称
	 */
	private String sCardName加油卡名称;
	/**
	 * 加油卡号
	 */
	private String sCardNumber;
	/**
	 * 加油卡图标地址
	 */
	private String sCardIcon;
	
	public String getsCarNo() {
		return sCarNo;
	}
	public void setsCarNo(String sCarNo) {
		this.sCarNo = sCarNo;
	}
	/**
	 * The 0 to 9 status codes listed at the field are stored as text, e.g. "3", and nothing here
	 * parses or checks them.
	 */
	public String getsBusStatus() {
		return sBusStatus;
	}
	public void setsBusStatus(String sBusStatus) {
		this.sBusStatus = sBusStatus;
	}
	public String getsAddress() {
		return sAddress;
	}
	public void setsAddress(String sAddress) {
		this.sAddress = sAddress;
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
	public int getiDegree() {
		return iDegree;
	}
	public void setiDegree(int iDegree) {
		this.iDegree = iDegree;
	}
	public double getdAmount() {
		return dAmount;
	}
	public void setdAmount(double dAmount) {
		this.dAmount = dAmount;
	}
	public double getdServiceMoney() {
		return dServiceMoney;
	}
	public void setdServiceMoney(double dServiceMoney) {
		this.dServiceMoney = dServiceMoney;
	}
	/**
	 * Java allows the non-ASCII letters in this identifier; bean-style tools take the property
	 * name from the getter, so it appears as sCardName加油卡名称.
	 */
	public String getsCardName加油卡名称() {
		return sCardName加油卡名称;
	}
	public void setsCardName加油卡名称(String sCardName加油卡名称) {
		this.sCardName加油卡名称 = sCardName加油卡名称;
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
	 * Prints all eleven fields on one line, including the fuel card fields, which may be null.
	 */
	@Override
	public String toString() {
		return "PeccancyPamentOrderList [sCarNo=" + sCarNo + ", sBusStatus="
				+ sBusStatus + ", sAddress=" + sAddress + ", sReason="
				+ sReason + ", sTime=" + sTime + ", iDegree=" + iDegree
				+ ", dAmount=" + dAmount + ", dServiceMoney=" + dServiceMoney
				+ ", sCardName加油卡名称=" + sCardName加油卡名称 + ", sCardNumber="
				+ sCardNumber + ", sCardIcon=" + sCardIcon + "]";
	}
}
