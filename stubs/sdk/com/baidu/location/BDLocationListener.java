// Stand-in for the Baidu location SDK (not the real one).
package com.baidu.location;

/** 定位结果回调 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
