/*
 * Serializable login session record: token, user id, device token, mobile, real name, user number
 * and account, each defaulting to an empty string.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class LoginInfo implements Serializable {
	private static final long serialVersionUID = 7139066274439521686L;
	private String sToken = "";
	private String sUserId = "";
	private String sDeviceToKen = "";
	private String sMobile = "";
	private String sRealName = "";
	/**
	 * sUserNo and sAccount have getters but no setters, so code in this class never moves them off
	 * the empty default.
	 */
	private String sUserNo = "";
	private String sAccount = "";

	public String getsToken() {
		return sToken;
	}

	public void setsToken(String sToken) {
		this.sToken = sToken;
	}

	public String getsUserId() {
		return sUserId;
	}

	public void setsUserId(String sUserId) {
		this.sUserId = sUserId;
	}

	public String getsDeviceToKen() {
		return sDeviceToKen;
	}

	public void setsDeviceToKen(String sDeviceToKen) {
		this.sDeviceToKen = sDeviceToKen;
	}

	public String getsMobile() {
		return sMobile;
	}

	public void setsMobile(String sMobile) {
		this.sMobile = sMobile;
	}

	public String getsRealName() {
		return sRealName;
	}

	public void setsRealName(String sRealName) {
		this.sRealName = sRealName;
	}

	public String getsUserNo() {
		return sUserNo;
	}

	public String getsAccount() {
		return sAccount;
	}

	/**
	 * Prints token through real name only; sUserNo and sAccount are left out of the text.
	 */
	@Override
	public String toString() {
		return "LoginInfo [sToken=" + sToken + ", sUserId=" + sUserId
				+ ", sDeviceToKen=" + sDeviceToKen + ", sMobile=" + sMobile
				+ ", sRealName=" + sRealName + "]";
	}

}
