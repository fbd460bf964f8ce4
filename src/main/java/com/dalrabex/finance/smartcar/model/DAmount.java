/*
 * Serializable wrapper for one boxed Double amount, which is null until set, so unboxing it
 * unchecked throws NullPointerException.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class DAmount implements Serializable {

	private Double dAmount;

	public Double getdAmount() {
		return dAmount;
	}

	public void setdAmount(Double dAmount) {
		this.dAmount = dAmount;
	}

	@Override
	public String toString() {
		return "DAmount [dAmount=" + dAmount + "]";
	}

	
}
