/*
 * Holds one traffic-violation record as a serializable bean whose fields are read and written only
 * through getter and setter pairs, with no checks or conversion. Money values are doubles. Status
 * is kept in separate fields: iStatus, plus the pair iBusStatus and sBusStatus, and nothing here
 * keeps any of them in step. toString lists every instance field on one bracketed line.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 违章信息
 */

public class PeccancyInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the field set stays
	 * compatible; changing it makes forms serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1899469170507108492L;
	/**
	 * Numeric record id; as a primitive long it reads 0 until setlId is called.
	 */
	private long lId;
	/**
	 * sVehicleNum : 车牌号码
	 */

	private String sVehicleNum;
	/**
	 * sProductCode : 代办产品代码
	 */
	private String sProductCode;
	/**
	 * 地址
	 */
	private String sAddress;
	/**
	 * 违章行为
	 */
	private String sBehavior;
	/**
	 * 违章时间
	 */
	private String sTime;

	/**
	 * Message text that sits beside iCanProcess; it is set on its own and never derived from that
	 * flag here.
	 */
	private String sCanprocessMsg;
	
	private String sBusStatus;
	
	/**
	 * Integer counterpart of sBusStatus; the two setters are independent, so a caller that wants
	 * them to agree must set both.
	 */
	private int iBusStatus;
	
	public long getlId() {
		return lId;
	}

	public void setlId(long lId) {
		this.lId = lId;
	}

	public String getsVehicleNum() {
		return sVehicleNum;
	}

	public void setsVehicleNum(String sVehicleNum) {
		this.sVehicleNum = sVehicleNum;
	}

	public String getsProductCode() {
		return sProductCode;
	}

	public void setsProductCode(String sProductCode) {
		this.sProductCode = sProductCode;
	}

	public String getsAddress() {
		return sAddress;
	}

	public void setsAddress(String sAddress) {
		this.sAddress = sAddress;
	}

	public String getsBehavior() {
		return sBehavior;
	}

	public void setsBehavior(String sBehavior) {
		this.sBehavior = sBehavior;
	}

	public String getsTime() {
		return sTime;
	}

	public void setsTime(String sTime) {
		this.sTime = sTime;
	}

	public double getdMoney() {
		return dMoney;
	}

	public void setdMoney(double dMoney) {
		this.dMoney = dMoney;
	}

	/**
	 * Returns the 0 to 9 processing code listed at the iStatus field; nothing checks the range, so
	 * any int is stored and returned as given.
	 */
	public int getiStatus() {
		return iStatus;
	}

	public void setiStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public double getdServiceFee() {
		return dServiceFee;
	}

	public void setdServiceFee(double dServiceFee) {
		this.dServiceFee = dServiceFee;
	}

	public int getiDegree() {
		return iDegree;
	}

	public void setiDegree(int iDegree) {
		this.iDegree = iDegree;
	}

	/**
	 * The field comment gives 1 for can be handled and 0 for cannot, but any int is accepted.
	 */
	public int getiCanProcess() {
		return iCanProcess;
	}

	public void setiCanProcess(int iCanProcess) {
		this.iCanProcess = iCanProcess;
	}

	public String getsCanprocessMsg() {
		return sCanprocessMsg;
	}

	public void setsCanprocessMsg(String sCanprocessMsg) {
		this.sCanprocessMsg = sCanprocessMsg;
	}

	public String getsBusStatus() {
		return sBusStatus;
	}

	public void setsBusStatus(String sBusStatus) {
		this.sBusStatus = sBusStatus;
	}

	public int getiBusStatus() {
		return iBusStatus;
	}

	public void setiBusStatus(int iBusStatus) {
		this.iBusStatus = iBusStatus;
	}

	/**
	 * 0:未处理 1:异常（比如结案了） 2:处理中 3:待支付 4:已支付 5:正在委托 6:委托失败 7:委托成功 8:领取罚单
	 * 9:办理完毕
	 */
	private int iStatus;
	/**
	 * 需收取服务费
	 */
	private double dServiceFee;
	/**
	 * 罚款金额
	 */
	private double dMoney;
	/**
	 * 扣分数
	 */
	private int iDegree;
	/**
	 * 是否可办理1:可办理 0:不可办理
	 */
	private int iCanProcess;

	/**
	 * Builds one line from all fourteen instance fields; null Strings print as "null" and doubles
	 * use Java's default form, e.g. 200.0 or 12.5.
	 */
	@Override
	public String toString() {
		return "PeccancyInfo [lId=" + lId + ", sVehicleNum=" + sVehicleNum
				+ ", sProductCode=" + sProductCode + ", sAddress=" + sAddress
				+ ", sBehavior=" + sBehavior + ", sTime=" + sTime + ", dMoney="
				+ dMoney + ", iStatus=" + iStatus + ", dServiceFee="
				+ dServiceFee + ", iDegree=" + iDegree + ", iCanProcess="
				+ iCanProcess + ", sCanprocessMsg=" + sCanprocessMsg + ", sBusStatus=" + sBusStatus
				+ ", iBusStatus=" + iBusStatus + "]";
	}


}
