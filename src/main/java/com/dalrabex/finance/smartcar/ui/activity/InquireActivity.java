/*
 * Shows the consultation message list for one product, identified by the productId extra, using
 * the list machinery of BaseListActivity with InquireAdapter rows. initSetting registers a
 * receiver for two inquire actions so a matching broadcast reloads through getContent, and destory
 * unregisters it. Pull to refresh also calls getContent; load more does nothing. Tapping a row
 * that has a chatter id opens ProductChatActivity for that product and chatter.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.InquireAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.ProductChat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * @describe 单个产品的咨询消息列表
 */
public class InquireActivity extends BaseListActivity<ProductChat> {

	/**
	 * Intent extra keys that launchers use to pass the product id and screen title.
	 */
	public static final String PRODUCT_ID = "productId";
	public static final String TITLE = "title";

	private String mProductId;//产品id

	// 消息列表广播
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		// Any broadcast with either registered action triggers a full reload of the list.
		@Override
		public void onReceive(Context context, Intent intent) {
			getContent();
		}

	};
	@Override
	protected void initSetting() {
		mNeedLoading = true;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.smartcar.receiver.inquire");
		filter.addAction("com.smartcar.receiver.inquire.read");
		// Registered here and unregistered in destory; the two calls must stay paired or the
		// receiver outlives the activity.
		registerReceiver(mReceiver, filter);
		Intent intent = getIntent();
		String title = intent.getStringExtra(TITLE);
		mProductId = intent.getStringExtra(PRODUCT_ID);
		// The title is replaced only when the extra is non-empty; otherwise the base title stays.
		if (!TextUtils.isEmpty(title)) {
			mTitle.setText(title);
		}
		mNoDateViewRes=R.drawable.icon_no_msg;
		setAdapter(InquireAdapter.class, R.layout.item_message_notify);
	}

	@Override
	protected void getContent() {
		Map<String, Object> params=new HashMap<String, Object>();
		// Sent as read from the intent, so a missing extra sends a null product id.
		params.put("sProductId", mProductId);
		Call<Result<List<ProductChat>>> call = Http.getService()
				.getMessageSingleProduct(Http.getParams(params));
		call(call, new IBack() {
			@Override
			void success(Result<List<ProductChat>> result) {

			}
		});
	}

	@Override
	protected void showContent() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// A null item is skipped without any message.
				ProductChat productChat = (ProductChat) parent
						.getItemAtPosition(position);
				if (productChat != null) {
					// Both the chatter id and the product id are needed to open the chat;
					// otherwise a "not found" message is shown.
					if (!TextUtils.isEmpty(productChat.getsChatterId())
							&& !TextUtils.isEmpty(mProductId)) {
						Intent intent = new Intent(context,
								ProductChatActivity.class);
						intent.putExtra("productId", mProductId);
						intent.putExtra("chatId", productChat.getsChatterId());
						startActivity(intent);
					} else {
						show("未找到该产品消息");
					}
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		getContent();

	}
	@Override
	public void onLoadMore() {

	}
	@Override
	protected void destory() {
		unregisterReceiver(mReceiver);
	}

}
