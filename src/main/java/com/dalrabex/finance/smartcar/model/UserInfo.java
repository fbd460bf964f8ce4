/*
 * Holds one user's profile as five strings (avatar URL, nickname, real name, sex and mobile
 * number), each starting as an empty string rather than null; it is Serializable and offers plain
 * getters, setters and a toString.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

	/**
	 * A fixed serialVersionUID lets Java serialization accept stored instances as long as this
	 * value is unchanged, rather than relying on a computed one.
	 */
	private static final long serialVersionUID = -7657177704519266207L;

	/** 头像URL */
	private String sAvatar = "";
	/** 用户昵称 */
	private String sNickName = "";
	/** 真实姓名 */
	private String sRealName = "";
	/** 用户性别 */
	private String bSex = "";
	/** 手机号码 */
	private String sMobile = "";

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

	public String getbSex() {
		return bSex;
	}

	public void setbSex(String bSex) {
		this.bSex = bSex;
	}

	public String getsMobile() {
		return sMobile;
	}

	public void setsMobile(String sMobile) {
		this.sMobile = sMobile;
	}

	@Override
	public String toString() {
		// Builds a readable one-line dump of all five fields for logging; empty fields print as
		// nothing after the equals sign.
		return "UserInfo [sAvatar=" + sAvatar + ", sNickName=" + sNickName
				+ ", sRealName=" + sRealName + ", bSex=" + bSex + ", sMobile="
				+ sMobile + "]";
	}

}
