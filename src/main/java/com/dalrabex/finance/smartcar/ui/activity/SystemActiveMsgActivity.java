/*
 * Shows a paged list of push messages of one push type, read from the launching intent, with the
 * title optionally taken from the intent too. Pages are fetched by PageIndex, PushType and the
 * stored alias, and pull-to-refresh, load-more and a "com.smartcar.receiver.system" broadcast all
 * drive the same request. Tapping an unread message marks it read on the server, then rebuilds the
 * list as cached earlier pages plus a fresh copy of the tapped page, restores the scroll position
 * and broadcasts READ_SYSTEM_MSG_ACTION. The tapped message always opens in MessageDetailActivity,
 * whether or not it was unread.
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
import com.dalrabex.finance.smartcar.adapter.TypeMessageAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.TypeMessage;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * 系统推送处理
 */
public class SystemActiveMsgActivity extends BaseListActivity<TypeMessage> {

	/**
	 * Intent extra key for the push type sent as PushType in every list request.
	 */
	public static final String PUSH_TYPE = "push_type";
	/**
	 * Broadcast sent after a message is marked read, so other listeners can update.
	 */
	public static final String READ_SYSTEM_MSG_ACTION = "com.smartcar.receiver.system_msg.read";
	public static final String TITLE = "title";

	/**
	 * Set once from the intent. Every page request sends it.
	 */
	private String mPushType;
	/**
	 * One-based page to request. Refresh and the receiver reset it to 1, load-more increments it,
	 * and an item click recomputes it from the position.
	 */
	private int mPageIndex = 1;
	//分页时缓存
	private List<TypeMessage> mCacheList;
	/**
	 * Position of the last tapped item, used to restore the selection after notifyData reloads.
	 */
	private int mCurrentPos;

	@Override
	protected void initSetting() {
		mNeedLoading = true;
		//注册系统消息广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.smartcar.receiver.system");
		// Paired with unregisterReceiver in destory, so the activity must not be torn down without
		// that call.
		registerReceiver(mReceiver,filter);

		Intent intent = getIntent();
		String title = intent.getStringExtra(TITLE);
		mPushType = intent.getStringExtra(PUSH_TYPE);
		// An empty or missing title leaves the existing title text unchanged.
		if (!TextUtils.isEmpty(title)){
			mTitle.setText(title);
		}
		mNoDateViewRes = R.drawable.icon_no_msg;
		setAdapter(TypeMessageAdapter.class, R.layout.item_message_notify);
		mCacheList = new ArrayList<>();
	}

	@Override
	protected void getContent() {
		Map<String,Object> param = new HashMap<>();
		param.put("PageIndex",mPageIndex);
		param.put("PushType",mPushType);
		param.put("Alias",SPUtil.getAlias(context));
		Call<Result<List<TypeMessage>>> call = Http.getService().getMessageList(Http.getParams(param));
		call(call, new IBack() {
			@Override
			void success(Result<List<TypeMessage>> result) {
				// Load-more stays enabled only when this is not the last page, the page count is
				// nonzero and the list has items. For example, page 1 of 3 enables it, while page
				// 3 of 3 stops with no more to load.
				if (  mPageIndex!=result.PageCount &&result.PageCount != 0
						&& mList.size()!=0){
					mListView.setPullLoadEnable(true);
				}else if (result.PageCount > 1){
					mListView.stopAndCannotLoadMore();
				}else {
					mListView.stopAndCannotLoadMore(false);
				}
			}
		});
	}

	@Override
	protected void showContent() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				final TypeMessage message = (TypeMessage) parent.getItemAtPosition(position);
				if (message != null){
					//更新数据状态
					if(!message.isRead()){//如果是未读状态则去修改为已读状态
						Map<String,Object> param = new HashMap<>();
						param.put("PushType",message.getExtras().getPushType());
						param.put("JPushId",message.getJPushId());
						param.put("Alias", SPUtil.getAlias(context));
						Call<Result<String>> call = Http.getService().readSysMessage(Http.getParams(param));
						call(call, new BaseActivity.IBack<String>() {
							@Override
							void success(Result<String> result) {
								//按每页15条计算所点消息所在页，缓存之前各页的数据后重新加载该页
								mPageIndex =  (position - 1 )/15 + 1;
								mCurrentPos = position;
								mCacheList.clear();
								if (mPageIndex > 1){
									// mList must hold at least (mPageIndex-1)*15 items, or subList
									// throws.
									mCacheList.addAll(mList.subList(0,(mPageIndex - 1) * 15));
								}else {
									mPageIndex = 1;
								}
								// Reloads the page so the tapped item shows as read, appending it
								// after the cached pages.
								notifyData();

								Intent intent = new Intent();
								intent.setAction(READ_SYSTEM_MSG_ACTION);
								context.sendBroadcast(intent);

							}

							@Override
							void fail() {

							}
						});
					}
					Intent intent = new Intent(context,MessageDetailActivity.class);
					intent.putExtra("message",message);
					context.startActivity(intent);
				}
			}
		});
	}

	private void notifyData() {
		Map<String,Object> param = new HashMap<>();
		param.put("PageIndex",mPageIndex);
		param.put("PushType",mPushType);
		param.put("Alias",SPUtil.getAlias(context));
		Call<Result<List<TypeMessage>>> call = Http.getService().getMessageList(Http.getParams(param));
		call(call, new BaseActivity.IBack<List<TypeMessage>>() {
			@Override
			void success(Result<List<TypeMessage>> result) {
				mListView.setRefreshTime(new SimpleDateFormat("M月d日 HH:mm").format(Calendar.getInstance().getTime()));
				mListView.stopRefreshAndLoad();
				// Clears the list and rebuilds it as the cached earlier pages followed by the
				// fetched page, so items from later pages are dropped.
				mList.clear();
				mList.addAll(mCacheList);
				mList.addAll(result.Item);
				if (  mPageIndex!=result.PageCount &&result.PageCount != 0
						&& mList.size()!=0){
					mListView.setPullLoadEnable(true);
				}else if (result.PageCount > 1){
					mListView.stopAndCannotLoadMore();
				}else {
					mListView.stopAndCannotLoadMore(false);
				}
				// With position 20 the selection becomes 19, bringing the tapped item back into
				// view.
				if (mCurrentPos > 0){
					mListView.setSelection(mCurrentPos - 1);
				}else{
					mListView.setSelection(0);
				}
				mAdapter.notifyDataSetChanged();
				successView();
			}

			@Override
			void noDate() {
				mListView.setPullLoadEnable(false);
				// An empty result after earlier pages keeps the existing items and only disables
				// load-more.
				if(mList.size() == 0){
					noDataView();
				}
			}

			@Override
			void fail() {
				noServiceView();
			}
		});
	}

	@Override
	public void onRefresh() {
		mPageIndex = 1;
		getContent();
	}

	@Override
	public void onLoadMore() {
		mPageIndex++;
		// Flag read by the base list class to tell a load-more from a refresh.
		mIsLaodMore = true;
		getContent();
	}


	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		//接收器的生命周期
		//哪里开启的，就在哪里关闭
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any matching broadcast reloads from the first page.
			mPageIndex = 1;
			getContent();
		}
	};


	@Override
	protected void destory() {
		unregisterReceiver(mReceiver);
	}
}
