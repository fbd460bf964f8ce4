/*
 * Shows the user's bought orders as a paged XListView. mPageIndex and mOrderList are shared state:
 * onResume and pull-to-refresh reset the page to 1 and replace the list, while load-more raises
 * the page and appends. getOrders requests that page for the stored user id and, in its callback,
 * fills the list, turns load-more on or off against PageCount, and toggles between the list and
 * the failure view. Tapping a row opens OrderDetailActivity with that order's id and current
 * price.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.OrderAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.OrderList;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 买车管理
 */
public class BoughtManageActivity extends BaseActivity implements XListView.IXListViewListener{

	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;

	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.lv_bought_car)
	XListView lvBoughtCar;
	// 订单集合
	private List<OrderList> mOrderList;

	/**
	 * Adapter over the same mOrderList instance, so it sees changes once notifyDataSetChanged is
	 * called.
	 */
	private OrderAdapter mOrderAdapter;

	// 列表页码
	private int mPageIndex = 1;
	
	/**
	 * Shown in place of the list when there is nothing to display.
	 */
	@Bind(R.id.fail)
	View mFailView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_bought_manage);
	}

	@Override
	protected void getData() {
		tvHeaderTitle.setText(R.string.title_bought_manage);
		// The list is created once and later cleared or appended, never replaced, so the adapter
		// keeps pointing at it.
		mOrderList = new ArrayList<OrderList>();
		mOrderAdapter = new OrderAdapter(this, mOrderList,
				R.layout.item_order_list_listview);
		lvBoughtCar.setAdapter(mOrderAdapter);
		
		// Load-more stays off until a response shows there are more pages.
		lvBoughtCar.setPullLoadEnable(false);
		lvBoughtCar.setXListViewListener(BoughtManageActivity.this);
		lvBoughtCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(BoughtManageActivity.this,OrderDetailActivity.class);
				// Clicked positions are shifted down by one to index mOrderList, so position 1
				// maps to the first order.
				intent.putExtra("orderId", mOrderList.get(position-1).getOrderId()); 
				intent.putExtra("orderPrice", mOrderList.get(position-1).getsCurrentPrice()); 
				startActivity(intent);
			}
		});
	}

	/**
	 * 获取订单列表
	 */
	private void getOrders(final boolean bAdd) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("iPageIndex", mPageIndex);
		// The page number and the user id from SPUtil form the request.
		map.put("sUserId", SPUtil.getUserId(context));
		Call<Result<List<OrderList>>> call = Http.getService().getOrderList(Http.getParams(map));
		call.enqueue(new retrofit.Callback<Result<List<OrderList>>>() {
			@Override
			public void onResponse(
					Response<Result<List<OrderList>>> response,
					Retrofit retrofit) {
				if (isDestroy) {
					return;
				} 
				Result<List<OrderList>>  orderList=response.body();
				// Ends both the refresh and load-more indicators whatever the outcome.
				lvBoughtCar.stopRefreshAndLoad();
				if(response != null){
					Result<List<OrderList>> result = response
							.body();
					if (result != null) {
						Log.i("请求信息", "result.toString()：" + result.toString());
						// A refresh clears old rows first, so page 1 replaces them; a load-more
						// keeps them and appends.
						if (!bAdd) {
							mOrderList.clear();
						}
						switch (result.ResultCode) {
						// Example: with PageCount 3, loading page 3 disables further loading,
						// while pages 1 and 2 leave it enabled.
						case 1:
							mOrderList.addAll(result.Item);
							// 如果当前返回页码，==总页数，则设置为不可加载更多
							if (mPageIndex == result.PageCount) {
								lvBoughtCar.stopAndCannotLoadMore();
							} else {
								// 有更多的情况下，允许加载更多
								lvBoughtCar.setPullLoadEnable(true);
							}
							// 请求数据成功，成功view
							successView();
							break;
						// Code 2 stops further loading but shows the no-data view only if no rows
						// are listed, so earlier pages stay visible.
						case 2:
							lvBoughtCar.stopAndCannotLoadMore();
							// 列表中没有数据时，显示无数据view
							if (mOrderList.size() == 0) {
								noDataView();
							}
							break;
						default:
							// Any other result code hides the list and shows the failure view.
							noDataView();
						}
						mOrderAdapter.notifyDataSetChanged();
					}
				}
			
				// 订单集合更新通知
				if (orderList != null && orderList.ResultCode==1) {
				 	Log.i("FXT", "买车管理列表"+orderList.toString());
					mOrderAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Throwable t) {
				Log.i("发布列表错误",String.valueOf(t.getMessage()));
				if (bAdd) {
					// Undoes the page increment from onLoadMore, so a failed load of page 3 leaves
					// mPageIndex at 2 and the next pull asks for page 3 again.
					mPageIndex--;
				}
				lvBoughtCar.stopRefreshAndLoad();
			}
		});
	}

	@OnClick({ R.id.img_header_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_header_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void showContent() {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list reloads from page 1 each time the screen becomes visible again, such as after
		// returning from order details.
		mPageIndex = 1;
		getOrders(false);
	}
	//成功 view
	private void successView() {
		// Shows the list and hides the failure view; noDataView does the reverse.
		lvBoughtCar.setVisibility(View.VISIBLE);
		mFailView.setVisibility(View.GONE);
	}
	//没有数据 view
	private void noDataView() {
		mFailView.setVisibility(View.VISIBLE);
		lvBoughtCar.setVisibility(View.GONE);
	}
	
	// 下拉刷新时，回调
		@Override
		public void onRefresh() {
			// A pull-down refresh restarts from page 1 and replaces the list.
			mPageIndex = 1;
			getOrders(false);
		}

		// 上拉加载更多时，回调
		@Override
		public void onLoadMore() {
			// 页码加1
			mPageIndex++;
			// The incremented page is fetched and appended; on failure the callback rolls the page
			// back.
			getOrders(true);
		}
}
