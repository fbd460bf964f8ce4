/*
 * Holds two read-only car listing counts, one per category, exposed only through getters.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 新上车源数量
 */
public class ProductCount {
	private long ErShouCarCount;
	private long BuyCarCount;

	public long getErShouCarCount() {
		return ErShouCarCount;
	}

	public long getBuyCarCount() {
		return BuyCarCount;
	}
}
