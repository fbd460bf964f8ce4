/*
 * Carries the two values returned when a violation order is created, the order code and the
 * handler id, both as unchecked Strings.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 违章订单创建结果
 */

public class PeccancyOrderCreatResult implements Serializable {
	private static final long serialVersionUID = 2662532157322853990L;
	/**
	 * 订单号
	 */
	private String sOrderCode;
	/**
	 * 办单人Id，0表示用户已经不在车分账号列表里面了
	 */
	private String sCarId;

	public String getsOrderCode() {
		return sOrderCode;
	}

	public void setsOrderCode(String sOrderCode) {
		this.sOrderCode = sOrderCode;
	}

	/**
	 * sCarId is text, so the "0" case in the field comment is matched as the string "0", not as a
	 * number.
	 */
	public String getsCarId() {
		return sCarId;
	}

	public void setsCarId(String sCarId) {
		this.sCarId = sCarId;
	}

	@Override
	public String toString() {
		return "PeccancyOrderCreatResult [sOrderCode=" + sOrderCode
				+ ", sCarId=" + sCarId + "]";
	}
}
