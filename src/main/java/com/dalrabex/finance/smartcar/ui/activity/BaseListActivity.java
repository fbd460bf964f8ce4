/*
 * Base for screens that show one paged server list in an XListView. getData resets the list and
 * calls initSetting, where a subclass can call setAdapter. It then either shows the loading panel
 * and calls getContent, or, when offline, shows the no-network panel. The subclass sends its
 * request through call. call fills the shared mList, notifies mAdapter and switches between the
 * list, loading and failure panels according to the server's ResultCode, with per-screen hooks in
 * IBack. mIsLaodMore decides whether a response replaces mList or extends it.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public abstract class BaseListActivity<T> extends BaseActivity implements
		XListView.IXListViewListener {

	@Bind(R.id.btn_refresh)
	Button mRefresh;
	@Bind(R.id.list)
	XListView mListView;
	@Bind(R.id.fail)
	View mFailView;
	@Bind(R.id.tv_header_title)
	TextView mTitle;
	@Bind(R.id.loading)
	View mLoadingView;
	@Bind(R.id.txt_fail_content)
	TextView mFailText;
	@Bind(R.id.img_fail)
	ImageView mFailImg;
	protected List<T> mList;
	protected BaseAdapter mAdapter;
	/**
	 * Drawable for noDataView; 0 selects the default nodata_view image.
	 */
	protected int mNoDateViewRes;
	/**
	 * When true, the next connected getData shows the loading panel first; it is cleared after
	 * that one use and raised again by the refresh button.
	 */
	protected boolean mNeedLoading = true;

	/**
	 * When true, the next response appends to mList instead of replacing it; call resets it after
	 * every failure or response it handles.
	 */
	protected boolean mIsLaodMore;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_listview);
	}

	@Override
	protected void getData() {
		mListView.setXListViewListener(this);
		mListView.setPullLoadEnable(false);
		// A fresh list on every getData; it must exist before initSetting, because setAdapter
		// hands this list to the adapter.
		mList = new ArrayList<T>();
		initSetting();
		if (NetUtil.isConnnected(context)) {
			if (mNeedLoading) {
				loading();
				mNeedLoading = false;
			}
			getContent();
		} else {
			if (!isDestroy) {
				mListView.stopRefreshAndLoad();
				noWifiView();
			}
		}
	}

	abstract protected void initSetting();

	/**
	 * Builds the adapter by reflection from the first public constructor, passing (context, mList,
	 * itemRes). getConstructors returns constructors in no set order, so this relies on the class
	 * having just that one. On any error the message is logged and mAdapter stays as it was.
	 */
	protected void setAdapter(Class<?> clz, int itemRes) {
		Constructor<?>[] constructors = clz.getConstructors();
		try {
			mAdapter = (BaseAdapter) constructors[0]
					.newInstance(context, mList, itemRes);
			mListView.setAdapter(mAdapter);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("HY", "Adapter的类型不对");
		}
	}

	abstract protected void getContent();

	/**
	 * Per-request hooks: success is required and runs after the items are added, while noDate, ok
	 * and notLoggedIn do nothing unless overridden.
	 */
	public abstract class IBack {
		abstract void success(Result<List<T>> result);

		void noDate() {
		}

		void ok() {
		}

		void notLoggedIn() {
		}
	}

	protected void call(Call<Result<List<T>>> call, final IBack back) {
		call.enqueue(new retrofit.Callback<Result<List<T>>>() {
			@Override
			public void onFailure(Throwable t) {
				// Once isDestroy is true both callbacks return without touching views.
				if (!isDestroy) {
					// A network failure stops the refresh and load animations, shows a toast and
					// the server-failure panel, and cancels any pending append.
					mListView.stopRefreshAndLoad();
					show("访问服务器失败");
					noServiceView();
					mIsLaodMore = false;
				}
			}

			@SuppressLint("SimpleDateFormat")
			@Override
			public void onResponse(Response<Result<List<T>>> response,
					Retrofit arg1) {
				if (!isDestroy) {
					// Stamps the refresh header with the time of this response, e.g. "3月7日 14:05".
					mListView.setRefreshTime(new SimpleDateFormat("M月d日 HH:mm")
							.format(Calendar.getInstance().getTime()));
					mListView.stopRefreshAndLoad();
					// ok runs for every response before the body is checked, even when the body
					// turns out to be null.
					back.ok();
					if (response != null) {
						Result<List<T>> result = response.body();
						if (result != null) {
							Log.d("HY", "请求结果：" + result.toString());
							// A refresh replaces the shown rows; a load-more keeps them and adds
							// the new ones.
							if (!mIsLaodMore) {
								mList.clear();
							}
							mIsLaodMore = false;

							// 1 appends the items and shows the list. 2 means no more pages: it
							// stops load-more and shows the empty panel only when nothing is
							// listed. 4 defers to notLoggedIn, and any other code shows the empty
							// panel.
							switch (result.ResultCode) {
							case 1:
								mList.addAll(result.Item);
								back.success(result);
								successView();
								break;
							case 2:
								mListView.stopAndCannotLoadMore();
								if (mList.size() == 0) {
									noDataView();
								}
								back.noDate();
								break;
							case 4:
								back.notLoggedIn();
								break;
							default:
								noDataView();
								break;
							}
							// Runs for every non-null body so the adapter sees the cleared or
							// extended list; mAdapter must be set by then.
							mAdapter.notifyDataSetChanged();
						} else {
							noServiceView();
							mIsLaodMore = false;
						}
					} else {
						noServiceView();
						mIsLaodMore = false;
					}
				}
			}
		});

	}

	protected void loading() {
		mListView.setVisibility(View.GONE);
		mFailView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
	}

	protected void successView() {
		mListView.setVisibility(View.VISIBLE);
		mFailView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.GONE);
	}

	/**
	 * The three failure states hide the list and the loading panel and reuse the one failure
	 * panel, changing only its image and text.
	 */
	protected void noDataView() {
		mListView.setVisibility(View.GONE);
		mFailView.setVisibility(View.VISIBLE);
		if (mNoDateViewRes == 0) {
			mFailImg.setImageResource(R.drawable.nodata_view);
		} else {
			mFailImg.setImageResource(mNoDateViewRes);
		}
		mFailText.setText("没有相应的数据~");
		mLoadingView.setVisibility(View.GONE);
	}

	protected void noWifiView() {
		mListView.setVisibility(View.GONE);
		mFailView.setVisibility(View.VISIBLE);
		mFailText.setText("您的网络好像不太给力，请稍后再试");
		mFailImg.setImageResource(R.drawable.icon_no_wifi);
		mLoadingView.setVisibility(View.GONE);
	}

	protected void noServiceView() {
		mListView.setVisibility(View.GONE);
		mFailView.setVisibility(View.VISIBLE);
		mFailText.setText("访问服务器失败");
		mFailImg.setImageResource(R.drawable.icon_fail);
		mLoadingView.setVisibility(View.GONE);
	}

	@OnClick({ R.id.btn_refresh, R.id.img_header_back })
	protected void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_refresh:
			// Goes straight to getContent, skipping getData's connectivity check and list reset;
			// it only raises mNeedLoading for the code that reads it next.
			mNeedLoading = true;
			getContent();
			break;
		case R.id.img_header_back:
			finish();
			break;
		}
	}
}
