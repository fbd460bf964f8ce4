/*
 * Shows browsing records in a pull-to-refresh list, fetched from the server twenty per page.
 * getData builds the adapter and listeners and starts the first request. onRefresh, onLoadMore and
 * the refresh button all go through getHistory, which uses mPageIndex to replace or append rows.
 * Each response then selects the list, a no-data view, a no-network view or a server-failure view.
 * Edit mode is held in static BrowseAdapter flags that the header's right text toggles, and
 * onDestroy reports deletions through setResult(1) and resets both flags.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.BrowseAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.BrowseRecord;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 浏览记录
 */
public class HistoryActivity extends BaseActivity implements
		XListView.IXListViewListener {
	@Bind(R.id.btn_refresh)
	Button btnRefresh;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.txt_fail_content)
	TextView mFailText;
	@Bind(R.id.lv_bought_car)
	XListView lvBoughtCar;
	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.fail)
	View mFailView;
	@Bind(R.id.tv_header_text_right)
	TextView tvHeaderRight;
	@Bind(R.id.img_fail)
	ImageView mFailImg;
	/**
	 * This is the same list object handed to the adapter, so changing it and then calling
	 * notifyDataSetChanged updates the rows.
	 */
	private List<BrowseRecord> mBrowse;
	private BrowseAdapter mBrowseAdapter;
	// 浏览记录列表的当前页码
	private int mPageIndex = 1;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_history);
	}

	@OnClick({ R.id.btn_refresh, R.id.img_header_back,
			R.id.tv_header_text_right })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_refresh:// 重新刷新按钮
			mPageIndex = 1;
			getHistory(false);
			break;
		case R.id.img_header_back:// 返回按钮
			finish();
			break;
		case R.id.tv_header_text_right:// 编辑浏览记录的按钮
			// The current label decides the direction: "编辑" turns delete mode on and relabels the
			// text "取消", while any other label turns it off again; the rows are redrawn with the
			// new flag either way.
			if (tvHeaderRight.getText().equals("编辑")) {
				BrowseAdapter.canDeleteItem = true;
				mBrowseAdapter.notifyDataSetChanged();
				tvHeaderRight.setText("取消");
			} else {
				BrowseAdapter.canDeleteItem = false;
				mBrowseAdapter.notifyDataSetChanged();
				tvHeaderRight.setText("编辑");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void getData() {
		// The request is only enqueued here, and its response handling uses mBrowse and
		// mBrowseAdapter, which are created just below.
		getHistory(false);
		tvHeaderTitle.setText(R.string.title_history);
		mBrowse = new ArrayList<BrowseRecord>();
		// 适配器
		mBrowseAdapter = new BrowseAdapter(this, mBrowse,
				R.layout.item_history_scan_listview);

		// When the adapter reports that every item was deleted, the screen switches to the no-data
		// view.
		mBrowseAdapter.setiDeleteAll(new BrowseAdapter.IDeleteAll() {
			@Override
			public void hasDeleteAll() {
				noDataView();
			}
		});

		lvBoughtCar.setAdapter(mBrowseAdapter);
		// Loading more stays off until a response shows that further pages exist.
		lvBoughtCar.setPullLoadEnable(false);
		lvBoughtCar.setXListViewListener(this);
		lvBoughtCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// In delete mode a tap does not open details. Otherwise one is subtracted from the
				// list position to index mBrowse.
				if (!BrowseAdapter.canDeleteItem) {
					Intent intent = new Intent(HistoryActivity.this,
							CarDetailActivity.class);
					intent.putExtra("productId", mBrowse.get(position - 1)
							.getuProductId());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * isLoadMore false clears mBrowse before adding results, and true appends to it.
	 */
	private void getHistory(final boolean isLoadMore) {
		if (NetUtil.isConnnected(context)) {
			// 获得需要传给服务器的键值对
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("iPageIndex", mPageIndex);
			map.put("iPageSize", 20);
			// 调用接口
			Call<Result<List<BrowseRecord>>> callHistory = Http.getService()
					.getBrowseRecord(Http.getParams(map));
			callHistory.enqueue(new Callback<Result<List<BrowseRecord>>>() {
				@Override
				public void onResponse(Response<Result<List<BrowseRecord>>> response, Retrofit retrofit) {
					// After the activity is destroyed, the response is ignored so no views are
					// touched.
					if (!isDestroy) {
						lvBoughtCar.stopRefreshAndLoad();
						if (null != response) {
							Result<List<BrowseRecord>> result = response.body();
							if (null != result) {
								Log.i("请求信息", "result.toString()：" + result.toString());
								if (!isLoadMore) {
									mBrowse.clear();
								}
								// 根据服务器返回的状态判断
								switch (result.ResultCode) {
									case 1:
										mBrowse.addAll(result.Item);
										successView();
										break;
									case 2: // 加载不了更多了
										lvBoughtCar.stopAndCannotLoadMore();
										// 如果一条数据都没有，继续提示无数据view
										if (mBrowse.size() == 0) {
											noDataView();
										}
										break;
									default:
										noDataView();
										break;
								}
								// 不是最后一页，并且总页数不是0，并且列表不为空，可以加载更多
								if (mPageIndex != result.PageCount
										&& result.PageCount != 0
										&& mBrowse.size() != 0) {
									// For example, with PageCount 3 and page 1 holding rows,
									// loading more is enabled. On page 3 the index equals
									// PageCount, so the else-if calls stopAndCannotLoadMore().
									// With PageCount 0 or 1, stopAndCannotLoadMore(false) is
									// called instead.
									lvBoughtCar.setPullLoadEnable(true);
								} else if (result.PageCount > 1) {
									lvBoughtCar.stopAndCannotLoadMore();
								} else {
									lvBoughtCar
											.stopAndCannotLoadMore(false);
								}
								mBrowseAdapter.notifyDataSetChanged();
							}
						}
					}
				}

			@Override
			public void onFailure(Throwable t) {
				if (!isDestroy) {
					Log.i("浏览记录列表错误", String.valueOf(t.getMessage()));
					show("访问服务器失败");
					noServiceView();
				}
			}
		});
		} else {
			// Without a connection no request is made: the indicators stop and the no-network view
			// is shown.
			lvBoughtCar.stopRefreshAndLoad();
			noWifiView();
		}
	}

	@Override
	protected void showContent() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 设置返回结果
		if (BrowseAdapter.hasDeleted) {
			this.setResult(1);
		}
		// 重置适配器状态
		BrowseAdapter.canDeleteItem = false;
		// These flags are static, so without this reset the next HistoryActivity would start in
		// delete mode or report old deletions.
		BrowseAdapter.hasDeleted = false;
	}

	/** 服务器请求成功,显示此view */
	private void successView() {
		tvHeaderRight.setVisibility(View.VISIBLE);
		// The label follows the current mode, so a reload during delete mode keeps offering "取消".
		tvHeaderRight.setText(BrowseAdapter.canDeleteItem ? "取消" : "编辑");
		tvHeaderRight.setTextSize(14);
		lvBoughtCar.setVisibility(View.VISIBLE);
		mFailView.setVisibility(View.GONE);
	}

	/**
	 * 没有数据时,显示此view
	 */
	private void noDataView() {
		tvHeaderRight.setVisibility(View.INVISIBLE);
		mFailView.setVisibility(View.VISIBLE);
		mFailImg.setImageResource(R.drawable.nodata_view);
		mFailText.setText("没有浏览记录~");
		lvBoughtCar.setVisibility(View.GONE);
		// The refresh button is hidden when there is no data, but the no-network and
		// server-failure views show it.
		btnRefresh.setVisibility(View.GONE);
	}

	/**
	 * 无网络时,显示此view
	 */
	private void noWifiView() {
		tvHeaderRight.setVisibility(View.INVISIBLE);
		mFailView.setVisibility(View.VISIBLE);
		lvBoughtCar.setVisibility(View.GONE);
		mFailText.setText("您的网络好像不太给力，请稍后再试");
		mFailImg.setImageResource(R.drawable.icon_no_wifi);
		btnRefresh.setVisibility(View.VISIBLE);
	}

	/**
	 * 服务器访问失败时
	 */
	private void noServiceView() {
		tvHeaderRight.setVisibility(View.INVISIBLE);
		mFailView.setVisibility(View.VISIBLE);
		lvBoughtCar.setVisibility(View.GONE);
		mFailText.setText("访问服务器失败");
		mFailImg.setImageResource(R.drawable.icon_fail);
		btnRefresh.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page 1 and replaces the list contents.
		mPageIndex = 1;
		getHistory(false);
		lvBoughtCar.stopRefreshAndLoad();
	}

	@Override
	public void onLoadMore() {
		// The page index advances before the request, and the results are appended to the existing
		// rows.
		mPageIndex++;
		getHistory(true);
	}

}
