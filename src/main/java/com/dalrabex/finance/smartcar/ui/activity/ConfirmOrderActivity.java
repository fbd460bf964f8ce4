/*
 * A confirmation screen whose pay button sends a create-order request. The request carries the
 * product id from the launching Intent and the buyer's name and phone from stored preferences.
 * onClick serves both buttons, and any view other than back submits. On success it opens
 * PaySuccessActivity and stays open itself.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CreateOrder;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单: 为 extra "productId" 的车源创建订单, 成功后进入 PaySuccessActivity (由其关闭本页)
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_confirm_order);
	}

	@Override
	public void findViews() {
		((TextView) findViewById(R.id.tv_header_title)).setText(R.string.title_confirm_order);
		findViewById(R.id.img_header_back).setOnClickListener(this);
		findViewById(R.id.btn_confirm_pay).setOnClickListener(this);
	}

	@Override
	protected void getData() {
	}

	@Override
	protected void showContent() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_header_back) {
			finish();
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("sProductId", getIntent().getStringExtra("productId"));
		// The name and phone are the values the login flow stores in preferences (see
		// SignupInputPwActivity), so the buyer is the signed-in user.
		map.put("sBuyName", SPUtil.getRealName(context));
		map.put("sBuyTel", SPUtil.getPhone(context));
		call(Http.getService().createOrder(Http.getParams(map)), new IBack<CreateOrder>() {
			@Override
			void success(Result<CreateOrder> result) {
				startActivity(new Intent(context, PaySuccessActivity.class));
			}

			// Left empty because call() already toasts transport failures. No-data and
			// not-logged-in codes fall to IBack's no-op defaults.
			@Override
			void fail() {
			}
		});
	}
}
