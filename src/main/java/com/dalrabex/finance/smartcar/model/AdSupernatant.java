/*
 * Holds a floating ad's image, name and link; each starts as an empty string and has no setter.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 浮层广告
 */
public class AdSupernatant {
	private String sImg = "";
	private String sName = "";
	private String sUrl = "";

	public String getsImg() {
		return sImg;
	}

	public String getsName() {
		return sName;
	}

	public String getsUrl() {
		return sUrl;
	}
}
