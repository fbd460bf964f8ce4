/*
 * Parcelable item with two int codes and six strings, so it can be passed between Android
 * components. writeToParcel and CREATOR must stay in lockstep: both handle the two ints first,
 * then the six strings in the same order, because a Parcel is read by position.
 */
package com.dalrabex.finance.smartcar.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Module implements Parcelable {
	private int iType;
	private int iShowType;
	private String sTitle = "";
	private String sIcon = "";
	private String sUrl = "";
	private String sThemeId = ""; // 所属分组
	private String sImg = "";
	private String sCornerImg = ""; // 角标图

	/**
	 * Rebuilds a Module by reading fields in exactly the order writeToParcel wrote them; a new
	 * field must go at the same position in both places, or every later value shifts.
	 */
	public static final Parcelable.Creator<Module> CREATOR = new Parcelable.Creator<Module>() {
		@Override
		public Module createFromParcel(Parcel source) {
			Module module = new Module();
			module.iType = source.readInt();
			module.iShowType = source.readInt();
			module.sTitle = source.readString();
			module.sIcon = source.readString();
			module.sUrl = source.readString();
			module.sThemeId = source.readString();
			module.sImg = source.readString();
			module.sCornerImg = source.readString();
			return module;
		}

		@Override
		public Module[] newArray(int size) {
			return new Module[size];
		}
	};

	/**
	 * No file descriptors are written, so this returns 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(iType);
		dest.writeInt(iShowType);
		dest.writeString(sTitle);
		dest.writeString(sIcon);
		dest.writeString(sUrl);
		dest.writeString(sThemeId);
		dest.writeString(sImg);
		dest.writeString(sCornerImg);
	}

	/**
	 * sThemeId, sImg and sCornerImg have getters only; in this class they change only when
	 * unparcelling.
	 */
	public String getsThemeId() {
		return sThemeId;
	}

	public String getsImg() {
		return sImg;
	}

	public String getsCornerImg() {
		return sCornerImg;
	}

	public int getiType() {
		return iType;
	}

	public void setiType(int iType) {
		this.iType = iType;
	}

	public int getiShowType() {
		return iShowType;
	}

	public void setiShowType(int iShowType) {
		this.iShowType = iShowType;
	}

	public String getsTitle() {
		return sTitle;
	}

	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public String getsIcon() {
		return sIcon;
	}

	public void setsIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public String getsUrl() {
		return sUrl;
	}

	public void setsUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	@Override
	public String toString() {
		return "Module [iType=" + iType + ", iShowType=" + iShowType
				+ ", sTitle=" + sTitle + ", sIcon=" + sIcon + ", sUrl=" + sUrl
				+ "]";
	}

}
