/*
 * Holds a single URL string, empty by default, that can be read through one getter.
 */
package com.dalrabex.finance.smartcar.model;

public class QRCode {
	private String sUrl = "";

	public String getsUrl() {
		return sUrl;
	}
}
