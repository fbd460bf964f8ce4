/*
 * Adds image, content and money strings, each starting empty and read-only, to the fields
 * inherited from WebLink.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 融车方案（购车步骤）
 */
public class PaySteps extends WebLink {
	private static final long serialVersionUID = 2260807345093014128L;
	private String sImg = "";
	private String sContent = "";
	private String sMoney = "";

	public String getsImg() {
		return sImg;
	}

	public String getsContent() {
		return sContent;
	}

	public String getsMoney() {
		return sMoney;
	}
}
