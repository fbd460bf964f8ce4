/*
 * Lists the user's violation orders and opens the order detail screen on tap. setContentView
 * inflates the layout and makes the status bar translucent on KitKat and later, getData titles the
 * page and attaches an adapter over an empty list, and showContent fills that list and installs
 * the item click listener. showContent depends on getData having created the list and adapter
 * first.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.PeccancyOrderAdapter;
import com.dalrabex.finance.smartcar.model.PeccancyOrderInfo;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.util.ArrayList;
import java.util.List;

public class PeccancyOrderActivity extends BaseActivity {

	@Bind(R.id.tv_header_title)
	TextView mTitle;
	@Bind(R.id.list_peccancy_order)
	XListView mPeccancyOrderListView;

	private PeccancyOrderAdapter mPeccancyOrderAdapter;
	private List<PeccancyOrderInfo> mPeccancyOrderInfos;

	@Override
	@SuppressLint("InlinedApi")
	protected void setContentView() {
		setContentView(R.layout.activity_peccancy_order);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			Window window = getWindow();
			View decorView = window.getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
		}

	}

	@Override
	protected void getData() {
		mTitle.setText("我的违章订单");
		mPeccancyOrderInfos = new ArrayList<>();
		mPeccancyOrderAdapter = new PeccancyOrderAdapter(context,
				mPeccancyOrderInfos, R.layout.item_peccancy_order);
		mPeccancyOrderListView.setAdapter(mPeccancyOrderAdapter);
	}

	@Override
	protected void showContent() {
		// Appends ten default-constructed PeccancyOrderInfo entries to the list on each call, then
		// notifyDataSetChanged makes the adapter redraw.
		for (int i = 0; i < 10; i++) {
			mPeccancyOrderInfos.add(new PeccancyOrderInfo());
		}
		mPeccancyOrderAdapter.notifyDataSetChanged();
		mPeccancyOrderListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						// Every row opens the same PeccancyOrderDetailActivity with no extras, so
						// the clicked position and id are not passed on.
						startActivity(new Intent(context,
								PeccancyOrderDetailActivity.class));
					}
				});
	}

	@OnClick(R.id.img_header_back)
	public void onClick(View v) {
		// Only the back image is handled here, and it closes the screen.
		switch (v.getId()) {
		case R.id.img_header_back:
			finish();
			break;
		}
	}
}
