// Stand-in for the Baidu location SDK (not the real one): there is no location service, so every
// start() ends in a failed fix (no usable basis, no city), reported on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private BDLocationListener mListener;
	private final Runnable mReport = new Runnable() {
		@Override
		public void run() {
			mListener.onReceiveLocation(new BDLocation(BDLocation.TypeCriteriaException));
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListener = listener;
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		mHandler.post(mReport);
	}

	/** 停止后不再回调 */
	public void stop() {
		mHandler.removeCallbacks(mReport);
	}
}
