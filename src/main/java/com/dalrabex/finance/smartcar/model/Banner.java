/*
 * Represents a carousel item with no setters, so the only way in this class to fill one is CREATOR
 * reading a Parcel.
 */
package com.dalrabex.finance.smartcar.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轮播图
 */
public class Banner implements Parcelable {
	private int iType; // 位置：1首页 2二手车 4卖车 5用车 6违章
	private String sImage = "";
	private String sTitle = "";
	private String sUrl = "";

	public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
		@Override
		public Banner createFromParcel(Parcel source) {
			// Reads must follow the order writeToParcel writes in (iType, sImage, sTitle, sUrl);
			// adding a field means changing both methods.
			Banner banner = new Banner();
			banner.iType = source.readInt();
			banner.sImage = source.readString();
			banner.sTitle = source.readString();
			banner.sUrl = source.readString();
			return banner;
		}

		@Override
		public Banner[] newArray(int size) {
			return new Banner[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(iType);
		dest.writeString(sImage);
		dest.writeString(sTitle);
		dest.writeString(sUrl);
	}

	public int getiType() {
		return iType;
	}

	public String getsImage() {
		return sImage;
	}

	public String getsTitle() {
		return sTitle;
	}

	public String getsUrl() {
		return sUrl;
	}
}
