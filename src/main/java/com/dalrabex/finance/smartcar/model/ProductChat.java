/*
 * Summary of one chat conversation: chatter id, name, avatar address, unread count, creation time
 * and message text. Every String field starts as the empty string rather than null, so a freshly
 * built instance prints without "null". The setters still accept null and store it as given.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 微聊
 */

public class ProductChat implements Serializable {

	private static final long serialVersionUID = -3389315753881177334L;

	private String sChatterId = "";

	private String sChatterName = "";

	private String sAvater = "";

	/**
	 * Unread count starts at 0; no bounds are checked, so a negative value is kept as given.
	 */
	private int iUnreadMsgCount;

	private String sCreateTime = "";

	private String sMsgText = "";

	public String getsChatterId() {
		return sChatterId;
	}

	public void setsChatterId(String sChatterId) {
		this.sChatterId = sChatterId;
	}

	public String getsChatterName() {
		return sChatterName;
	}

	public void setsChatterName(String sChatterName) {
		this.sChatterName = sChatterName;
	}

	public String getsAvater() {
		return sAvater;
	}

	public void setsAvater(String sAvater) {
		this.sAvater = sAvater;
	}
	
	public int getiUnreadMsgCount() {
		return iUnreadMsgCount;
	}

	public void setiUnreadMsgCount(int iUnreadMsgCount) {
		this.iUnreadMsgCount = iUnreadMsgCount;
	}
	
	public String getsCreateTime() {
		return sCreateTime;
	}

	public void setsCreateTime(String sCreateTime) {
		this.sCreateTime = sCreateTime;
	}

	public String getsMsgText() {
		return sMsgText;
	}

	public void setsMsgText(String sMsgText) {
		this.sMsgText = sMsgText;
	}

	@Override
	public String toString() {
		return "ProductChat [sChatterId=" + sChatterId + ", sChatterName="
				+ sChatterName + ", sAvater=" + sAvater + ", iUnreadMsgCount="
				+ iUnreadMsgCount + ", sCreateTime=" + sCreateTime
				+ ", sMsgText=" + sMsgText + "]";
	}
}
