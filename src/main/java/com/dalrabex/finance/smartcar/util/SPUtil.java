/*
 * Key-value storage over two private SharedPreferences files. "user" holds the signed-in account's
 * fields, which clearUser wipes together, and "config" holds values that outlive sign-out, such as
 * the device id and saved times. Every getter opens its file by name and returns a default when
 * the key is absent: an empty string for user strings, 0 for numbers. Writes use apply, so they
 * take effect in memory at once and reach disk in the background.
 */
package com.dalrabex.finance.smartcar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * SharedPreferences存取：登录用户的信息存于"user"，退出登录时清空；其它存于"config"
 */
public class SPUtil {
	private static final String USER = "user";
	private static final String CONFIG = "config";

	private static SharedPreferences sp(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static String getUser(Context context, String key) {
		// A missing key reads as "", so callers should test with isEmpty rather than against null.
		return sp(context, USER).getString(key, "");
	}

	private static void saveUser(Context context, String key, String value) {
		sp(context, USER).edit().putString(key, value).apply();
	}

	/**
	 * 清除登录用户的信息
	 */
	public static void clearUser(Context context) {
		// Removes every key in "user", including deviceToken and browseCount, and leaves "config"
		// untouched.
		sp(context, USER).edit().clear().apply();
	}

	public static void saveUserId(Context context, String userId) {
		saveUser(context, "userId", userId);
	}

	public static String getUserId(Context context) {
		return getUser(context, "userId");
	}

	public static void saveToken(Context context, String token) {
		saveUser(context, "token", token);
	}

	public static String getToken(Context context) {
		return getUser(context, "token");
	}

	public static void saveDeviceToken(Context context, String deviceToken) {
		saveUser(context, "deviceToken", deviceToken);
	}

	public static String getDeviceToken(Context context) {
		return getUser(context, "deviceToken");
	}

	public static void saveRealName(Context context, String realName) {
		saveUser(context, "realName", realName);
	}

	public static String getRealName(Context context) {
		return getUser(context, "realName");
	}

	public static void savePhone(Context context, String phone) {
		saveUser(context, "phone", phone);
	}

	public static String getPhone(Context context) {
		return getUser(context, "phone");
	}

	public static void saveAvatar(Context context, String avatar) {
		saveUser(context, "avatar", avatar);
	}

	public static String getAvatar(Context context) {
		return getUser(context, "avatar");
	}

	public static void saveNickName(Context context, String nickName) {
		saveUser(context, "nickName", nickName);
	}

	public static String getNickName(Context context) {
		return getUser(context, "nickName");
	}

	public static void saveUseNo(Context context, String useNo) {
		saveUser(context, "useNo", useNo);
	}

	public static String getUseNo(Context context) {
		return getUser(context, "useNo");
	}

	public static void saveAlias(Context context, String alias) {
		saveUser(context, "alias", alias);
	}

	public static String getAlias(Context context) {
		return getUser(context, "alias");
	}

	/**
	 * Stored in "user", so the count is wiped on sign-out along with the account fields.
	 */
	public static void saveBrowseCount(Context context, int count) {
		sp(context, USER).edit().putInt("browseCount", count).apply();
	}

	public static void saveMyDefaultRefuelCard(Context context, int position) {
		// The card position lives in "config" and reads as 0, the first entry, if it was never
		// saved.
		sp(context, CONFIG).edit().putInt("defaultRefuelCard", position).apply();
	}

	public static int getMyDefaultRefuelCard(Context context) {
		return sp(context, CONFIG).getInt("defaultRefuelCard", 0);
	}

	/**
	 * Times are stored as longs, and 0 means none has been saved.
	 */
	public static void saveUsedCarTime(Context context, long time) {
		sp(context, CONFIG).edit().putLong("usedCarTime", time).apply();
	}

	public static long getUsedCarTime(Context context) {
		return sp(context, CONFIG).getLong("usedCarTime", 0);
	}

	public static void saveBuyCarTime(Context context, long time) {
		sp(context, CONFIG).edit().putLong("buyCarTime", time).apply();
	}

	public static long getBuyCarTime(Context context) {
		return sp(context, CONFIG).getLong("buyCarTime", 0);
	}

	/**
	 * 设备号：ANDROID_ID，取不到时生成一个并保存
	 */
	public static String getDeviceId(Context context) {
		// Looks first for a stored value, then ANDROID_ID, then a random 32-character UUID without
		// dashes. Whichever is found first is saved, so later calls return the same id.
		SharedPreferences sp = sp(context, CONFIG);
		String deviceId = sp.getString("deviceId", "");
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = UUID.randomUUID().toString().replace("-", "");
			}
			// Saved in "config" so that clearUser never changes it.
			sp.edit().putString("deviceId", deviceId).apply();
		}
		return deviceId;
	}
}
