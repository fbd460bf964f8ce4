/*
 * EditText filter that rebuilds the text an edit would produce. It rejects the edit when that text
 * breaks the digit pattern or is above max, toasting the allowed range in that case.
 */
package com.dalrabex.finance.smartcar.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.text.DecimalFormat;

/**
 * 限制输入的数值：整数位数、小数位数和最大值，超过最大值时提示范围
 */
public class InputFilterMinMax implements InputFilter {
	private Context context;
	private double min, max;
	private String pattern;

	public InputFilterMinMax(Context context, double min, double max, int intLength, int decimalLength) {
		this.context = context;
		this.min = min;
		this.max = max;
		// With intLength 6 and decimalLength 2, the pattern accepts "", "12", "12." and
		// "123456.78". It rejects "1234567" and "1.234".
		pattern = "^\\d{0," + intLength + "}(\\.\\d{0," + decimalLength + "})?$";
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Splices the inserted source into dest in place of the replaced range, so deletions and
		// pastes are judged by the full resulting text.
		String input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		if (!input.matches(pattern)) {
			// Returning an empty string drops the edit.
			return "";
		}
		// Empty text or a lone "." skips parsing, since Double.parseDouble would throw on them.
		if (input.replace(".", "").length() > 0 && Double.parseDouble(input) > max) {
			DecimalFormat format = new DecimalFormat("#.##");
			ToastUtil.show(context, "请输入" + format.format(min) + "~" + format.format(max) + "之间的数值");
			return "";
		}
		// Returning null keeps the edit unchanged.
		return null;
	}
}
