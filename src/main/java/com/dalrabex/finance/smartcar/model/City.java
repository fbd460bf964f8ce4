/*
 * Holds a city's id and name, with the name starting empty. Being Serializable, a City can be put
 * into an Intent.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {
	private static final long serialVersionUID = 8190712937441582634L;
	private int iCityId;
	private String sCityName = "";

	public int getiCityId() {
		return iCityId;
	}

	public String getsCityName() {
		return sCityName;
	}
}
