/*
 * Reuses one Toast built on the application context, so quick messages replace each other instead
 * of queueing. cancel hides it and forces a new Toast on the next show.
 */
package com.dalrabex.finance.smartcar.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 共用一个Toast，新消息替换旧消息
 */
public class ToastUtil {
	private static Toast toast;

	public static void show(Context context, String message) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	public static void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
}
