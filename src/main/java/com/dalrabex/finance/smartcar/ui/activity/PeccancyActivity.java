/*
 * Shows the traffic-violation query screen for one car: its summary, a banner carousel and a paged
 * list of violations. initData sets up the views and the broadcast receiver, then loadData fetches
 * the banners and chooses a car, taken from the launching intent or the first car the server
 * returns for the user. bindCarInfo fills the summary and resets paging, and queryPeccancyCarInfo
 * loads pages into the adapter list while splitting the items into payable and non-payable lists.
 * Pull-to-refresh and load-more drive mPageIndex, and the shared counter canDealPeccancy decides
 * whether the quick-pay entry starts a payment order.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.PeccancyAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.model.PeccancyInfo;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * 违章查缴界面
 * 
 */
public class PeccancyActivity extends BaseLoadActivity implements XListView.IXListViewListener {

	@Bind(R.id.txt_pay_quickly)
	TextView mPayQuickly;
	@Bind(R.id.txt_fail_content)
	TextView mFailText;
	@Bind(R.id.btn_refresh)
	Button btnRefresh;
	@Bind(R.id.tv_header_title)
	TextView mTitle;
	/**
	 * Its clickability is switched by queryPeccancyCarInfo according to the payable count; onClick
	 * checks that count again before paying.
	 */
	@Bind(R.id.lLayout_pay_quicklyss)
	View llquickly;
	@Bind(R.id.txt_untreated_peccancy_count)
	TextView mUntreatedCount;// 未处理违章条数
	@Bind(R.id.lLayout_peccancy_addCar)
	LinearLayout mAddCarView;
	@Bind(R.id.fail)
	View mFailView;
	@Bind(R.id.txt_peccancy_deduct_marks)
	TextView mDeductMarks;
	@Bind(R.id.txt_car_licence)
	TextView mLicence;
	@Bind(R.id.img_header_back)
	ImageView ivBack;
	@Bind(R.id.img_fail)
	ImageView mFailImg;
	@Bind(R.id.ll_success)
	LinearLayout llSuccess;
	@Bind(R.id.lLayout_peccancy_myCar)
	LinearLayout mPeccancyView;
	@Bind(R.id.loading)
	View mLoadingView;
	@Bind(R.id.xlist_peccancy_infos)
	XListView mPeccancyInfoListView;
	@Bind(R.id.txt_peccancy_fine)
	TextView mFine;
	@Bind(R.id.carouse_peccancy)
	CarouselView mBanner;
	@Bind(R.id.txt_peccancy_manage)
	TextView mManageCar;
	@Bind(R.id.lLayout_no_peccancy)
	LinearLayout mNoPeccancyView;

	/**
	 * 违章广播实现接口刷新
	 */
	public static final String REFRESH = "refresh";

	/**
	 * Filled by showPeccancyCar from the server response; only its first entry is used, as the
	 * default car.
	 */
	private List<PeccancyCarInfo> listCarInfo; // 违章车辆信息

	/**
	 * Comes from the "carInfo" intent extra, the first server car or a MyPeccancyCarActivity
	 * result, and is sent out again as "_CarInfo".
	 */
	private PeccancyCarInfo defaCarInfo;// 默认车辆

	private PeccancyAdapter mPeccancyAdapter;// 适配器

	/**
	 * Passed to the PeccancyAdapter constructor; each page changes it in place and then calls
	 * notifyDataSetChanged, and it holds every loaded item, payable or not.
	 */
	private ArrayList<PeccancyInfo> mPeccancyInfos;// 违章信息集合

	/**
	 * Holds at most 99 payable items even when more are counted; together with the other list it
	 * is sent to the payment order screen.
	 */
	private ArrayList<PeccancyInfo> mPeccancyInfosCanDeal;// 可处理违章信息集合

	private ArrayList<PeccancyInfo> mPeccancyInfosCannotDeal;// 不可处理违章信息集合

	private LayoutInflater mInflater;

	private View mListViewHeader;

	/**
	 * Set to 1 by bindCarInfo and onRefresh and raised by one in onLoadMore, in each case before
	 * queryPeccancyCarInfo reads it.
	 */
	private int mPageIndex = 1; // 违章信息页数

