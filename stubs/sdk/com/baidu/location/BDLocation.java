// Stand-in for the Baidu location SDK (not the real one). The values of the type constants are
// this stand-in's own; callers only compare them.
package com.baidu.location;

/** 定位结果 */
public class BDLocation {
	public static final int TypeGpsLocation = 1;
	public static final int TypeNetWorkLocation = 2;
	public static final int TypeOffLineLocation = 3;
	public static final int TypeServerError = 4;
	public static final int TypeNetWorkException = 5;
	public static final int TypeCriteriaException = 6;

	private final int mLocType;
	private final String mCity;
	private final String mDistrict;

	BDLocation(int locType, String city, String district) {
		mLocType = locType;
		mCity = city;
		mDistrict = district;
	}

	public int getLocType() {
		return mLocType;
	}

	/** 没有定位到时为 null */
	public String getCity() {
		return mCity;
	}

	public String getDistrict() {
		return mDistrict;
	}
}
