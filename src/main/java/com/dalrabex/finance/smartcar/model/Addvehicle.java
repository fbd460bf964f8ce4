/*
 * Serializable pair of strings, a province and a prefix, with plain accessors and a toString that
 * lists both.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class Addvehicle implements Serializable{

	/**
	 * A fixed UID keeps earlier serialized instances readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -5438235885610187631L;
	private String sProvince;
	private String sPrefix;
	public String getsProvince() {
		return sProvince;
	}
	public void setsProvince(String sProvince) {
		this.sProvince = sProvince;
	}
	public String getsPrefix() {
		return sPrefix;
	}
	public void setsPrefix(String sPrefix) {
		this.sPrefix = sPrefix;
	}
	@Override
	public String toString() {
		return "Addvehicle [sProvince=" + sProvince + ", sPrefix=" + sPrefix
				+ "]";
	}
}
