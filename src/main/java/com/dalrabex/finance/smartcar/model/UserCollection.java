/*
 * Holds one vehicle entry in a user's list: product id, name, thumbnail path, buy time, mileage,
 * current price and description. Each is a string that starts empty and is returned exactly as
 * set.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 用户寄售信息
 * 
 */
public class UserCollection implements Serializable {
	/**
	 * 产品ID
	 */
	private String sProductId = "";
	/**
	 * 产品名称
	 */
	private String sName = "";
	/**
	 * 缩略图
	 */
	private String sThumbPath = "";
	/**
	 * 购车时间
	 */
	private String tCarBuyTime = "";
	/**
	 * 里程
	 */
	private String dMileage = "";
	/**
	 * 车辆当前售价
	 */
	private String dCurrentPrice = "";
	/**
	 * 描述
	 */
	private String sDescribe = "";

	public String getsProductId() {
		return sProductId;
	}

	public void setsProductId(String sProductId) {
		this.sProductId = sProductId;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public String getsThumbPath() {
		return sThumbPath;
	}

	public void setsThumbPath(String sThumbPath) {
		this.sThumbPath = sThumbPath;
	}

	/**
	 * Accessor names keep the field's lower-case t prefix, so callers must use gettCarBuyTime and
	 * settCarBuyTime as spelled.
	 */
	public String gettCarBuyTime() {
		return tCarBuyTime;
	}

	public void settCarBuyTime(String tCarBuyTime) {
		this.tCarBuyTime = tCarBuyTime;
	}

	public String getdMileage() {
		return dMileage;
	}

	public void setdMileage(String dMileage) {
		this.dMileage = dMileage;
	}

	/**
	 * The price is text, so comparisons or sums need parsing by the caller; an unset price reads
	 * as an empty string rather than zero.
	 */
	public String getdCurrentPrice() {
		return dCurrentPrice;
	}

	public void setdCurrentPrice(String dCurrentPrice) {
		this.dCurrentPrice = dCurrentPrice;
	}

	public String getsDescribe() {
		return sDescribe;
	}

	public void setsDescribe(String sDescribe) {
		this.sDescribe = sDescribe;
	}

	@Override
	public String toString() {
		// Joins all seven fields into one line; null values print as "null".
		return "UserCollection [sProductId=" + sProductId + ", sName=" + sName + ", sThumbPath=" + sThumbPath + ", tCarBuyTime=" + tCarBuyTime + ", dMileage="
				+ dMileage + ", dCurrentPrice=" + dCurrentPrice + ", sDescribe=" + sDescribe + "]";
	}

}
