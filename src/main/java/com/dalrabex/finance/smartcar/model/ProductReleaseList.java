/*
 * Serializable listing entry for a released product: ids, sales type, name, thumbnail, sale price,
 * licensing time, mileage, creation time and publish status. The status exists twice, as an int
 * code and as a String, and the class keeps no link between them, so setting one leaves the other
 * unchanged. Most strings default to empty, but sPublishStatus has no default and reads as null
 * until set.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class ProductReleaseList implements Serializable {
	private static final long serialVersionUID = -1245925959794213345L;
	private String sId = "";// 信息编号
	private String sProductId = "";// 车辆在售编号
	private String sSalesType = "";// 销售类型
	private String sName = "";// 名称
	private String sThumbnail = "";// 略缩图
	/**
	 * Primitive double, default 0.0, which cannot be told apart from an unset price; the mileage
	 * next to it stays text.
	 */
	private double dSalePrice;// 售价
	private String sCarLicenseTime = "";// 上牌时间
	private String dMileage = "";// 行车里程
	private String sCreateTime = "";// 发布时间
	/**
	 * Defaults to 0 when never set.
	 */
	private int iPublishStatus;// 审核状态
	private String sPublishStatus;

	public int getiPublishStatus() {
		return iPublishStatus;
	}

	public void setiPublishStatus(int iPublishStatus) {
		this.iPublishStatus = iPublishStatus;
	}

	public String getsId() {
		return sId;
	}

	public String getsPublishStatus() {
		return sPublishStatus;
	}

	public void setsPublishStatus(String sPublishStatus) {
		this.sPublishStatus = sPublishStatus;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public String getsProductId() {
		return sProductId;
	}

	public void setsProductId(String sProductId) {
		this.sProductId = sProductId;
	}

	public String getsSalesType() {
		return sSalesType;
	}

	public void setsSalesType(String sSalesType) {
		this.sSalesType = sSalesType;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public String getsThumbnail() {
		return sThumbnail;
	}

	public void setsThumbnail(String sThumbnail) {
		this.sThumbnail = sThumbnail;
	}

	public double getdSalePrice() {
		return dSalePrice;
	}

	public void setdSalePrice(double dSalePrice) {
		this.dSalePrice = dSalePrice;
	}

	public String getsCarLicenseTime() {
		return sCarLicenseTime;
	}

	public void setsCarLicenseTime(String sCarLicenseTime) {
		this.sCarLicenseTime = sCarLicenseTime;
	}

	public String getdMileage() {
		return dMileage;
	}

	public void setdMileage(String dMileage) {
		this.dMileage = dMileage;
	}


	public String getsCreateTime() {
		return sCreateTime;
	}

	public void setsCreateTime(String sCreateTime) {
		this.sCreateTime = sCreateTime;
	}

	/**
	 * Static accessor for the stream id; it returns the constant and reads no per-object state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Prints every field, including both forms of the publish status.
	 */
	@Override
	public String toString() {
		return "ProductReleaseList [sId=" + sId + ", sProductId=" + sProductId
				+ ", sSalesType=" + sSalesType + ", sName=" + sName
				+ ", sThumbnail=" + sThumbnail + ", dSalePrice=" + dSalePrice
				+ ", sCarLicenseTime=" + sCarLicenseTime + ", dMileage="
				+ dMileage + ", sCreateTime="
				+ sCreateTime + ", iPublishStatus=" + iPublishStatus + ", sPublishStatus=" + sPublishStatus + "]";
	}

}
