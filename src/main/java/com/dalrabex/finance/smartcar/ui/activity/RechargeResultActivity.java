/*
 * Shows a static result screen after a recharge. On KitKat and later it first inflates its layout
 * and lets the content draw behind a translucent status bar. It then shows the back arrow, a title
 * and a payment instruction, all taken from string resources.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrabex.finance.smartcar.R;

public class RechargeResultActivity extends BaseActivity{
	@Bind(R.id.txt_payment_instruction)
	 TextView mPaymentInstruction;
	
	@Bind(R.id.tv_header_title)
	 TextView tvHeaderTittle;
	@Bind(R.id.img_header_back)
	 ImageView ivBack;

	@Override
	@SuppressLint("InlinedApi")
	protected void setContentView() {
		setContentView(R.layout.activity_recharge_result);
		// The translucent status bar and these layout flags need API 19. Older devices keep the
		// default status bar and layout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			// Translucent status bar
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// Lay the content out behind the status bar
			Window window1 = getWindow();
			// LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content extend under the
			// status bar without being laid out again when the system bars change.
			window1.getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	@Override
	protected void getData() {
		// The back arrow is only made visible here. This screen's binder attaches no click
		// listener to it.
		ivBack.setVisibility(View.VISIBLE);
		tvHeaderTittle.setText(getResources().getString(R.string.recharge_result));
		mPaymentInstruction.setText(getResources().getString(R.string.refuel_recharge_payment_instruction));
	}

	/**
	 * There is nothing to show after loading, because getData already fills every view from
	 * resources.
	 */
	@Override
	protected void showContent() {

	}
	

}
