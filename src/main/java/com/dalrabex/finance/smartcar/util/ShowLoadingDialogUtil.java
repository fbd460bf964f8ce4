/*
 * Keeps a single static loading dialog. Showing a new one first dismisses any previous one, and
 * closeLoadingDialog dismisses it and forgets it.
 */
package com.dalrabex.finance.smartcar.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;

/**
 * 共用的加载对话框，同时只显示一个
 */
public class ShowLoadingDialogUtil {
	/**
	 * Static, so the dialog and its Context stay reachable until closeLoadingDialog runs.
	 */
	private static Dialog dialog;

	public static void showLoadingDialog(Context context, String message, boolean cancelable) {
		closeLoadingDialog();
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.progress_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		((TextView) dialog.findViewById(R.id.loadingTv)).setText(message);
		dialog.setCancelable(cancelable);
		// Taps outside never cancel the dialog, so cancelable only decides whether the Back key
		// does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void closeLoadingDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Clearing the field lets the next show or close start fresh, even if the dialog was
			// already hidden.
			dialog = null;
		}
	}
}
