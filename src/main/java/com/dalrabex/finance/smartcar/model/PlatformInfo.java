/*
 * Holds a fixed record of a third-party login result. All four values are set once in the
 * constructor and only read afterwards. There are no defaults, so any value is null if the caller
 * passed null, and the record is Serializable.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 第三方登录授权得到的用户信息
 */
public class PlatformInfo implements Serializable {
	private static final long serialVersionUID = 6203962571452309218L;
	private String platformName; // 平台名称：微信、QQ、微博
	private String platformUserId;
	private String userName;
	private String userImgUrl;

	public PlatformInfo(String platformName, String platformUserId, String userName, String userImgUrl) {
		this.platformName = platformName;
		this.platformUserId = platformUserId;
		this.userName = userName;
		this.userImgUrl = userImgUrl;
	}

	public String getPlatformName() {
		return platformName;
	}

	public String getPlatformUserId() {
		return platformUserId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserImgUrl() {
		return userImgUrl;
	}
}
