/*
 * A serializable link record of title, icon and URL strings, all defaulting to empty. Being
 * Serializable lets it travel as an Intent extra, which is how InstallmentWebActivity reads it
 * under "action".
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 融车方案链接
 */
public class WebLink implements Serializable {
	private static final long serialVersionUID = -5390215770473722905L;
	private String sTitle = "";
	private String sIcon = "";
	private String sUrl = "";

	public String getsTitle() {
		return sTitle;
	}

	public String getsIcon() {
		return sIcon;
	}

	public String getsUrl() {
		return sUrl;
	}
}
