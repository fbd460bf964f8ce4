/*
 * Shows a two-button confirm dialog whose title, message and button texts come from the
 * constructor. Both buttons share onClick, which chooses the callback by view id.
 */
package com.dalrabex.finance.smartcar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;

/**
 * 删除确认对话框. 按钮只回调 ClickListenerInterface, 关闭由调用方决定.
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {

	public interface ClickListenerInterface {
		void doConfirm();

		void doCancel();
	}

	private ClickListenerInterface mListener;

	public DeleteDialog(Context context, String title, String confirmText, String cancelText, String message) {
		super(context, R.style.MyDialogStyle);
		setContentView(R.layout.dialog_two_button);
		((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
		((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
		Button confirm = (Button) findViewById(R.id.btn_dialog_confirm);
		Button cancel = (Button) findViewById(R.id.btn_dialog_cancel);
		confirm.setText(confirmText);
		cancel.setText(cancelText);
		confirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	public void setClicklistener(ClickListenerInterface listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, clicks do nothing, and the dialog stays open.
		if (mListener == null) {
			return;
		}
		if (v.getId() == R.id.btn_dialog_confirm) {
			mListener.doConfirm();
		} else {
			// Any view other than the confirm button goes to doCancel.
			mListener.doCancel();
		}
	}
}
