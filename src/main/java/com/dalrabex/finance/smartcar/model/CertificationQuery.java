/*
 * Serializable holder for a certification result: company name, user type, verification status,
 * rejection reason and an image URL, all as strings. None has a default, so each getter returns
 * null until set.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class CertificationQuery implements Serializable {
	private static final long serialVersionUID = -4032963209230899166L;
	private String sCompanyName;// 公司名称
	private String sUserType;//用户类型
	/**
	 * Status is a string, not an enum, so comparisons must match its exact text.
	 */
	private String sVerifyStatus;//认证状态
	private String sReason;// 驳回原因
	private String sImgUrl;

	public String getsCompanyName() {
		return sCompanyName;
	}

	public void setsCompanyName(String sCompanyName) {
		this.sCompanyName = sCompanyName;
	}

	public String getsUserType() {
		return sUserType;
	}

	public void setsUserType(String sUserType) {
		this.sUserType = sUserType;
	}

	public String getsVerifyStatus() {
		return sVerifyStatus;
	}

	public void setsVerifyStatus(String sVerifyStatus) {
		this.sVerifyStatus = sVerifyStatus;
	}

	public String getsReason() {
		return sReason;
	}

	public void setsReason(String sReason) {
		this.sReason = sReason;
	}

	public String getsImgUrl() {
		return sImgUrl;
	}

	public void setsImgUrl(String sImgUrl) {
		this.sImgUrl = sImgUrl;
	}

	/**
	 * Prints all five fields, with unset ones shown as "null".
	 */
	@Override
	public String toString() {
		return "CertificationQuery [sCompanyName=" + sCompanyName
				+ ", sUserType=" + sUserType + ", sVerifyStatus="
				+ sVerifyStatus + ", sReason=" + sReason + ", sImgUrl="
				+ sImgUrl + "]";
	}

}
