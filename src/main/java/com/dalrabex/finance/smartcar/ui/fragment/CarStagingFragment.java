/*
 * Runs a car-instalment home screen: a header with a banner carousel and a module grid sits above
 * a paged list of instalment offers, and ads can appear in a pop-up dialog. initAllMembersView
 * builds the views and adapters, then loadNetData asks the server for its current address; on
 * success that handler resets every list and counter and starts four asynchronous requests for
 * banners, modules, offers and ads. The banner, module and offer handlers call check when they get
 * a usable answer, which shows the content after three successes, while a failure sets mFail and
 * shows the error view. List paging runs through XListView callbacks and mPageIndex, and clicks on
 * grid items, banners and ads are routed by substrings of their URL to other screens or a web
 * page.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CommonAdapter;
import com.dalrabex.finance.smartcar.adapter.MyModelGvAdapter;
import com.dalrabex.finance.smartcar.adapter.ViewHolder;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.AdSupernatant;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.LoanApplyStaging;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.ui.activity.InetrialActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.UseCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.WebActivity;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.CircleImageView;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CarStagingFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {
	/**
	 * Type-5 banners that have an image, gathered in initBanner and passed to UseCarActivity when
	 * an "AllSelect" item is clicked.
	 */
	private ArrayList<Banner> carLifeBanner;
	/**
	 * Filled in getModules with modules matching one fixed theme id, and sent to UseCarActivity
	 * like carLifeBanner.
	 */
	private ArrayList<Module> moduleChoicenessList;
	private ArrayList<Module> moduleOwnerServerList;
	CarouselView mCarouselView;
	/**
	 * Created only in isAdSupernatant, inside the ad dialog, so it stays null until an ad list
	 * with images arrives.
	 */
	CarouselView  mAdCarouselView;
	@Bind(R.id.lv_bottom_slide)
	XListView lvBottom;									// 主界面底部展示的XListView
	private MyLvBottomAdapter myLvBottomAdapter;				// lv适配器
	@Bind(R.id.txt_fail_content)
	TextView mFailText;									// 访问失败之后提示的内容
	@Bind(R.id.btn_refresh)								// 重新加载页面
	Button btnRefresh;
	@Bind(R.id.fail)										// 访问失败页面
	View mFailView;
	@Bind(R.id.loading)									// 加载loading界面
	View mLoadingView;
	@Bind(R.id.img_fail)
	ImageView mFailImg;
	GridView gvCenter;									// 中间的表格
	/**
	 * Created in isAdSupernatant only when at least one ad has an image; the banner click handler
	 * tests it for null before cancelling.
	 */
	private Dialog dia;
	private MyModelGvAdapter myGvAdapter;				// gv适配器
	/**
	 * Set by any failed request and read by check; only a successful getService answer clears it
	 * again.
	 */
	private boolean mFail;								// 判断当前页面访问是否失败
	/**
	 * Fed by initBanner, getModules and getStagingListData; loadAdSupernatant never calls check,
	 * so the ad has no effect on when the content appears.
	 */
	private int mSuccessCount;							// 记录每个页面加载成功的次数，等于3时加载成功View
	/**
	 * Reset to 1 by getService's success handler and raised by onLoadMore.
	 */
	private int mPageIndex = 1; 						// 记录页数
	private List<Module> gvCenterList = new ArrayList<Module>();			// 接口的数据源
	private List<LoanApplyStaging> lvBottomList = new ArrayList<LoanApplyStaging>();		// 接口的数据源

	public enum ChooseType {
		CAR_TYPE, BRAND_PRICE
	}
	
	public enum CarConfigType {
		CAR_TYPE, PRICE
	}
	
	@Override
	public int getContentViewId() {
		return R.layout.fragment_car_staging;
	}
	
	@SuppressLint("InlinedApi")
	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
		// 修改沉浸式
		if (Build.VERSION.SDK_INT >= 19) {
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			Window window = getActivity().getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		// initView must come first: initData sets an adapter on gvCenter, which initView assigns.
		initView();
		initData();
	}

	/**
	 * 初始化视图界面
	 */
	private void initView() {		// 加载视图界面
		loading();			
		// 把头布局加入到lvBottom中
		View headerView = View.inflate(getActivity(), R.layout.staging_car_headview, null);
		//加载标题轮播图列表
		mCarouselView = (CarouselView ) headerView.findViewById(R.id.carouse_Staging_Car);
		gvCenter = (GridView) headerView.findViewById(R.id.gv_center_checked);
		// The header carries the carousel and the grid so they scroll with the list; it is added
		// before initData calls setAdapter, which ListView required before API level 19.
		lvBottom.addHeaderView(headerView, null, true);
		// 设置背景透明
		gvCenter.setSelector(new ColorDrawable(Color.TRANSPARENT));
		lvBottom.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// 如果加载失败，设置重新加载按钮
		btnRefresh.setOnClickListener(this);
		// 设置lv的刷新与加载监听
		lvBottom.setXListViewListener(this);
		// Pull-down refresh is off, so paging depends on load-more, which getStagingListData turns
		// on with setPullLoadEnable(true) while pages remain.
		lvBottom.setPullRefreshEnable(false);
		// 设置gv的条目点击事件
		gvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid has its own adapter over gvCenterList, so position indexes that list
				// directly, without the list-view header offset.
				Module module = gvCenterList.get(position);
				if (module != null) {
					// The click is recorded before routing, even when the module has no URL.
					addMoudelClick(module);
					if (!TextUtils.isEmpty(module.getsUrl())) {
						// The first matching substring wins: a URL containing both "MaiChe" and
						// "SellCar" opens fragment 2. The casts require the host activity to be
						// UsedCarActivity.
						if (Tools.containsString(module.getsUrl(), "WeiZhang")) {
							((UsedCarActivity) getActivity()).showFragment(1);
						} else if (Tools.containsString(module.getsUrl(), "MaiChe")) {
							((UsedCarActivity) getActivity()).showFragment(2);
						} else if (Tools.containsString(module.getsUrl(), "SellCar")) {
							Intent mIntent = new Intent(context, SellCarActivity.class);
							startActivity(mIntent);
						} else if (Tools.containsString(module.getsUrl(), "AllSelect")) {
							Intent ilike = new Intent(context,UseCarActivity.class);
							ilike.putParcelableArrayListExtra("moduleChoiceness", moduleChoicenessList);
							ilike.putParcelableArrayListExtra("moduleOwnerServer", moduleOwnerServerList);
							ilike.putParcelableArrayListExtra("carLifeBanner", carLifeBanner);
							// Started from the activity, so the result with request code 0x88
							// arrives in the activity's onActivityResult, not in this fragment.
							getActivity().startActivityForResult(ilike, 0x88);
						} else {
							// 有用车百科中H5页面点击事件
							Intent intentWeb = new Intent(context,WebActivity.class);
							intentWeb.putExtra("title", module.getsTitle());
							// The user id and device id are appended with a leading "&", so the
							// URL needs to already carry a query: "page?a=1" becomes
							// "page?a=1&UserId=…&EquipmentNo=…".
							if (Tools.containsString(module.getsUrl(), "zhqc_financial")) {
								intentWeb.putExtra("url", module.getsUrl() + "&UserId="
										+ SPUtil.getUserId(context)
										+ "&EquipmentNo="
										+ SPUtil.getDeviceId(context));
							} else {
								intentWeb.putExtra("url", module.getsUrl());
							}
							startActivity(intentWeb);
						}
					}
				}
			}
		});
	}
	
	/**** 点击事件统计 ***/
	protected void addMoudelClick(Module module) {
		// Builds a click-statistics map from the module and posts it without waiting; both
		// callbacks are empty, so the answer is ignored.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("iAccessType", AppContext.isLogin() ? 2 : 3);
		if (module != null) {
			// A null URL becomes "", so the contains and getBytes calls below still work.
			String urlWeb = module.getsUrl() == null ? "" : module.getsUrl();
			String urlTittle = module.getsTitle();
			int showType = module.getiShowType();
			// For URLs starting with one fixed address, a logged-in user's stored number is
			// appended as a uid parameter.
			if (urlWeb.contains("http://m.wxb.com.cn/mobile/?channelNo=B10126&channelSite=s01") && AppContext.isLogin() && !TextUtils.isEmpty(SPUtil.getUseNo(context))) {
				urlWeb = urlWeb + "&uid=" + SPUtil.getUseNo(context);
			}
			Log.i("urlWeb", urlWeb);
			// The module's show type is offset by 900, e.g. show type 3 is sent as 903.
			map.put("iAccessModel", showType + 900);
			map.put("sAccessModelName", urlTittle);
			try {
				// Encodes with the platform default charset and decodes as UTF-8, which returns
				// the same text when the default is UTF-8; if the exception is thrown, sAccessUrl
				// is left out of the map.
				map.put("sAccessUrl", new String(urlWeb.getBytes(),"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Log.i("MainActivity", map.toString());
			Log.i("module", module.toString());
			if (NetUtil.isConnnected(context)) {
				Call<Result<String>> call = Http.getService().postMoudleClickCount(Http.getParams(map));
				// 异步执行方式
				call.enqueue(new Callback<Result<String>>() {
					@Override
					public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
					}

					@Override
					public void onFailure(Throwable t) {
					}
				});
			}
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		myGvAdapter = new MyModelGvAdapter(getActivity(), gvCenterList, R.layout.item_gv_staging_center);
		gvCenter.setAdapter(myGvAdapter);
		myLvBottomAdapter = new MyLvBottomAdapter(getActivity(), lvBottomList, R.layout.item_car_staging_bottom);
		lvBottom.setAdapter(myLvBottomAdapter);
		// The three lists below are assigned right after the request starts; getService's success
		// handler clears them, so they must exist before that callback runs.
		loadNetData(false);
		carLifeBanner = new ArrayList<Banner>();
		moduleChoicenessList = new ArrayList<Module>();
		moduleOwnerServerList = new ArrayList<Module>();
	}

	/**
	 * 请求网络数据
	 */
	private synchronized void loadNetData(boolean isLoadMore) {
		if (NetUtil.isConnnected(context)) {
			getService();
			if (!isLoadMore) {
				// A fresh load (isLoadMore false) scrolls back to the top of the list.
				lvBottom.smoothScrollToPosition(0);
			}
		} else {
			// Offline: the list's refresh and load indicators are stopped and the no-network view
			// replaces everything.
			lvBottom.stopRefreshAndLoad();
			noWifiView();
		}
	}

	@Override
	@OnClick({})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_refresh:
			// Repeats the whole load; through getService that resets all lists and counters.
			loading();
			loadNetData(false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {// 刷新
		// Empties the offer list and asks again for the page currently held in mPageIndex.
		lvBottomList.clear();
		getStagingListData();
	}

	/**** 加载更多 ****/
	@Override
	public void onLoadMore() {
		// Moves to the next page before fetching; the success handler appends the results to the
		// existing list.
		mPageIndex ++;
		getStagingListData();
	}

	private void initBanner() {
		if (NetUtil.isConnnected(context)) {
			Call<Result<List<Banner>>> bannerCall = Http.getService().getBanners(Http.getParams(null));
			bannerCall.enqueue(new Callback<Result<List<Banner>>>() {

				@Override
				public void onResponse(Response<Result<List<Banner>>> response, Retrofit retrofit) {
					// isDestroy stops a late answer from touching views after the fragment is
					// gone.
					if (!isDestroy && response != null) {
						Result<List<Banner>> r = response.body();
						if (r != null) {
							// Counts as a success even when Item is null, which is then treated as
							// an empty list.
							check();
							List<Banner> list = r.Item != null ? r.Item : new ArrayList<Banner>();
							List<Banner> bannerShow = new ArrayList<Banner>();
							List<Banner> bannerShowSingle = new ArrayList<Banner>();
							// Types are split by value: with images, type 5 goes to carLifeBanner
							// and type 1 to bannerShow. For types [1, 5, 1], carLifeBanner gets
							// one banner and bannerShow two.
							for (Banner banner : list) {
								if (banner.getiType() == 5 && !TextUtils.isEmpty(banner.getsImage())) {
									carLifeBanner.add(banner);
								}
								if (banner.getiType() == 1 && !TextUtils.isEmpty(banner.getsImage())) {
									bannerShow.add(banner);
								}
							}
							if (bannerShow.size() > 0) {
								// Only the first type-1 banner is shown in the header carousel.
								bannerShowSingle.add(bannerShow.get(0));
								mCarouselView.addAllImage(bannerShowSingle);
								mCarouselView.start(new CarouselView.IItemClickListener() {
									@Override
									public void onClick(View v, Banner banner,int position) {
										if (banner != null && !TextUtils.isEmpty(banner.getsUrl())) {
											if (Tools.containsString(banner.getsUrl(), "WeiZhang")) {
												((UsedCarActivity) getActivity()).showFragment(1);
												// Switching to the other fragment also closes the ad
												// dialog if one was created.
												if (dia != null) {
													dia.cancel();
												}
											} else if (Tools.containsString(banner.getsUrl(), "MaiChe")) {
												((UsedCarActivity) getActivity()).showFragment(2);
												if (dia != null) {
													dia.cancel();
												}
											} else if (Tools.containsString(banner.getsUrl(), "SellCar")) {
												Intent mIntent = new Intent(context, SellCarActivity.class);
												startActivity(mIntent);
											} else if (Tools.containsString(banner.getsUrl(), "AllSelect")) {
												Intent ilike = new Intent(context,UseCarActivity.class);
												ilike.putParcelableArrayListExtra("moduleChoiceness", moduleChoicenessList);
												ilike.putParcelableArrayListExtra("moduleOwnerServer", moduleOwnerServerList);
												ilike.putParcelableArrayListExtra("carLifeBanner", carLifeBanner);
												getActivity().startActivityForResult(ilike, 0x88);
											} else {
												// 有用车百科中H5页面点击事件
												Intent intentWeb = new Intent(context,WebActivity.class);
												intentWeb.putExtra("title",banner.getsTitle());
												if (Tools.containsString(banner.getsUrl(), "zhqc_financial")) {
													intentWeb.putExtra("url",banner.getsUrl()+ "&UserId="
															+ SPUtil.getUserId(context)
															+ "&EquipmentNo="
															+ SPUtil.getDeviceId(context));
												} else {
													intentWeb.putExtra("url",banner.getsUrl());
												}
												startActivity(intentWeb);
											}
										}
									}

								});
							}
						}
					}
				}

				@Override
				public void onFailure(Throwable t) {
					// Sets mFail before check so the error view is shown and the success count
					// drops to 0.
					mFail = true;
					check();
				}
			});
		}
	}

	/**
	 * Has no connectivity test of its own; its only caller, getService's success handler, runs
	 * after loadNetData's check.
	 */
	private void getModules() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("iType", 1);
		Call<Result<List<Module>>> call = Http.getService().getModules(Http.getParams(map));
		call.enqueue(new Callback<Result<List<Module>>>() {

			@Override
			public void onResponse(Response<Result<List<Module>>> response, Retrofit retrofit) {
				// A null body skips check, so the request then counts as neither success nor
				// failure.
				Result<List<Module>> result = response.body();
				if (result != null) {
					check();
					// check has already counted the answer, even when ResultCode is not 1.
					if(result.ResultCode == 1) {
						List<Module> moduleList = result.Item;
						if (moduleList != null) {
							for (Module module : moduleList) {
								// Only modules with a positive show type are kept, each going into
								// the list whose fixed theme id it matches.
								if (module.getiShowType() > 0) {
									if (!TextUtils.isEmpty(module.getsThemeId()) && "63989a0d-1aec-4014-a0dd-e8010853b52c".equals(module.getsThemeId())) {
										gvCenterList.add(module);
									}
									// 车主服务
									if ("cc96955b-f05f-472f-abf6-e128830b59c6".equals(module.getsThemeId())) {
										moduleOwnerServerList.add(module);
									}
									// 精彩视频 【我喜欢】
									if ("b24490e6-3027-4b5e-bcc5-906d8b587c0a".equals(module.getsThemeId())) {
										moduleChoicenessList.add(module);
									}
								}
							}
							// Only the grid shows its list; the other two module lists feed the
							// UseCarActivity intents.
							myGvAdapter.notifyDataSetChanged();
						}
					}
				}
			}

			@Override
			public void onFailure(Throwable t) {
				mFail = true;
				check();
			}
		});
	}

	private void getStagingListData() {
		Map<String, Object> params = new HashMap<String, Object>();
		// mPageIndex counts from 1, as the other lists' pages do, and is compared with PageCount.
		params.put("PageIndex", mPageIndex);
		if (NetUtil.isConnnected(context)) {
			Call<Result<List<LoanApplyStaging>>> loanApplyList = Http.getService().getLoanApplyList(Http.getParams(params));
			call(loanApplyList ,new IBack<List<LoanApplyStaging>>() {

				@Override
				public void success(Result<List<LoanApplyStaging>> result) {
					// Only a non-empty page counts toward check and stops the list's indicators.
					if (result.Item.size() > 0) {
						check();
						lvBottom.stopRefreshAndLoad();
						lvBottomList.addAll(result.Item);
						myLvBottomAdapter.notifyDataSetChanged();
						// Paging ends on the last page or when PageCount is 0. With PageCount 3
						// and page 3, stopAndCannotLoadMore() is used; with PageCount 1, the false
						// form; on page 1 of 3, load-more is enabled.
						if (mPageIndex == result.PageCount || result.PageCount == 0 || result.Item.size() == 0) {
							if (result.PageCount>1) {
								lvBottom.stopAndCannotLoadMore();
							}else{
								lvBottom.stopAndCannotLoadMore(false); 
							}
						} else{
							lvBottom.setPullLoadEnable(true);
						}
						if(result.Item.size() == 0){
							lvBottom.stopAndCannotLoadMore(false); 
						}
					}
				}

				@Override
				public void fail() {
					mFail = true;
					check();
				}

				@Override
				public void noDate() {
					// Shows the server-failure view directly, without changing mFail or the
					// success count.
					noServiceView();
				}

			});
		}
	}
	/**** 获取最新的服务器地址 ****/
	private void getService() {
		Call<Result<String>> serviceCall = Http.getCurrentService().getService(Http.getParams(null));
		call(serviceCall , new IBack<String>(){

			@Override
			public void success(Result<String> result) {
				if (!TextUtils.isEmpty(result.Item)) {
					Http.mHasNewService = true; // 证明有最新的服务地址
					// A non-empty answer becomes the base address with a trailing slash, e.g.
					// "abc" becomes "abc/".
					Http.mCurrentService = result.Item + "/";
				}
				// Everything is reset before the new requests, so a retry starts with empty lists,
				// page 1 and a cleared carousel.
				mSuccessCount = 0;
				mFail = false;
				mPageIndex = 1;
				gvCenterList.clear();
				lvBottomList.clear();
				carLifeBanner.clear();
				mCarouselView.clear();
				moduleChoicenessList.clear();
				moduleOwnerServerList.clear();
				myGvAdapter.notifyDataSetChanged();
				myLvBottomAdapter.notifyDataSetChanged();
				// The four requests run at the same time and may answer in any order; check only
				// counts successes, not which request gave them.
				initBanner();
				getModules();
				getStagingListData();
				loadAdSupernatant();
			}

			@Override
			public void fail() {
				mFail = true;
				check();
			}
			
		});
	}
	/**
	 * 网络无连接时显示
	 */
	private void noWifiView() {
		mFailView.setVisibility(View.VISIBLE);
		lvBottom.setVisibility(View.GONE);
		mFailText.setText("您的网络好像不太给力，请稍后再试");
		mFailImg.setImageResource(R.drawable.icon_no_wifi);
		btnRefresh.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
	}

	private void loading() {
		mFailView.setVisibility(View.GONE);
		lvBottom.setVisibility(View.GONE);
		btnRefresh.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
	}

	private void successView() {
		lvBottom.setVisibility(View.VISIBLE);
		mFailView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.GONE);
	}

	/**访问服务器失败界面显示**/
	private void noServiceView() {
		mFailView.setVisibility(View.VISIBLE);
		lvBottom.setVisibility(View.GONE);
		mFailText.setText("访问服务器失败");
		// Unlike noWifiView, this view also makes the failure image visible.
		mFailImg.setVisibility(View.VISIBLE);
		mFailImg.setImageResource(R.drawable.icon_fail);
		btnRefresh.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
	}

	/**
	 * Three successes give counts 1, 2, 3, after which the counter resets and the content is
	 * shown. A failure at any point shows the error view and resets the count, and since mFail
	 * stays set, later answers also show the error view.
	 */
	private void check() {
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
	
	/**
	 * 底部加载适配器
	 * 
	 */
	class MyLvBottomAdapter extends CommonAdapter<LoanApplyStaging> {

		/**
		 * Binds each row of the offers list from lvBottomList.
		 */
		public MyLvBottomAdapter(Context mContext, List<LoanApplyStaging> mList, int itemLayout) {
			super(mContext, mList, itemLayout);
		}

		@Override
		protected void convert(ViewHolder viewHolder, final int position) {
			// Rows use the first entry of getaItem(), so every offer needs at least one item.
			final LoanApplyStaging loanApplyStaging = mList.get(position);
			final View clickBackgound = viewHolder.getView(R.id.rl_car_staging_click);
			final ImageView ivbBackgound = (ImageView) viewHolder.getView(R.id.iv_staging_bottom_backgound);
			Tools.handleImageViewForDestny(mContext,ivbBackgound);
			viewHolder.getView(R.id.view_grays);
			TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_staging_car_bottom_title);
			TextView tvDetailInfo = (TextView)viewHolder.getView(R.id.tv_staging_car_bottom_detail_info);
			TextView tvApplyNumber = (TextView)viewHolder.getView(R.id.tv_staging_car_bottom_underway_apply);
			final CircleImageView ivHead = (CircleImageView)viewHolder.getView(R.id.iv_staging_car_bottom_head);						
			String applyAmout=String.valueOf(loanApplyStaging.getaItem().get(0).getdApplyAmout());
			tvTitle.setText(loanApplyStaging.getsInstallmentType());
			// The amount keeps the text before its first ".", e.g. "12.5" shows as 12; without a
			// "." the substring call throws.
			tvDetailInfo.setText(loanApplyStaging.getaItem().get(0).getsUserName()+" 获得"+applyAmout.substring(0, applyAmout.indexOf("."))+"万元"+loanApplyStaging.getsInstallmentType());
			tvApplyNumber.setText(loanApplyStaging.getiCount()+"人在申请");
			if (!TextUtils.isEmpty(loanApplyStaging.getaItem().get(0).getsHeadImg())) {
				loadImage(ivHead, loanApplyStaging.getaItem().get(0).getsHeadImg().toString().trim());
			}
			if(!TextUtils.isEmpty(loanApplyStaging.getsBigImg())){
				loadImage(ivbBackgound, loanApplyStaging.getsBigImg().toString().trim());
			}
			// A new listener per bind holds this row's item, so a recycled view opens the entry it
			// now shows.
			clickBackgound.setOnClickListener(new myListOnClickListener(loanApplyStaging,mContext));
		}
	}
	
	/**** 列表条目点击监听器 **/
	class myListOnClickListener implements View.OnClickListener {
		/**
		 * The adapter's context, used to build the intent.
		 */
		private Context context;
		private LoanApplyStaging loanApplyStaging;

		public myListOnClickListener(LoanApplyStaging loanApplyStaging,
				Context context) {
			this.context = context;
			this.loanApplyStaging = loanApplyStaging;
		}

		/**
		 * Opens InetrialActivity with the offer's instalment type id and large image URL; nothing
		 * happens if the item is null.
		 */
		@Override
		public void onClick(View v) {
			if (loanApplyStaging != null) {
				Intent intent = new Intent(context,InetrialActivity.class);
				intent.putExtra("InstallmentType", loanApplyStaging.getiInstallmentType());// 分期购类型id
				intent.putExtra("BigImg", loanApplyStaging.getsBigImg());// 分期购背景大图
				startActivity(intent);
			}
		}
	}
	
	/***** 获取弹窗广告信息*****/
	private void loadAdSupernatant() {
		// Success only; failure and no-data are ignored, and check is never called here.
		if (NetUtil.isConnnected(context)) {
			Call<Result<List<AdSupernatant>>> loanApplyList = Http.getService().getAdSupernatant(Http.getParams(null));
			call(loanApplyList ,new IBack<List<AdSupernatant>>() {
				@Override
				public void success(Result<List<AdSupernatant>> result) {
					if (result.Item != null) {
						Log.i("FKH", "Image:" + result.Item.toString());
						List<AdSupernatant> adSupernatantList = new ArrayList<>();
						for (AdSupernatant adSupernatant : result.Item) {
							// Ads without an image are dropped; if none remain, no dialog is
							// created or shown.
							if (!TextUtils.isEmpty(adSupernatant.getsImg())) {
								adSupernatantList.add(adSupernatant);
							}
						}
						if (adSupernatantList.size() > 0) {
							// Must run before mAdCarouselView is used, since it creates the dialog
							// and finds the carousel inside it.
							isAdSupernatant();
							mAdCarouselView.addAllAdImage(adSupernatantList);
							mAdCarouselView.startAd(new CarouselView.AdItemClickListener() {
								@Override
								public void onClick(View v, AdSupernatant banner,int position) {
									if (banner != null&& !TextUtils.isEmpty(banner.getsUrl())) {
										if (Tools.containsString(banner.getsUrl(), "WeiZhang")) {
											((UsedCarActivity) getActivity()).showFragment(1);
											// dia is set by isAdSupernatant before any ad can be
											// clicked.
											dia.cancel();
										} else if (Tools.containsString(banner.getsUrl(), "MaiChe")) {
											((UsedCarActivity) getActivity()).showFragment(2);
											dia.cancel();
										} else if (Tools.containsString(banner.getsUrl(), "SellCar")) {
											Intent mIntent = new Intent(context, SellCarActivity.class);
											startActivity(mIntent);
										} else if (Tools.containsString(banner.getsUrl(), "AllSelect")) {
											Intent ilike = new Intent(context,UseCarActivity.class);
											ilike.putParcelableArrayListExtra("moduleChoiceness",moduleChoicenessList);
											ilike.putParcelableArrayListExtra("moduleOwnerServer",moduleOwnerServerList);
											ilike.putParcelableArrayListExtra("carLifeBanner",carLifeBanner);
											getActivity().startActivityForResult(ilike, 0x88);
										} else {
											// 有用车百科中H5页面点击事件
											Intent intentWeb = new Intent(context,WebActivity.class);
											intentWeb.putExtra("title", banner.getsName());
											if (Tools.containsString(banner.getsUrl() ,"zhqc_financial")) {
												intentWeb.putExtra("url", banner.getsUrl() + "&UserId="
															+ SPUtil.getUserId(context) 
															+ "&EquipmentNo=" + SPUtil.getDeviceId(context));
											} else {
												intentWeb.putExtra("url", banner.getsUrl());
											}
											startActivity(intentWeb);
										}
									}
								}
							});
							// Shown only after the carousel has its images and click handler.
							dia.show();
						}

					}
				}

				@Override
				public void fail() {
					
				}
				
				@Override
				public void noDate() {
				}

			});
		}
	}
	
	private void isAdSupernatant() {
		// A new dialog is built on each call, replacing the previous one in dia.
		dia = new Dialog(context,R.style.edit_AlertDialog_style);
		dia.setContentView(R.layout.activity_start_dialog);
		mAdCarouselView = (CarouselView) dia.findViewById(R.id.start_img);
		// The ad is 7/9 of the screen wide with a 550:705 width-to-height ratio; a 1080 px screen
		// gives 840 × 1076.
		int width = (int) (ScreenUtils.getScreenWidth(context)*7.0/9.0);
		mAdCarouselView.setDefaultWidthHeight(width,(int)(width*705.0/550.0));// 宽高比
		Button mClose_btn = (Button) dia.findViewById(R.id.btn_close);
		mClose_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dia.cancel();
			}
		});
		// A touch outside does not close it; the close button cancels the dialog.
		dia.setCanceledOnTouchOutside(false);
		Window w = dia.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// Offsets the dialog window by 0 horizontally and 40 vertically from where its gravity
		// places it.
		lp.x = 0;
		lp.y = 40;
		dia.onWindowAttributesChanged(lp);
	}

}
