/*
 * Builds a two-button dialog whose title and message views are hidden, so a caller-supplied view
 * fills the content frame instead. builder() must run first, because it creates the Dialog that
 * setView, the button setters and show() all reach through mDialog. Each setter returns this so
 * calls can be chained. A button click runs the caller's listener and then dismisses the dialog.
 */
package com.dalrabex.finance.smartcar.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

/**
 * 自定义内容的对话框: new MyAlertDialog(context).builder().setView(v).setNegativeButton(..).setPositiveButton(..).show()
 * 点击按钮先回调再关闭.
 */
public class MyAlertDialog {

	private Context mContext;
	private Dialog mDialog;

	public MyAlertDialog(Context context) {
		mContext = context;
	}

	public MyAlertDialog builder() {
		mDialog = new Dialog(mContext, R.style.MyDialogStyle);
		mDialog.setContentView(R.layout.dialog_two_button);
		mDialog.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
		mDialog.findViewById(R.id.tv_dialog_message).setVisibility(View.GONE);
		// 宽度为屏幕的85%
		mDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(mContext) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	/**
	 * Adds to the frame rather than replacing what is there, so a second call stacks another view
	 * on top of the first.
	 */
	public MyAlertDialog setView(View view) {
		((FrameLayout) mDialog.findViewById(R.id.fl_dialog_content)).addView(view);
		return this;
	}

	public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		return setButton(R.id.btn_dialog_confirm, text, listener);
	}

	public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		return setButton(R.id.btn_dialog_cancel, text, listener);
	}

	private MyAlertDialog setButton(int id, String text, final View.OnClickListener listener) {
		Button button = (Button) mDialog.findViewById(id);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener must not be null. It runs before dismiss, so the dialog's views can
				// still be reached inside it.
				listener.onClick(v);
				mDialog.dismiss();
			}
		});
		return this;
	}

	public void show() {
		mDialog.show();
	}
}
