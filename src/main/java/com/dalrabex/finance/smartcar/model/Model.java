/*
 * Holds the id and name of a series or style. Both start as empty strings, and only the name has a
 * setter.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 车系/车型
 */
public class Model implements Serializable {
	private static final long serialVersionUID = -2716327047461537917L;
	private String Id = "";
	private String sName = "";

	public String getId() {
		return Id;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}
}