	private String sCarName;// 车牌号

	/**
	 * Counts every payable item across the loaded pages, including those past the 99 kept in the
	 * list, and is reset only when page 1 is queried.
	 */
	private int canDealPeccancy = 0;// 记录可处理的违章条数

	@Override
	protected int getContentView() {
		return R.layout.activity_peccancy;
	}

	@Override
	@SuppressLint("InflateParams")
	protected void initData() {
		// The receiver is registered before the first load, so a REFRESH broadcast sent after this
		// point reruns loadData.
		IntentFilter filter = new IntentFilter();
		filter.addAction(REFRESH);
		registerReceiver(mReceiver, filter);// 注册广播接收
		loading();
		mInflater = LayoutInflater.from(context);
		mTitle.setText("违章查缴");
		setLoadTitle(mTitle.getText().toString());
		listCarInfo = new ArrayList<>();
		// Inflated without a parent and added as the list header before initPeccancyInfos sets the
		// adapter.
		mListViewHeader = mInflater.inflate(R.layout.header_xlistview_peccancy, null, false);
		mPeccancyInfoListView.addHeaderView(mListViewHeader);
		initPeccancyInfos();
		loadData();
	}

	/**
	 * The banner and car requests are made only when there is a connection; otherwise noNetView is
	 * shown and nothing is fetched. initData, the receiver, failRefresh and result code 22 all
	 * come here.
	 */
	private void loadData() {
		if (NetUtil.isConnnected(context)) {
			showBanner();
			showPeccancyCar();
		} else {
			noNetView();
		}
	}

	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("FXT", "违章广播接收");
			loadData();
		}
	};

	/***
	 * 装载违章信息
	 */
	public void initPeccancyInfos() {
		mPeccancyInfos = new ArrayList<>();
		mPeccancyInfosCanDeal = new ArrayList<>();
		mPeccancyInfosCannotDeal = new ArrayList<>();
		mPeccancyAdapter = new PeccancyAdapter(context, mPeccancyInfos, R.layout.item_peccancy_data);
		// Load-more stays off until a page response shows that more pages remain.
		mPeccancyInfoListView.setPullLoadEnable(false);
		mPeccancyInfoListView.setXListViewListener(this);
		mPeccancyInfoListView.setAdapter(mPeccancyAdapter);

		mPeccancyInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A position that yields no PeccancyInfo opens nothing; otherwise the item's id
				// goes to PeccancyDetail under "peccancyDetail".
				PeccancyInfo info = (PeccancyInfo) parent.getItemAtPosition(position);
				if (info != null) {
					Log.i("FKH", "info" + info.toString());
					Intent intentDetail = new Intent(PeccancyActivity.this.context, PeccancyDetail.class);
					intentDetail.putExtra("peccancyDetail", info.getlId());
					startActivity(intentDetail);
				}
			}
		});
	}

	/**
	 * 加载Banner
	 */
	private void showBanner() {

		Call<Result<List<Banner>>> call = Http.getService().getBanners(Http.getParams(null));
		call(call, new IBack<List<Banner>>() {

			@Override
			void success(Result<List<Banner>> result) {
				List<Banner> list = result.Item;
				final List<Banner> bannerShow = new ArrayList<Banner>();

				// 获取有效违章轮播图
				for (Banner banner : list) {
					// Only banners of type 6 with a non-empty image are shown; for example, from
					// banners of types 6, 6 and 2 where one type-6 banner has no image, just one
					// is kept.
					if (banner.getiType() == 6 && !TextUtils.isEmpty(banner.getsImage())) {
						bannerShow.add(banner);
					}
				}

				mBanner.addAllImage(bannerShow);
				mBanner.start(new CarouselView.IItemClickListener() {
					@Override
					public void onClick(View v, Banner banner, int position) {
						if (banner != null) {
							Log.i("bannerUrl", String.valueOf(banner.getsUrl()));
							// This exact URL and an empty one both make the tap do nothing.
							if ("http://ProductRelease".equals(banner.getsUrl())) {
								return;
							}
							if (TextUtils.isEmpty(banner.getsUrl())) {
								return;
							}
							try {
								// The checks below run in order and the first match wins, so a URL
								// containing both "WeiZhang" and "SellCar" shows fragment 1. Any
								// exception in this block, from the cast or from a null parent in
								// the first two branches, is caught below and only logged.
								UsedCarActivity parentActivity = (UsedCarActivity) AppManager.getAppManager().getActivity(UsedCarActivity.class);
								if (Tools.containsString(banner.getsUrl(), "WeiZhang")) {
									parentActivity.showFragment(1);
								} else if (Tools.containsString(banner.getsUrl(), "MaiChe")) {
									parentActivity.showFragment(2);
								} else if (Tools.containsString(banner.getsUrl(), "SellCar")) {
									Intent intent = new Intent(PeccancyActivity.this.context, SellCarActivity.class);
									PeccancyActivity.this.startActivity(intent);
								} else if(Tools.containsString(banner.getsUrl(), "AllSelect")){
									Intent intent = new Intent(PeccancyActivity.this.context, UseCarActivity.class);
									PeccancyActivity.this.startActivity(intent);
								} else {
									Intent intent = new Intent(PeccancyActivity.this.context, WebActivity.class);
									intent.putExtra("title", banner.getsTitle());
									if (Tools.containsString(banner.getsUrl(), "zhqc_financial")) {
										// For URLs containing "zhqc_financial", the user id and
										// device id from SPUtil are appended as further query
										// parameters joined with "&".
										intent.putExtra("url", banner.getsUrl() + "&UserId=" + SPUtil.getUserId(PeccancyActivity.this.context) + "&EquipmentNo=" + SPUtil.getDeviceId(PeccancyActivity.this.context));
									} else {
										intent.putExtra("url", banner.getsUrl());
									}
									PeccancyActivity.this.startActivity(intent);
								}

							} catch (Exception e) {
								Log.i("HY", "跳转BannerWebActivity未知异常");
							}

						}
					}
				});
			}

			@Override
			void fail() {
				noServiceView();
			}
		});
	}

	/**
	 * 显示违章车辆
	 */
	private void showPeccancyCar() {

		// A car from the intent skips the server query and leaves listCarInfo untouched, so
		// returning from AddCarActivity binds that same car again.
		if (getIntent().getSerializableExtra("carInfo") != null) {
			defaCarInfo = (PeccancyCarInfo) getIntent().getSerializableExtra("carInfo");
			bindCarInfo(defaCarInfo);
		} else {
			// Cleared before the request so the list holds only the latest response's cars.
			listCarInfo.clear();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sUserNo", SPUtil.getUseNo(context.getApplicationContext()));

			Call<Result<List<PeccancyCarInfo>>> peccancyCarCall = Http.getService().queryPeccancyCar(Http.getParams(params));
			call(peccancyCarCall, new IBack<List<PeccancyCarInfo>>() {

				@Override
				void success(Result<List<PeccancyCarInfo>> result) {
					// A non-empty list binds its first car; an empty one shows the add-car layout
					// instead.
					if (result.Item.size() > 0) {
						// 有车辆显示违章内容
						listCarInfo.addAll(result.Item);
						defaCarInfo = listCarInfo.get(0);
						bindCarInfo(defaCarInfo);
						Log.i("H2", defaCarInfo.toString());
					} else {// 没有车添加车辆
						showAddCarView();
					}
				}

				@Override
				void noDate() {
					showContent();
					showAddCarView();
				}

				@Override
				void fail() {
					noServiceView();
				}
			});
		}
	}

	/**
	 * 绑定车辆信息
	 * 
	 * @param defaCarInfo
	 */
	protected void bindCarInfo(PeccancyCarInfo defaCarInfo) {
		// sCarName has to be set here because queryPeccancyCarInfo sends it as "sCarNum". A null
		// plate or fine shows "--"; otherwise a fine of 200 becomes "200" with the whole text
		// colored orange_app.
		sCarName = defaCarInfo.vehicleNum;// 全局变量车辆名字
		mLicence.setText(sCarName == null ? "--" : defaCarInfo.vehicleNum);
		SpannableString fineSpan = new SpannableString(defaCarInfo.money == null ? "--" : defaCarInfo.money + "");
		Log.i("H2", "fineSpan" + fineSpan);
		fineSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_app)), 0, fineSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mFine.setText(fineSpan);
		// Score and unprocessed count become text by string concatenation and are colored the same
		// way over their full length.
		SpannableString deductMarksSpan = new SpannableString(defaCarInfo.score + "");
		deductMarksSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_app)), 0, deductMarksSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mDeductMarks.setText(deductMarksSpan);
		SpannableString untreatedCountSpan = new SpannableString(defaCarInfo.unprocessCount + "");
		untreatedCountSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_app)), 0, untreatedCountSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mUntreatedCount.setText(untreatedCountSpan);
		mPageIndex = 1; // a newly bound car starts from its first page
		queryPeccancyCarInfo();// 获取车牌号后查询被查机辆信息
	}

	/**
	 * 查询车牌信息
	 */
	private void queryPeccancyCarInfo() {

		// Page 1 resets both lists and the counter; a later page from onLoadMore adds to them.
		showPeccancyView();
		if (mPageIndex == 1) {
			mPeccancyInfosCanDeal.clear();
			mPeccancyInfosCannotDeal.clear();
			canDealPeccancy = 0;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PageIndex", mPageIndex);
		map.put("sCarNum", sCarName);
		Call<Result<List<PeccancyInfo>>> call = Http.getService().queryPeccancyInfo(Http.getParams(map));
		call(call, new IBack<List<PeccancyInfo>>() {
			@Override
			void success(Result<List<PeccancyInfo>> result) {

				showContent();
				showPeccancyInfo();
				// Ends any pull-to-refresh or load-more indicator before the new items are added.
				mPeccancyInfoListView.stopRefreshAndLoad();
				List<PeccancyInfo> listAll = result.Item;// 违章信息集合
				for (PeccancyInfo peccancyInfo : listAll) {
					if (peccancyInfo.getiBusStatus() == 2) { // 2为可处理
						canDealPeccancy++;
						// Items past the 99th payable one still raise the counter but are not
						// kept; for example, 120 payable items give a count of 120 and a list of
						// 99.
						if (canDealPeccancy <= 99) {
							mPeccancyInfosCanDeal.add(peccancyInfo);
						}
					} else {
						mPeccancyInfosCannotDeal.add(peccancyInfo);
					}
				}

				// Decides whether another page may be pulled: with PageCount 3, page 3 stops
				// load-more while page 1 enables it. A zero PageCount or an empty page also stops
				// it, with the argument depending on whether PageCount exceeds 1.
				if (mPageIndex == result.PageCount || result.PageCount == 0 || listAll.size() == 0) {

					if (result.PageCount > 1) {
						mPeccancyInfoListView.stopAndCannotLoadMore();
					} else {
						mPeccancyInfoListView.stopAndCannotLoadMore(false);
					}
				} else {
					mPeccancyInfoListView.setPullLoadEnable(true);
				}
				Log.i("H2", listAll.toString());
				// Page 1 replaces the adapter list and a later page is appended to it.
				if (mPageIndex == 1) {
					mPeccancyInfos.clear();
				}
				mPeccancyInfos.addAll(listAll);// 适配器添加
				mPeccancyAdapter.notifyDataSetChanged();
				Log.i("H2", "peccancyInfo" + canDealPeccancy);
				// This branch only enables quick pay; turning it gray and unclickable happens in
				// noDate.
				if (canDealPeccancy > 0) { // 有可缴违章，缴全款可点击
					mPayQuickly.setTextColor(context.getApplicationContext().getResources().getColor(R.color.orange_app));
					llquickly.setClickable(true);
				}
			}

			@Override
			void fail() {
				noServiceView();
			}

			@Override
			void noDate() {
				showContent();
				noPeccancyInfo();
				// The counter covers all pages loaded so far; for page 1 it was reset before the
				// request, so a first page with no data disables quick pay.
				if (canDealPeccancy <= 0) { // 如果没有显示违章信息，缴全款不能点击
					mPayQuickly.setTextColor(context.getApplicationContext().getResources().getColor(R.color.gray_light));
					llquickly.setClickable(false);
				} else {
					mPayQuickly.setTextColor(context.getApplicationContext().getResources().getColor(R.color.orange_app));
					llquickly.setClickable(true);
				}
			}
		});

	}

	/**
	 * 显示添加车辆布局
	 */
	private void showAddCarView() {
		// The add-car and violation layouts are shown one at a time.
		mAddCarView.setVisibility(View.VISIBLE);
		mPeccancyView.setVisibility(View.GONE);
	}

	/**
	 * 显示违章布局
	 */
	private void showPeccancyView() {
		mAddCarView.setVisibility(View.GONE);
		mPeccancyView.setVisibility(View.VISIBLE);
	}

	/**
	 * 无违章信息
	 */
	private void noPeccancyInfo() {
		mPeccancyInfoListView.setVisibility(View.GONE);
		mNoPeccancyView.setVisibility(View.VISIBLE);
	}

	/**
	 * 有违章信息
	 */
	private void showPeccancyInfo() {
		mPeccancyInfoListView.setVisibility(View.VISIBLE);
		mNoPeccancyView.setVisibility(View.GONE);
	}

	@OnClick({ R.id.lLayout_myCar, R.id.img_peccancy_addCar, R.id.lLayout_pay_quicklyss, R.id.img_header_back })
	public void onClick(View view) {
		// Request codes 17 and 144 are matched in onActivityResult.
		Intent intent;
		switch (view.getId()) {
		case R.id.img_header_back:
			onBackPressed();
			break;
		case R.id.lLayout_myCar: // 查看我的车辆
			intent = new Intent(context, MyPeccancyCarActivity.class);
			intent.putExtra("_CarInfo", defaCarInfo);
			startActivityForResult(intent, 17);
			break;
		case R.id.lLayout_pay_quicklyss: // 快速缴款
			// Pays only when the payable count is above 0 and SPUtil has a user number; without a
			// user number the login screen opens instead. The "创建订单中" dialog shown here is closed
			// in onStop.
			if (canDealPeccancy > 0) {
				if (!Tools.isEmpty(SPUtil.getUseNo(context))) {
					ShowLoadingDialogUtil.showLoadingDialog(context, "创建订单中", false);
					Intent intentQuick = new Intent(context, PeccancyPaymentOrderActivity.class);
					// Both ArrayLists go through putExtra(String, Serializable), so their items
					// are serialized into the intent.
					intentQuick.putExtra("canDeal", mPeccancyInfosCanDeal);
					intentQuick.putExtra("cannotDeal", mPeccancyInfosCannotDeal);
					intentQuick.setAction("payAllQuick"); // 一次性全缴
					startActivity(intentQuick);
				} else {
					Intent intentLogin = new Intent(context, LoginActivity.class);
					startActivity(intentLogin);
				}
			} else {
				show("暂无可缴违章");
			}
			break;
		case R.id.img_peccancy_addCar: // 添加车辆
			intent = new Intent(context, AddCarActivity.class);
			startActivityForResult(intent, 144);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A result code of 0 is set only when the screen was launched with action
		// "seePeccancyFromMyCar".
		if (getIntent().getAction() != null && getIntent().getAction().equals("seePeccancyFromMyCar")) {
			setResult(0);
		}
		finish();
		super.onBackPressed();
	}

	@Override
	public void onRefresh() {
		mPageIndex = 1;
		queryPeccancyCarInfo();
	}

	@Override
	public void onLoadMore() {
		// The index is advanced before the request, so the query asks for the next page and its
		// items are appended to the lists.
		mPageIndex += 1;
		queryPeccancyCarInfo();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("H2", "resultCode" + resultCode);
		switch (requestCode) {
		case 17:
			// Result 100 binds the car from "_peccancyCarKey" and result 22 reloads everything;
			// request 144 reruns the car lookup whatever the result code is.
			if (resultCode == 100) {
				defaCarInfo = (PeccancyCarInfo) data.getSerializableExtra("_peccancyCarKey");
				bindCarInfo(defaCarInfo);
			} else if (resultCode == 22) {
				loadData();
			}
			break;
		case 144:
			showPeccancyCar();
			break;
		}
	}

	@Override
	protected void failRefresh() {
		// Reloads through loadData, which checks the connection again first.
		loadData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the loading dialog that quick pay opened before starting the order screen.
		ShowLoadingDialogUtil.closeLoadingDialog();
	}

}
