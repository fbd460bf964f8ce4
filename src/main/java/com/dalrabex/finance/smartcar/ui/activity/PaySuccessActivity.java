/*
 * Screen shown after a payment, with a title and three ways out: the order list in
 * BoughtManageActivity, back to browsing, or back out of the order flow. Every onClick branch ends
 * by finishing this activity.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.R;

/**
 * 支付成功后的页面
 */
public class PaySuccessActivity extends BaseActivity {
	@Bind(R.id.bt_to_order)
	Button btnToOrder;
	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.bt_more_car)
	Button btnMoreCar;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_pay_success);
	}

	@Override
	protected void getData() {
		tvHeaderTitle.setText(R.string.title_pay_success);
	}

	@Override
	protected void showContent() {

	}

	@OnClick({ R.id.img_header_back,R.id.bt_to_order,R.id.bt_more_car })
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.bt_to_order:
			// Starts the order list before finishing, so it is on the stack when this screen
			// closes.
			intent = new Intent(context, BoughtManageActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.bt_more_car:
			finish();
			break;
		case R.id.img_header_back:
			// Back also asks AppManager to finish ConfirmOrderActivity and CarDetailActivity. The
			// more-car button, by contrast, finishes only this screen.
			AppManager.getAppManager().finishActivity(ConfirmOrderActivity.class);
			AppManager.getAppManager().finishActivity(CarDetailActivity.class);
			finish();
			break;
		default:
			break;
		}
	}
}
