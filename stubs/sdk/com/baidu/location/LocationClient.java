// Stand-in for the Baidu location SDK (not the real one): there is no location service, so each
// start() reports, on the main looper, the fix set on this machine by the system property
// "smartcar.location" ("city" or "city,district", e.g. "广州,天河区") as a network fix, or a failed
// fix (no usable basis, no city) when it is unset.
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
			String[] place = System.getProperty("smartcar.location", "").split(",", 2);
			mListener.onReceiveLocation(place[0].isEmpty() ? new BDLocation(BDLocation.TypeCriteriaException, null, null)
					: new BDLocation(BDLocation.TypeNetWorkLocation, place[0], place.length > 1 ? place[1] : null));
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
