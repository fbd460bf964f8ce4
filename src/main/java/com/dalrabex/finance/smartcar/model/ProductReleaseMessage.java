/*
 * Holds one sales message as a serializable value object: a title, body text, model name, a stop
 * flag and a stop time. Its fields are read and written only through plain accessors, with no
 * checks and no derived state.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 商品信息类
 * 
 */
public class ProductReleaseMessage implements Serializable {
	private static final long serialVersionUID = -1245925959794213345L;
	/**
	 * 销售信息标题
	 */
	private String sTitle = "";
	/**
	 * 销售信息内容
	 */
	private String sContent = "";
	private String sModelName = "";
	/**
	 * Boxed Boolean that the no-argument constructor leaves null, so a caller that unboxes
	 * getbStop() into a boolean gets a NullPointerException until a value is set.
	 */
	private Boolean bStop;
	private int iStopTime;

	public ProductReleaseMessage() {
	}

	/**
	 * Assigns each argument as given, so passing null replaces the empty-string default of a text
	 * field.
	 */
	public ProductReleaseMessage(String sTitle, String sContent, String sModelName, Boolean bStop, int iStopTime) {
		this.sTitle = sTitle;
		this.sContent = sContent;
		this.sModelName = sModelName;
		this.bStop = bStop;
		this.iStopTime = iStopTime;
	}

	public String getsTitle() {
		return sTitle;
	}

	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public String getsContent() {
		return sContent;
	}

	public void setsContent(String sContent) {
		this.sContent = sContent;
	}

	public String getsModelName() {
		return sModelName;
	}

	public void setsModelName(String sModelName) {
		this.sModelName = sModelName;
	}

	public Boolean getbStop() {
		return bStop;
	}

	public void setbStop(Boolean bStop) {
		this.bStop = bStop;
	}

	public int getiStopTime() {
		return iStopTime;
	}

	public void setiStopTime(int iStopTime) {
		this.iStopTime = iStopTime;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "ProductRelease [sTitle=" + sTitle + ", sContent=" + sContent + ", sModelName=" + sModelName + ", bStop=" + bStop
				+ ", iStopTime=" + iStopTime + "]";
	}

}
