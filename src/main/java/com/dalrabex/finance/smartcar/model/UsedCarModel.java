/*
 * Holds the display fields of one used-car listing: title, image link, buy time, distance,
 * gearbox, displacement, buy info, current price and initial price. All are strings, stored and
 * returned exactly as given.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 二手车Model
 */
public class UsedCarModel implements Serializable {
	/**
	 * Serialization version id; altering it breaks reading of instances serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = -822298795738558245L;
	private String title = "";
	private String imageUrl = "";
	private String buyTime = "";
	private String distance = "";
	private String derailleur = "";
	private String outputVolume = "";
	private String buyInfo = "";
	private String price = "";
	private String initialPrice = "";

	/**
	 * Leaves every field at its empty-string default, so getters return null only if a setter or
	 * the other constructor was passed null.
	 */
	public UsedCarModel() {
	}

	/**
	 * Takes nine strings by position, so swapping two arguments such as price and initialPrice
	 * still compiles and silently stores each in the other's field; null arguments replace the
	 * empty defaults.
	 */
	public UsedCarModel(String title, String imageUrl, String buyTime, String distance, String derailleur, String outputVolume, String buyInfo, String price,
			String initialPrice) {
		super();
		this.title = title;
		this.imageUrl = imageUrl;
		this.buyTime = buyTime;
		this.distance = distance;
		this.derailleur = derailleur;
		this.outputVolume = outputVolume;
		this.buyInfo = buyInfo;
		this.price = price;
		this.initialPrice = initialPrice;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDerailleur() {
		return derailleur;
	}

	public void setDerailleur(String derailleur) {
		this.derailleur = derailleur;
	}

	public String getOutputVolume() {
		return outputVolume;
	}

	public void setOutputVolume(String outputVolume) {
		this.outputVolume = outputVolume;
	}

	public String getBuyInfo() {
		return buyInfo;
	}

	public void setBuyInfo(String buyInfo) {
		this.buyInfo = buyInfo;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getInitialPrice() {
		return initialPrice;
	}

	public void setInitialPrice(String initialPrice) {
		this.initialPrice = initialPrice;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order, printing null values as "null".
		return "UsedCarModel [title=" + title + ", imageUrl=" + imageUrl + ", buyTime=" + buyTime + ", distance=" + distance + ", derailleur=" + derailleur
				+ ", outputVolume=" + outputVolume + ", buyInfo=" + buyInfo + ", price=" + price + ", initialPrice=" + initialPrice + "]";
	}

}
