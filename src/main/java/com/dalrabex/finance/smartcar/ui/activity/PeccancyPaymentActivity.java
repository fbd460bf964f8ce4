/*
 * Requests one order's details using the order code from the launching Intent. When the response
 * succeeds, it writes the order code and payable amount into two labels. Views are bound in
 * findViews() before getData() sends the request, so the success callback can set text on them.
 * Until then, and on failure, the labels keep their layout text.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.PeccancyPamentOrderDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章缴费订单支付: 按 extra "sOrderCode" 读取刚创建的订单, 显示订单号和应付金额.
 * 由 PeccancyPaymentCompleteActivity / PeccancyOrderDetailActivity 通过 AppManager 关闭.
 */
public class PeccancyPaymentActivity extends BaseActivity {

	private TextView mOrderCode;
	private TextView mOrderMoney;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_peccancy_payment);
	}

	@Override
	public void findViews() {
		mOrderCode = (TextView) findViewById(R.id.tv_order_code);
		mOrderMoney = (TextView) findViewById(R.id.tv_order_money);
		((TextView) findViewById(R.id.tv_header_title)).setText("订单支付");
		findViewById(R.id.img_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void getData() {
		Map<String, Object> map = new HashMap<>();
		map.put("sOrderCode", getIntent().getStringExtra("sOrderCode"));
		call(Http.getService().getPencancyOrderDetail(Http.getParams(map)), new IBack<PeccancyPamentOrderDetail>() {
			@Override
			void success(Result<PeccancyPamentOrderDetail> result) {
				// Item is read without a null check, so a success code is taken to mean the body
				// carries the order. The amount is shown in its default string form.
				mOrderCode.setText("订单号：" + result.Item.getsOrderCode());
				mOrderMoney.setText("应付金额：￥" + result.Item.getdPayAmount());
			}

			@Override
			void fail() {
			}
		});
	}

	@Override
	protected void showContent() {
	}
}
