/*
 * Serializable row for an order list: order id, loan flag, vehicle name, thumbnail, purchase time,
 * mileage, current price, order state and creation time. All but the flag are Strings without
 * defaults, so they read as null until set; IsLoan starts false.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class OrderList implements Serializable {
	/**
	 * Fixed stream id, so keep it when fields change compatibly.
	 */
	private static final long serialVersionUID = 5851882689253843941L;
	/**
	 * Capitalised like IsLoan; its accessors are getOrderId and setOrderId.
	 */
	private String OrderId;
	private boolean IsLoan;
	private String sName;// 车辆名称
	private String sThumbPath;// 车辆略缩图
	private String sCarBuyTime;// 购车时间
	private String sMileage;// 公里程
	/**
	 * Price is text here, unlike CollectProduct, whose current price is a double.
	 */
	private String sCurrentPrice;// 当前价格
	/**
	 * State is a plain string; the class pairs it with no code or enum.
	 */
	private String sOrderState;// 订单状态
	private String sOrderCreateTime;// 订单时间

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public boolean isIsLoan() {
		return IsLoan;
	}

	public void setIsLoan(boolean isLoan) {
		IsLoan = isLoan;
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

	public String getsCarBuyTime() {
		return sCarBuyTime;
	}

	public void setsCarBuyTime(String sCarBuyTime) {
		this.sCarBuyTime = sCarBuyTime;
	}

	public String getsMileage() {
		return sMileage;
	}

	public void setsMileage(String sMileage) {
		this.sMileage = sMileage;
	}

	public String getsCurrentPrice() {
		return sCurrentPrice;
	}

	public void setsCurrentPrice(String sCurrentPrice) {
		this.sCurrentPrice = sCurrentPrice;
	}

	public String getsOrderState() {
		return sOrderState;
	}

	public void setsOrderState(String sOrderState) {
		this.sOrderState = sOrderState;
	}

	public String getsOrderCreateTime() {
		return sOrderCreateTime;
	}

	public void setsOrderCreateTime(String sOrderCreateTime) {
		this.sOrderCreateTime = sOrderCreateTime;
	}

	/**
	 * Prints all nine fields in declaration order.
	 */
	@Override
	public String toString() {
		return "OrderList [OrderId=" + OrderId + ", IsLoan=" + IsLoan
				+ ", sName=" + sName + ", sThumbPath=" + sThumbPath
				+ ", sCarBuyTime=" + sCarBuyTime + ", sMileage=" + sMileage
				+ ", sCurrentPrice=" + sCurrentPrice + ", sOrderState="
				+ sOrderState + ", sOrderCreateTime=" + sOrderCreateTime + "]";
	}
}
