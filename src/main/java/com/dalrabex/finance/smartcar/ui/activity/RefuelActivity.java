/*
 * Shows a refuel-card recharge screen that loads three things at once: the recharge amounts, the
 * user's refuel cards, and the banners. It shows a loading, failure or content view depending on
 * how those calls end. Each callback reports to check(), which counts successes in mSuccessCount
 * and shows the content view on the third. Once mFail is set, each report shows the server-failure
 * view instead. Tapping a grid item records the chosen amount, and the pay button passes the
 * current card and amount to the order screen. An OK result from either card screen reloads only
 * the cards, with the counter preset so that this single report completes it.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.RechargeMoneyAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.MyRefuelCard;
import com.dalrabex.finance.smartcar.model.RechargeMoney;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.MyScollView;
import com.dalrabex.finance.smartcar.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RefuelActivity extends BaseActivity {
	@Bind(R.id.mscv_refuel)
	MyScollView myScollView;
	@Bind(R.id.tv_my_refuel_card_name)
	TextView tvCardName;
	@Bind(R.id.tv_my_refuel_card_number)
	TextView tvCardNo;
	@Bind(R.id.iv_my_refuel_card)
	ImageView ivMyCard;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTittle;
	@Bind(R.id.img_header_back)
	ImageView ivBack;
	@Bind(R.id.carouse_refuel)
	CarouselView mCarouselView;	
	@Bind(R.id.fail)
	View mFailView;// 错误页面
	@Bind(R.id.loading)
	View mLoadingView;// loading页面
	@Bind(R.id.txt_fail_content)
	TextView mFailText;// 错误提示
	@Bind(R.id.btn_refresh)
	Button btnRefresh;// 重试加载
	@Bind(R.id.img_fail)
	ImageView mFailImg;
	@Bind(R.id.rl_success)
	RelativeLayout rlSuccess;// 成功页面
	@Bind(R.id.gridView_refuel)
	NoScrollGridView gridView;
	/**
	 * The same list object is given to the adapter and read by position in the grid's click
	 * handler. Amounts are appended to it when they load.
	 */
	private List<RechargeMoney> mList;
	private RechargeMoneyAdapter reAdapter;

	/**
	 * When it reaches 3, all three requests from initAllData have reported without failure.
	 */
	private int mSuccessCount;// 请求成功的次数
	/**
	 * Set by any failed call or by a recharge response whose code is not 1. Until initAllData
	 * clears it again, every check() shows the failure view.
	 */
	private boolean mFail;

	private static final String EXTRA_ADD_CARD = "addCardFromRefuelActivity";
	private static final String EXTRA_SEE_MY_CARD = "addCardFromRefuelActivity";
	/**
	 * These request codes open the two card screens. onActivityResult does not tell them apart and
	 * reacts only to RESULT_OK.
	 */
	private static final int TO_ADD_CARD = 0x11;
	private static final int TO_SEE_CARD = 0x22;
	/**
	 * Holds the selected amount, which defaults to the first loaded amount. It stays null until
	 * amounts arrive and is passed to the order screen unchanged.
	 */
	private RechargeMoney rechargeMoney;
	private MyRefuelCard myRefuelCard;
	/**
	 * Holds the cards from the last card query. Whether it is empty decides which card screen the
	 * card row opens.
	 */
	private List<MyRefuelCard> listAll;
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_refuel);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			// Translucent status bar
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// Lay the content out behind the status bar
			Window window1 = getWindow();
			window1.getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	@Override
	protected void getData() {
		// listAll must exist before initAllData, because getMyRefuelCard clears it and onClick
		// reads its size.
		listAll = new ArrayList<MyRefuelCard>();
		ivBack.setVisibility(View.VISIBLE);
		tvHeaderTittle.setText(getResources().getString(R.string.car_refuel_and_recharge));
		mCarouselView.setParentScrollView(myScollView);
		mList = new ArrayList<RechargeMoney>();		
		reAdapter = new RechargeMoneyAdapter(context, mList,R.layout.item_recharge_money);
		gridView.setAdapter(reAdapter);
		// The loading view stays up until check() replaces it with the content or failure view.
		loading();
		initAllData();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes mList directly, since the adapter was built on that list.
				rechargeMoney = mList.get(position);
				reAdapter.select(mList.get(position));
			}
		});

	}
	/**
	 * Clears the failure flag and the counter, then fires the three requests. Each request
	 * rechecks connectivity itself. When offline, it shows the no-network view and sends nothing.
	 */
	private synchronized void initAllData() {
		if (NetUtil.isConnnected(context)) {
			mFail = false;
			mSuccessCount = 0;
			// 充值
			getRechargeMoney();
			// 加油卡
			getMyRefuelCard();
			// 获取banner
			getBanner();
		} else {
			noWifiView();
		}

	}
	@Override
	protected void showContent() {
	}

	@OnClick({R.id.btn_more_use_car_serve, R.id.img_header_back, R.id.rl_my_refuel_card,
			R.id.btn_car_refuel_pay_record, R.id.btn_pay_right_now,R.id.tv_know_more_refuel_msg})
	public void onClick(View view) {
		switch (view.getId()) {
		// This case falls through to the back-arrow case, so both buttons close the screen.
		case R.id.btn_more_use_car_serve:
		case R.id.img_header_back:
			finish();
			break;
		case R.id.btn_car_refuel_pay_record:
			Intent intentRecord = new Intent(this, OrderActivity.class);
			startActivity(intentRecord);
			break;
		case R.id.rl_my_refuel_card:
			// While the card query is still in flight the list is empty, so a tap then opens the
			// add-card screen.
			if (listAll.size() == 0) {
				Intent itntAddCard = new Intent(this,
						AddRefuelCardActivity.class);
				itntAddCard.setAction(EXTRA_ADD_CARD);
				startActivityForResult(itntAddCard, TO_ADD_CARD);
			} else {

				Intent itntMyCard = new Intent(this,
						MyRefuelCardActivity.class);
				itntMyCard.setAction(EXTRA_SEE_MY_CARD);
				startActivityForResult(itntMyCard, TO_SEE_CARD);
			}

			break;
			
		case R.id.btn_pay_right_now:			
			// Either extra may be null if its data has not loaded yet or the user has no card.
			Intent intentPay = new Intent(this, ComitRefuelOrderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("myRefuelCard", myRefuelCard);
			bundle.putSerializable("rechargeMoney", rechargeMoney);
			intentPay.putExtras(bundle);
			startActivity(intentPay);
			break;
		case R.id.tv_know_more_refuel_msg:
			// Opens a fixed help page in WebActivity, using the same title and url extras as the
			// banner clicks.
			Intent intent = new Intent(context,WebActivity.class);
			intent.putExtra("title", "加油充值常见问题");
			intent.putExtra("url", "https://www.baidu.com/");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	/*** 获取banner数据* */
	private void getBanner() {
		if (NetUtil.isConnnected(context)) {
			Call<Result<List<Banner>>> bannerCall = Http.getService()
					.getBanners(Http.getParams(null));
			bannerCall.enqueue(new Callback<Result<List<Banner>>>() {

				@Override
				public void onResponse(Response<Result<List<Banner>>> response,
						Retrofit retrofit) {
					// The callback returns before touching any view once the activity is destroyed
					// or the response is missing.
					if (isDestroy||response == null) {
						return;
					}
					Result<List<Banner>> result = response.body();
					if (result == null) {
						return;
					}
					Log.i("张三", "首页banner：" + result.toString());
					List<Banner> list = result.Item != null ? result.Item : new ArrayList<Banner>();
					List<Banner> bannerShow = new ArrayList<Banner>();
					// check() runs before the filtering below, so a response with no displayable
					// banners still counts as a success.
					check();
					for (Banner banner : list) {
						// Only type 5 banners with a non-empty image are shown. For example, from
						// types [5, 3, 5 without an image] one banner survives.
						if (banner.getiType() == 5
								&& !TextUtils.isEmpty(banner.getsImage())) {
							bannerShow.add(banner);
						}

					}

					// The carousel is started only when at least one banner qualifies. Otherwise
					// it stays empty.
					if (bannerShow.size() > 0) {
						mCarouselView.addAllImage(bannerShow);
						mCarouselView.start(new CarouselView.IItemClickListener() {
							@Override
							public void onClick(View v, Banner banner, int position) {
								// A banner with no URL ignores the click.
								if (banner == null
										|| TextUtils.isEmpty(banner.getsUrl())) {
									return;
								}
								Intent intent = new Intent(context,
										WebActivity.class);
								intent.putExtra("title", banner.getsTitle());
								intent.putExtra("url", banner.getsUrl());
								startActivity(intent);
							}
						});
					}
				}

				@Override
				public void onFailure(Throwable t) {
					mFail = true;
					check();
				}
			});
		}

	}

	/** 获取充值包数据 **/
	private void getRechargeMoney() {
		if (NetUtil.isConnnected(context)) {
			Call<Result<List<RechargeMoney>>> callMoney = Http.getService()
					.getRechargeMoney(Http.getParams(null));
			callMoney.enqueue(new Callback<Result<List<RechargeMoney>>>() {

				@Override
				public void onFailure(Throwable arg0) {
					mFail = true;
					check();
				}

				@Override
				public void onResponse(
						Response<Result<List<RechargeMoney>>> response,
						Retrofit arg1) {
					if (response == null) {
						return;
					}
					Result<List<RechargeMoney>> result = response.body();
					if(result==null){
						return;
					}
						Log.i("H2", "充值面额"+result.toString());
					List<RechargeMoney> list = result.Item;
					// ResultCode 1 counts as a success and fills the grid. Any other code marks
					// the whole load as failed.
					switch (result.ResultCode) {
					case 1:
						check();
						if (list != null && list.size() > 0) {
							mList.addAll(list);
							// Preselects the first amount, so pay has an amount even if the user
							// never taps the grid.
							rechargeMoney = mList.get(0);						
							reAdapter.select(rechargeMoney);
						}
						break;
					default:
						mFail = true;
						check();
						break;
					}
				}
			});
		}
	}

	/** 查询我的加油卡 **/
	private void getMyRefuelCard() {
		if (NetUtil.isConnnected(context)) {
			// The old cards and selection are dropped before querying, so a reload cannot keep a
			// stale card.
			listAll.clear();
			myRefuelCard=null;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("lId", 0);
			map.put("sUserNo", SPUtil.getUseNo(context));
			Call<Result<List<MyRefuelCard>>> callCard = Http.getService()
					.queryRefuelCard(Http.getParams(map));
			callCard.enqueue(new Callback<Result<List<MyRefuelCard>>>() {

				@Override
				public void onFailure(Throwable arg0) {
					mFail = true;
					check();
				}

				@Override
				public void onResponse(
						Response<Result<List<MyRefuelCard>>> response,
						Retrofit arg1) {
					if (response == null) {
						return;
					}
					Result<List<MyRefuelCard>> result = response.body();
					if(result==null){
						return;
					}
						// check() runs before the code is examined, so any response body counts as
						// a success. A code other than 1 only switches the row to the add-card
						// prompt.
						check();
						switch (result.ResultCode) {
						case 1:
							List<MyRefuelCard> list = result.Item;
							// A code of 1 with an empty list leaves the card row views unchanged.
							if (list != null) {
								if (list.size() > 0) {
									Log.i("H2", "我的加油卡"+list.toString());
									listAll.addAll(list);
									// A saved default-card index past the list falls back to the
									// first card.
									int defaultIndex = SPUtil.getMyDefaultRefuelCard(getApplicationContext());
									if (defaultIndex >= listAll.size()) {
										defaultIndex = 0;
									}
									myRefuelCard = listAll.get(defaultIndex);
									// Types 1 and 2 select the two brand images. Any other type
									// keeps the image already shown.
									if (myRefuelCard.getiCardType() == 1) {
										ivMyCard.setImageResource(R.drawable.sinopec);
									} else if (myRefuelCard.getiCardType() == 2) {
										ivMyCard.setImageResource(R.drawable.petrochina);
									}
									tvCardName
											.setText(myRefuelCard
													.getsCardName());
									// Concatenation converts the card number into text before it
									// is displayed.
									tvCardNo.setText(myRefuelCard.getlCardNo()
											+ "");
								}								
							} 
							break;
						default:
							ivMyCard.setImageResource(R.drawable.add_refuel_card);
							tvCardName
									.setText(R.string.add_my_new_car_refuel_card);
							tvCardNo.setText(R.string.add_my_new_car_refuel_card_then_recharge);
							break;
						}
				}
			});
		}

	}

	/** 检查所有数据是否加载成功 **/
	private void check() {
		// Example: three clean reports count 1, 2, then 3, which shows the content view and resets
		// the counter to 0. If the first call fails, the failure view shows at once, and the later
		// successes keep showing it because mFail stays set.
		if (mFail) {
			noServiceView();
			mSuccessCount = 0;
		} else {
			mSuccessCount++;
			if (mSuccessCount == 3) {
				mSuccessCount = 0;
				successView();
			}
		}
	}

	// 加载时试图
	private void loading() {
		// Hides both the failure and success containers so that only the loading view is visible
		// while requests run.
		mFailView.setVisibility(View.GONE);
		rlSuccess.setVisibility(View.GONE);
		btnRefresh.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
	}

	// 成功时视图
	private void successView() {
		// Leaves the refresh button as it is and switches only the three containers.
		rlSuccess.setVisibility(View.VISIBLE);
		mFailView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.GONE);
	}

	// 没网络视图
	private void noWifiView() {
		// The no-network image is set, but its visibility is not forced as it is in noServiceView.
		mFailView.setVisibility(View.VISIBLE);
		rlSuccess.setVisibility(View.GONE);
		mFailText.setText("您的网络好像不太给力，请稍后再试");
		mFailImg.setImageResource(R.drawable.icon_no_wifi);
		btnRefresh.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
	}

	// 没服务器视图
	private void noServiceView() {
		// A failure can come from any of the three requests. This view may be set again by later
		// reports.
		mFailView.setVisibility(View.VISIBLE);
		rlSuccess.setVisibility(View.GONE);
		mFailText.setText("访问服务器失败");
		mFailImg.setVisibility(View.VISIBLE);
		mFailImg.setImageResource(R.drawable.icon_fail);
		btnRefresh.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Presetting the counter to 2 means the card query's single check() reaches 3 and
			// shows the content view. If mFail is still set, the failure view shows instead.
			mSuccessCount = 2;
			getMyRefuelCard();
		}
	}
}
