package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class Module implements Serializable {
	private static final long serialVersionUID = 3049449944755264964L;
	/**
	 * Both int fields default to 0 until set.
	 */
	private int iType;
	private int iShowType;
	/**
	 * String fields start as "", so getters yield null only if a setter passes null.
	 */
	private String sTitle = "";
	private String sIcon = "";
	private String sUrl = "";

	public int getiType() {
		return iType;
	}

	public void setiType(int iType) {
		this.iType = iType;
	}

	public int getiShowType() {
		return iShowType;
	}

	public void setiShowType(int iShowType) {
		this.iShowType = iShowType;
	}

	public String getsTitle() {
		return sTitle;
	}

	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public String getsIcon() {
		return sIcon;
	}

	public void setsIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public String getsUrl() {
		return sUrl;
	}

	public void setsUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	@Override
	public String toString() {
		return "Module [iType=" + iType + ", iShowType=" + iShowType
				+ ", sTitle=" + sTitle + ", sIcon=" + sIcon + ", sUrl=" + sUrl
				+ "]";
	}

}
