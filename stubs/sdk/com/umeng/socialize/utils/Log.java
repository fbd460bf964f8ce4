// Stand-in for the Umeng share SDK's log helper (not the real one): writes to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
	private static final String TAG = "umeng";

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void i(String msg) {
		android.util.Log.i(TAG, msg);
	}
}
