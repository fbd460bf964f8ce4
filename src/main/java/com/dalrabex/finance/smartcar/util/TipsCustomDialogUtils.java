/*
 * Prompt dialog that picks its buttons from the number of labels and sends clicks to abstract
 * methods that a subclass implements. creatCustomDialog must run before any click can happen. It
 * shows the given AlertDialog, swaps in the custom layout and sets single. The shared listener
 * reads single and routes every click to singleClick when there is only one label.
 */
package com.dalrabex.finance.smartcar.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;

/**
 * 提示对话框：一个按钮时点击调用singleClick()；两个按钮为左、右；三个按钮为左、中、右。
 * 点击后对话框不会自动关闭，由子类调用dismissDialog()。
 */
public abstract class TipsCustomDialogUtils {
	private AlertDialog dialog;
	private boolean single;

	public TipsCustomDialogUtils(AlertDialog dialog) {
		this.dialog = dialog;
	}

	public void creatCustomDialog(Context context, String title, CharSequence message,
			String[] buttonLabels, boolean cancelable, boolean canceledOnTouchOutside) {
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		// The dialog is shown first so the AlertDialog has installed its own content, which the
		// custom layout below then replaces.
		dialog.show();
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setContentView(R.layout.dialog_tips_custom_dialog);
		((TextView) window.findViewById(R.id.tv_tips_title)).setText(title);
		((TextView) window.findViewById(R.id.tv_tips_message)).setText(message);
		// One label uses the middle button, two use left and right, and three or more use left,
		// middle and right, ignoring any extra labels. An empty array still selects three ids and
		// fails on reading the first label.
		single = buttonLabels.length == 1;
		int[] ids;
		if (single) {
			ids = new int[] { R.id.btn_tips_middle };
		} else if (buttonLabels.length == 2) {
			ids = new int[] { R.id.btn_tips_left, R.id.btn_tips_right };
		} else {
			ids = new int[] { R.id.btn_tips_left, R.id.btn_tips_middle, R.id.btn_tips_right };
		}
		for (int i = 0; i < ids.length; i++) {
			Button button = (Button) window.findViewById(ids[i]);
			button.setText(buttonLabels[i]);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(listener);
		}
	}

	/**
	 * Created with the object, before creatCustomDialog runs, and reads single only at click time.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (single) {
				singleClick();
			} else if (id == R.id.btn_tips_left) {
				leftClick();
			} else if (id == R.id.btn_tips_middle) {
				middleClick();
			} else {
				// Any other id, which here means the right button, goes to rightClick.
				rightClick();
			}
		}
	};

	public void dismissDialog() {
		dialog.dismiss();
	}

	public abstract void singleClick();

	public abstract void leftClick();

	public abstract void middleClick();

	public abstract void rightClick();
}
