/*
 * Serializable browse-history entry carrying product identity, a loan flag and display text. Price
 * and mileage are held as strings, not numbers, so callers format or parse them. No String field
 * has a default, so each String getter returns null until its setter runs.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class BrowseRecord implements Serializable {
	/**
	 * Explicit stream id; changing it breaks deserializing records written earlier.
	 */
	private static final long serialVersionUID = 6994584681740522557L;
	private String uId;// 浏览记录编号
	private String uProductId;// 车辆在售Id
	/**
	 * Defaults to false. The field keeps its leading capital while the accessors are isIsLoan and
	 * setIsLoan.
	 */
	private boolean IsLoan;// 是否是车贷
	private String sProductName;// 车辆名称
	private String sProductImg;// 车辆略缩图
	private String sProductDes;// 车辆描述
	/**
	 * Kept as text, so a value like "12.5" is never parsed or rounded here.
	 */
	private String dProductPrice;// 当前价格
	private String sCarBuyTime;// 购车时间
	private String dMileage;// 公里程

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getuProductId() {
		return uProductId;
	}

	public void setuProductId(String uProductId) {
		this.uProductId = uProductId;
	}

	public boolean isIsLoan() {
		return IsLoan;
	}

	public void setIsLoan(boolean isLoan) {
		IsLoan = isLoan;
	}

	public String getsProductName() {
		return sProductName;
	}

	public void setsProductName(String sProductName) {
		this.sProductName = sProductName;
	}

	public String getsProductImg() {
		return sProductImg;
	}

	public void setsProductImg(String sProductImg) {
		this.sProductImg = sProductImg;
	}

	public String getsProductDes() {
		return sProductDes;
	}

	public void setsProductDes(String sProductDes) {
		this.sProductDes = sProductDes;
	}

	public String getdProductPrice() {
		return dProductPrice;
	}

	public void setdProductPrice(String dProductPrice) {
		this.dProductPrice = dProductPrice;
	}

	public String getsCarBuyTime() {
		return sCarBuyTime;
	}

	public void setsCarBuyTime(String sCarBuyTime) {
		this.sCarBuyTime = sCarBuyTime;
	}

	public String getdMileage() {
		return dMileage;
	}

	public void setdMileage(String dMileage) {
		this.dMileage = dMileage;
	}

	/**
	 * Lists every field, and unset fields print as "null".
	 */
	@Override
	public String toString() {
		return "BrowseRecord [uId=" + uId + ", uProductId=" + uProductId
				+ ", IsLoan=" + IsLoan + ", sProductName=" + sProductName
				+ ", sProductImg=" + sProductImg + ", sProductDes="
				+ sProductDes + ", dProductPrice=" + dProductPrice
				+ ", sCarBuyTime=" + sCarBuyTime + ", dMileage=" + dMileage
				+ "]";
	}
}
