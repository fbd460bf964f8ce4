/*
 * Describes one highlight of a car listing by an id, a value text and two image references. It is
 * Serializable so that SellCarDetails can carry a list of these through Parcel.writeList.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 车辆融车亮点
 */
public class SellCarHighLight implements Serializable {

	/**
	 * A fixed UID keeps previously serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = -4658574213557400719L;
	private String sId;
	private String sValue;
	private String sImage;
	private String sGrayImg;

	public String getsId() {
		return sId;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public String getsValue() {
		return sValue;
	}

	public void setsValue(String sValue) {
		this.sValue = sValue;
	}

	public String getsImage() {
		return sImage;
	}

	public void setsImage(String sImage) {
		this.sImage = sImage;
	}

	public String getsGrayImg() {
		return sGrayImg;
	}

	public void setsGrayImg(String sGrayImg) {
		this.sGrayImg = sGrayImg;
	}

	@Override
	public String toString() {
		return "SellCarHighLight [sId=" + sId + ", sValue=" + sValue
				+ ", sImage=" + sImage + ", sGrayImg=" + sGrayImg + "]";
	}

}
