/*
 * Holds what a user-centre page shows for one user: avatar link, nickname, real name, mobile
 * number, browse count, a certification flag, and a verification status kept as both a number and
 * text. It is a plain serializable bean with no derived values.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 获取用户中心展示数据
 * 
 */
public class UserCenter implements Serializable {
	private static final long serialVersionUID = -7292881567951366904L;
	private String sAvatar = ""; // 头像链接
	private String sNickName = "";// 昵称
	private String sRealName = "";// 真实姓名
	private String sMobile = "";// 手机号
	/**
	 * Stored count only; nothing in this class increments it.
	 */
	private int iBrowseCount; // 浏览次数
	/**
	 * Primitive, so it defaults to false; its accessors are getIsCertification and
	 * setIsCertification rather than the usual is-prefix form.
	 */
	private boolean isCertification; // 是否认证
	/**
	 * No initializer, so it is null until set, unlike the empty-string text fields above;
	 * iVerifyStatus is its numeric partner, and neither setter updates the other.
	 */
	private String sVerifyStatus;
	private int iVerifyStatus;

	public String getsVerifyStatus() {
		return sVerifyStatus;
	}

	public void setsVerifyStatus(String sVerifyStatus) {
		this.sVerifyStatus = sVerifyStatus;
	}

	public int getiVerifyStatus() {
		return iVerifyStatus;
	}

	public void setiVerifyStatus(int iVerifyStatus) {
		this.iVerifyStatus = iVerifyStatus;
	}

	public String getsAvatar() {
		return sAvatar;
	}

	public void setsAvatar(String sAvatar) {
		this.sAvatar = sAvatar;
	}

	public String getsNickName() {
		return sNickName;
	}

	public void setsNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String getsRealName() {
		return sRealName;
	}

	public void setsRealName(String sRealName) {
		this.sRealName = sRealName;
	}

	public String getsMobile() {
		return sMobile;
	}

	public void setsMobile(String sMobile) {
		this.sMobile = sMobile;
	}

	public int getiBrowseCount() {
		return iBrowseCount;
	}

	public void setiBrowseCount(int iBrowseCount) {
		this.iBrowseCount = iBrowseCount;
	}

	public boolean getIsCertification() {
		return isCertification;
	}

	public void setIsCertification(boolean isCertification) {
		this.isCertification = isCertification;
	}

	@Override
	public String toString() {
		return "UserCenter [sAvatar=" + sAvatar + ", sNickName=" + sNickName + ", sRealName=" + sRealName + ", sMobile=" + sMobile + ", iBrowseCount=" + iBrowseCount
				+ ", isCertification=" + isCertification + ", sVerifyStatus=" + sVerifyStatus + ", iVerifyStatus=" + iVerifyStatus + "]";
	}

}
