/*
 * Wraps a single URL string that starts empty and has no setter.
 */
package com.dalrabex.finance.smartcar.model;

public class PageInfo {
	private String sUrl = "";

	public String getsUrl() {
		return sUrl;
	}
}
