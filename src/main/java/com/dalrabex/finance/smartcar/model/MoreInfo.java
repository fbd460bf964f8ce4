/*
 * Serializable key/value pair plus the currently chosen option, which starts as a fixed label
 * rather than empty.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class MoreInfo implements Serializable {
	private static final long serialVersionUID = -6999340156122035941L;
	private String Key = "";
	private String Value = "";
	/**
	 * Set through setCurrentChoose; the initial literal is what getCurrentChoose returns before
	 * any choice is made.
	 */
	private String currentChoose="不限";

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	

	public String getCurrentChoose() {
		return currentChoose;
	}

	public void setCurrentChoose(String currentChoose) {
		this.currentChoose = currentChoose;
	}

	@Override
	public String toString() {
		return "MoreInfo [Key=" + Key + ", Value=" + Value
				+ ", currentChoose=" + currentChoose + "]";
	}
}
