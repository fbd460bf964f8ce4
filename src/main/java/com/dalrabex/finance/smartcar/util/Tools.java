/*
 * Assorted helpers: an input filter that strips spaces, format checks for phone and plate numbers,
 * package version lookup, hiding the keyboard and sizing image views.
 */
package com.dalrabex.finance.smartcar.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

/**
 * 常用工具
 */
public class Tools {

	/**
	 * 不能输入空格
	 */
	public static InputFilter filter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			String text = source.subSequence(start, end).toString();
			// Strips spaces from the inserted text, so pasting "a b" inserts "ab". Returning null
			// keeps input that has no spaces.
			if (text.contains(" ")) return text.replace(" ", "");
			return null;
		}
	};

	public static boolean checkIsOnLine(Context context) {
		return NetUtil.isConnnected(context);
	}

	public static boolean containsString(String str, String sub) {
		// A null str gives false, while a null sub throws.
		return str != null && str.contains(sub);
	}

	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/**
	 * 手机号：1开头的11位数字
	 */
	public static boolean isPhone(String phone) {
		// Accepts eleven digits starting with 1 and a second digit from 3 to 9, such as
		// 13812345678. Prefixes and spaces are rejected.
		return phone != null && phone.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 手机号，或在[min, max]内的内部账号
	 */
	public static boolean isPhoneExceptInner(String phone, long min, long max) {
		if (isPhone(phone)) {
			return true;
		}
		// The 18-digit cap keeps parseLong within the range of a long. For example, "10001" with
		// min 10000 and max 19999 passes.
		if (phone == null || !phone.matches("^\\d{1,18}$")) {
			return false;
		}
		long number = Long.parseLong(phone);
		return number >= min && number <= max;
	}

	/**
	 * 车牌号：省份简称 + 字母 + 5位（新能源6位）
	 */
	public static boolean IsVehiclenumber(String vehicleNo) {
		// Accepts one CJK character, one capital letter, then five or six capitals or digits, or
		// four followed by one of the listed suffix characters. Lowercase letters fail.
		return vehicleNo != null && vehicleNo.matches(
				"^[\\u4e00-\\u9fa5][A-Z]([A-Z0-9]{5,6}|[A-Z0-9]{4}[挂学警港澳])$");
	}

	public static String getVersionNameString(Context context) {
		PackageInfo info = getPackageInfo(context);
		// A package that cannot be found yields "" and 0 instead of throwing.
		return info == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With nothing focused there is no window token to close the keyboard from, so the method
		// does nothing.
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * 按图片比例显示，不随屏幕密度变形
	 */
	public static void handleImageViewForDestny(Context context, ImageView imageView) {
		// adjustViewBounds keeps the image's aspect ratio, and the maximums cap it at the screen
		// size.
		imageView.setAdjustViewBounds(true);
		imageView.setMaxWidth(ScreenUtils.getScreenWidth(context));
		imageView.setMaxHeight(ScreenUtils.getScreenHeight(context));
	}
}
