/*
 * Shows a paged list of cars for sale, filtered by conditions that appear as items in a grid above
 * the list. The city, brand, search and more screens (through onActivityResult), the price popup
 * (onClick(View, Object, int)) and deleting a grid item all update mSearchs, which is keyed by
 * request parameter name, and then call onRefresh. onRefresh resets the page to 1 and runs search.
 * search sends every filter field with a neutral default, overrides the fields present in
 * mSearchs, and its callback either replaces or extends mProducts and switches between the list
 * and the failure panel. mMoreCarConfig keeps the raw More selection so it can be handed back to
 * MoreActivity and pruned when one of its items is deleted.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ProductAdapter;
import com.dalrabex.finance.smartcar.adapter.SearchGridAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.interf.IDeleteItemListener;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.BrandActivity;
import com.dalrabex.finance.smartcar.ui.activity.CarDetailActivity;
import com.dalrabex.finance.smartcar.ui.activity.CityActivity;
import com.dalrabex.finance.smartcar.ui.activity.MoreActivity;
import com.dalrabex.finance.smartcar.ui.activity.SearchActivity;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;
import com.dalrabex.finance.smartcar.ui.popup.PricePopupWindow;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.view.ItemGridView;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 购车大厅页面
 */
public class BuyCarFragment extends BaseFragment implements IItemClickListener,
		IDeleteItemListener, XListView.IXListViewListener {

	@Bind(R.id.img_buyCar_back)
	ImageView mBack;

	@Bind(R.id.search)
	RelativeLayout mSearch;

	@Bind(R.id.list_buyCar)
	XListView mListView;

	@Bind(R.id.grid_choose)
	ItemGridView mChooseContainer;

	@Bind(R.id.txt_choose_reset)
	TextView mChooseReset;

	@Bind(R.id.txt_fail_content)
	TextView mFailText;

	@Bind(R.id.img_fail)
	ImageView mFailImg;

	@Bind(R.id.btn_refresh)
	Button btnRefresh;

	@Bind(R.id.txt_price_icon)
	TextView mPriceIcon;

	@Bind(R.id.img_price_arrow)
	ImageView mPriceArrow;

	@Bind(R.id.fail)
	View mFailView;

	@Bind(R.id.ll_buyCar_chooseType)
	LinearLayout mChooseLayout;

	/**
	 * 已选中条件的集合
	 */
	private LinkedHashMap<String, Search> mSearchs;

	/**
	 * The adapter shares the mProducts list instance, so the callback changes that list and then
	 * calls notifyDataSetChanged.
	 */
	private ProductAdapter mProductAdapter;

	private SearchGridAdapter mChooseAdapter;

	private List<Product> mProducts;

	/**
	 * Holds the CarConfig values from the last MoreActivity result under bundle keys such as
	 * "_ColorKey"; reopening MoreActivity sends them back as extras.
	 */
	private Bundle mMoreCarConfig;

	/**
	 * The 1-based page to request: onRefresh resets it to 1 and onLoadMore increments it before
	 * searching.
	 */
	private int mPageIndex = 1;

	private PricePopupWindow mPricePopupWindow;
	/**
	 * Becomes true only after a price list with at least one item arrives; until then every
	 * opening of the price popup requests the list again.
	 */
	private boolean hasInitPopupData;

	@Override
	public int getContentViewId() {
		return R.layout.fragment_buy_car;
	}

	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
		// The back arrow is hidden here, although onClick still has a finish() case for it.
		mBack.setVisibility(View.GONE);
		// Order matters: initView creates the adapters and the popup, initData attaches them,
		// initEvent adds listeners, and fragmentLoaded issues the first search.
		initView();
		initData();
		initEvent();
		fragmentLoaded();
	}

	/*
	 * 界面初始完成后相关处理
	 */
	private void fragmentLoaded() {
		((UsedCarActivity) getActivity()).buyCarFragmentLoaded();
		// Runs after the host, which must be a UsedCarActivity because of the cast, has been told
		// the fragment is loaded. This first search uses page 1 and no filters.
		search();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		mMoreCarConfig = new Bundle();
		// The popup spans the screen width and receives this fragment as its item listener.
		mPricePopupWindow = new PricePopupWindow(context, R.layout.popup_price,
				mScreenWidth, LayoutParams.WRAP_CONTENT, this);
		mSearchs = new LinkedHashMap<String, Search>();
		// The grid adapter reads the same mSearchs map and gets this fragment as its delete
		// listener (delete).
		mChooseAdapter = new SearchGridAdapter(context, mSearchs, this);
		mProducts = new ArrayList<Product>();
		mProductAdapter = new ProductAdapter(getContext(), mProducts,
				R.layout.item_used_car_listview);
	}

	private void initData() {
		mChooseContainer.setAdapter(mChooseAdapter);
		mListView.setXListViewListener(this);
		// Load-more starts disabled; a response turns it on only when more pages remain.
		mListView.setPullLoadEnable(false);
		mListView.setAdapter(mProductAdapter);
		mPricePopupWindow.setTotal(100);
	}

	private void initEvent() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				Product product = (Product) parent.getItemAtPosition(position);
				if (product != null) {
					Intent intent = new Intent(getActivity(),
							CarDetailActivity.class);
					// The detail screen receives only the product id, under "productId".
					intent.putExtra("productId", product.getsProductId());
					startActivity(intent);
				}
			}
		});

		mChooseReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the chips and the More selection kept in mMoreCarConfig.
				mSearchs.clear();
				mMoreCarConfig.clear();
				// With the map now empty, notifyList hides the reset text, and onRefresh reloads
				// page 1 with no filters.
				notifyList();
				onRefresh();
			}
		});

		// Undoes what opening the popup did: restores the price header's colour and arrow and the
		// darkened backgrounds.
		mPricePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mPriceIcon.setTextColor(getResources().getColor(R.color.black));
				mPriceArrow.setImageResource(R.drawable.ico_show_arrow);
				lightOn();
			}
		});
	}

	/**
	 * Gives the list and failure panel their normal background again; lightOff greys them while
	 * the popup is open.
	 */
	private void lightOn() {
		mListView.setBackgroundColor(context.getResources().getColor(
				R.color.bg));
		mFailView.setBackgroundColor(context.getResources().getColor(
				R.color.bg));
	}

	private void lightOff() {
		mListView.setBackgroundColor(context.getResources().getColor(
				R.color.gray_bg_light));
		mFailView.setBackgroundColor(context.getResources().getColor(
				R.color.gray_bg_light));
	}

	@OnClick({ R.id.img_buyCar_back, R.id.lLayout_buyCar_chooseCity,
			R.id.lLayout_buyCar_chooseBrand, R.id.lLayout_buyCar_chooseMore,
			R.id.lLayout_buyCar_choosePrice, R.id.search, R.id.btn_refresh })
	public void onClick(View v) {
		// The seven ids bound to this method arrive here. City, brand, more and search all use
		// request code 0, and onActivityResult tells them apart by result code.
		switch (v.getId()) {
		case R.id.lLayout_buyCar_chooseCity:
			Intent intent2City = new Intent(context, CityActivity.class);
			startActivityForResult(intent2City, 0);
			break;
		case R.id.lLayout_buyCar_chooseBrand:
			Intent intent2brand = new Intent(context, BrandActivity.class);
			intent2brand.putExtra("formSellCar", false);
			startActivityForResult(intent2brand, 0);
			break;
		case R.id.lLayout_buyCar_choosePrice:
			// The header turns orange with an up arrow only if the popup is not already showing,
			// but showAsDropDown and lightOff run on every click.
			if (!mPricePopupWindow.isShowing()) {
				mPriceIcon.setTextColor(getResources().getColor(
						R.color.orange_app));
				mPriceArrow.setImageResource(R.drawable.ico_up);
			}
			mPricePopupWindow.showAsDropDown(mChooseLayout);
			lightOff();
			// The price list is fetched on demand. When offline no request is made, and the next
			// click tries again because hasInitPopupData is still false.
			if (!hasInitPopupData) {
				if (NetUtil.isConnnected(context)) {
					Call<Result<List<CarConfig>>> call = Http.getService()
							.getPrices(Http.getParams(null));
					call.enqueue(getPricesCallback);
				}
			}
			break;

		case R.id.lLayout_buyCar_chooseMore:
			Intent intent2more = new Intent(context, MoreActivity.class);
			// Passes the current More selection so MoreActivity opens with the earlier choices.
			intent2more.putExtras(mMoreCarConfig);
			startActivityForResult(intent2more, 0);
			break;

		case R.id.img_buyCar_back:
			getActivity().finish();
			break;

		case R.id.search:
			Intent intent2search = new Intent(context, SearchActivity.class);
			startActivityForResult(intent2search, 0);
			break;

		case R.id.btn_refresh:
			onRefresh();
			break;

		default:
			break;
		}
	}

	/**
	 * Turns a CarConfig into a price range, a Brand into a brand filter and a String into a
	 * keyword, then reloads. Any other type adds nothing but still shows the reset text and
	 * refreshes. A new brand first drops the series and style filters so none is left from an
	 * earlier brand.
	 */
	public void choose(Object object) {
		mChooseReset.setVisibility(View.VISIBLE);
		if (object instanceof CarConfig) {
			CarConfig carConfig = (CarConfig) object;
			Search priceSearch = new Search(carConfig.getsValue(),
					"dMinPrice", "dMaxPrice", carConfig.getdMinValue(),
					carConfig.getdMaxValue());
			add(priceSearch);
		} else if (object instanceof Brand) {
			Brand brand = (Brand) object;
			Search brandSearch = new Search(brand.getsName(), "sBrandId",
					brand.getsCarBrandId());
			if (mSearchs.containsKey("sSeriesId")) {
				mSearchs.remove("sSeriesId");
			}
			if (mSearchs.containsKey("sStyleId")) {
				mSearchs.remove("sStyleId");
			}
			add(brandSearch);
		} else if (object instanceof String) {
			Search keyWordSearch = new Search((String) object, "sKeyWord",
					(String) object);
			add(keyWordSearch);
		}
		onRefresh();
	}

	/**
	 * Adds an sType filter whose shown name and value are both the CarConfig's sValue; it
	 * refreshes only when given a CarConfig.
	 */
	public void chooseCarType(Object object) {
		if (object instanceof CarConfig) {
			CarConfig carTypeConfig = (CarConfig) object;
			Search carTypeSearch = new Search(carTypeConfig.getsValue(),
					"sType", carTypeConfig.getsValue());
			add(carTypeSearch);
			onRefresh();
		}
	}

	/**
	 * Adds the brand if one is given. The series and style are each added when their Model has a
	 * non-empty id; otherwise any existing filter of that kind is removed. One refresh follows at
	 * the end.
	 */
	public void more(Brand brand, Model model, Model car) {
		if (brand != null) {
			Search brandSearch = new Search(brand.getsName(), "sBrandId",
					brand.getsCarBrandId());
			add(brandSearch);
		}
		if (model != null && !TextUtils.isEmpty(model.getId())) {
			Search seriesSearch = new Search(model.getsName(), "sSeriesId",
					model.getId());
			add(seriesSearch);
		} else {
			if (mSearchs.containsKey("sSeriesId")) {
				mSearchs.remove("sSeriesId");
				notifyList();
			}
		}
		if (car != null && !TextUtils.isEmpty(car.getId())) {
			Search styleSearch = new Search(car.getsName(), "sStyleId",
					car.getId());
			add(styleSearch);
		} else {
			if (mSearchs.containsKey("sStyleId")) {
				mSearchs.remove("sStyleId");
				notifyList();
			}
		}
		onRefresh();
	}

	/**
	 * Handles a price chosen in the popup. A CarConfig with min and max both 0 removes the price
	 * filter, and refreshes only if one was set. Any other range, for example 5 to 10, replaces
	 * the filter stored under "dMinPrice", with "dMaxPrice" as parameter2 and the bounds in
	 * minValue and maxValue.
	 */
	@Override
	public void onClick(View view, Object object, int position) {
		CarConfig carConfig = (CarConfig) object;
		mPricePopupWindow.dismiss();
		if ((carConfig.getdMinValue() == carConfig.getdMaxValue())
				&& carConfig.getdMaxValue() == 0) {
			if (mSearchs.containsKey("dMinPrice")) {
				mSearchs.remove("dMinPrice");
				notifyList();
				onRefresh();
			}
		} else {
			Search priceSearch = new Search(carConfig.getsValue(),
					"dMinPrice", "dMaxPrice", carConfig.getdMinValue(),
					carConfig.getdMaxValue());
			add(priceSearch);
			notifyList();
			onRefresh();
		}
	}

	@Override
	public void delete(View view, Search search, int position) {
		// Removes the deleted filter, then removes the More entry whose sValue equals the filter's
		// shown name, so MoreActivity reopens without it.
		if (mSearchs.containsKey(search.getParameter())) {
			mSearchs.remove(search.getParameter());
			matchSearchsToDeleteBundle(search.getName());
		}
		// Deleting a brand also removes series and style, and deleting a series also removes
		// style, keeping the brand > series > style chain consistent.
		if (search.getParameter().equals("sBrandId")) {
			if (mSearchs.containsKey("sSeriesId")) {
				mSearchs.remove("sSeriesId");
			}
			if (mSearchs.containsKey("sStyleId")) {
				mSearchs.remove("sStyleId");
			}
		}
		if (search.getParameter().equals("sSeriesId")) {
			if (mSearchs.containsKey("sStyleId")) {
				mSearchs.remove("sStyleId");
			}
		}
		notifyList();
		onRefresh();
	}

	/**
	 * 添加指定筛选项置{@code mSearchs}中，并刷新噶
	 * 
	 * @param search
	 */
	private synchronized void add(Search search) {
		// put replaces any filter with the same parameter, so each kind appears at most once;
		// range kinds use their min parameter as the key.
		mSearchs.put(search.getParameter(), search);
		notifyList();
	}

	/**
	 * 通知car adapter数据源发生变化
	 */
	private void notifyList() {
		// The reset text is visible exactly when at least one filter exists.
		if (mSearchs.size() == 0) {
			mChooseReset.setVisibility(View.GONE);
		} else {
			mChooseReset.setVisibility(View.VISIBLE);
		}
		mChooseAdapter.setNewData(mSearchs);
		mProductAdapter.notifyDataSetChanged();
		// Scrolls the list back to its first row after every filter change.
		mListView.setSelection(0);
	}

	private void search() {
		search(false);
	}

	/**
	 * Builds the full request for page mPageIndex. When offline it only stops the pull indicators
	 * and shows the no-network panel, without sending a request.
	 */
	private void search(final boolean isLoadMore) {
		if (NetUtil.isConnnected(context)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("PageIndex", mPageIndex);
			// 初始化所有项
			{
				// Every field is sent on every request: "" for text filters, 0 for both range
				// bounds and false for bHot. A kind with no filter is therefore sent as a 0–0
				// range or an empty string.
				params.put("sTransmission", "");
				params.put("iMinOutputStandard", 0);
				params.put("iMaxOutputStandard", 0);
				params.put("iMinCarAge", 0);
				params.put("iMaxCarAge", 0);
				params.put("dMinMileage", 0);
				params.put("dMaxMileage", 0);
				params.put("dMinPrice", 0);
				params.put("dMaxPrice", 0);
				params.put("dMinOutput", 0);
				params.put("dMaxOutput", 0);
				params.put("sBrandId", "");
				params.put("sSeriesId", "");
				params.put("sStyleId", "");
				params.put("sKeyWord", "");
				params.put("sCityName", "");
				params.put("sType", "");
				params.put("sColor", "");
				params.put("sCountry", "");
				params.put("bHot", false);
			}
			{
				// 修改对应筛选项
				// 变速箱
				if (mSearchs.containsKey("sTransmission")) {
					params.put("sTransmission", mSearchs.get("sTransmission")
							.getValue());
				}
				// 排放标准
				if (mSearchs.containsKey("iMinOutputStandard")) {
					// Range kinds are stored under their min key only, so both bounds come from
					// that one Search; for example a car-age filter from 2 to 5 sends iMinCarAge=2
					// and iMaxCarAge=5.
					params.put("iMinOutputStandard",
							mSearchs.get("iMinOutputStandard").getMinValue());
					params.put("iMaxOutputStandard",
							mSearchs.get("iMinOutputStandard").getMaxValue());
				}
				// 车龄
				if (mSearchs.containsKey("iMinCarAge")) {
					params.put("iMinCarAge",
							mSearchs.get("iMinCarAge").getMinValue());
					params.put("iMaxCarAge",
							mSearchs.get("iMinCarAge").getMaxValue());
				}
				// 里程
				if (mSearchs.containsKey("dMinMileage")) {
					params.put("dMinMileage",
							mSearchs.get("dMinMileage").getMinValue());
					params.put("dMaxMileage",
							mSearchs.get("dMinMileage").getMaxValue());
				}
				// 价格
				if (mSearchs.containsKey("dMinPrice")) {
					params.put("dMinPrice",
							mSearchs.get("dMinPrice").getMinValue());
					params.put("dMaxPrice",
							mSearchs.get("dMinPrice").getMaxValue());
				}
				// 排量
				if (mSearchs.containsKey("dMinOutput")) {
					params.put("dMinOutput",
							mSearchs.get("dMinOutput").getMinValue());
					params.put("dMaxOutput",
							mSearchs.get("dMinOutput").getMaxValue());
				}
				// 品牌
				if (mSearchs.containsKey("sBrandId")) {
					params.put("sBrandId", mSearchs.get("sBrandId").getValue());
				}
				// 车系
				if (mSearchs.containsKey("sSeriesId")) {
					params.put("sSeriesId",
							mSearchs.get("sSeriesId").getValue());
				}
				// 车型
				if (mSearchs.containsKey("sStyleId")) {
					params.put("sStyleId", mSearchs.get("sStyleId").getValue());
				}
				// 关键字
				if (mSearchs.containsKey("sKeyWord")) {
					params.put("sKeyWord", mSearchs.get("sKeyWord").getValue());
				}
				// 城市
				if (mSearchs.containsKey("sCityName")) {
					params.put("sCityName", mSearchs.get("sCityName").getValue());
				}
				// 车身结构
				if (mSearchs.containsKey("sType")) {
					params.put("sType", mSearchs.get("sType").getValue());
				}
				if (mSearchs.containsKey("sColor")) {
					params.put("sColor", mSearchs.get("sColor").getValue());
				}
				if (mSearchs.containsKey("sCountry")) {
					params.put("sCountry", mSearchs.get("sCountry").getValue());
				}
			}
			// Http.getParams wraps the map, and enqueue runs the call asynchronously with the
			// result arriving in the callback below.
			Call<Result<List<Product>>> call = Http.getService().getProducts(
					Http.getParams(params));
			call.enqueue(new Callback<Result<List<Product>>>() {
				@Override
				public void onResponse(
						Response<Result<List<Product>>> response,
						Retrofit retrofit) {
					// The fragment may have been destroyed before the response arrived, in which
					// case no views are touched.
					if (isDestroy) {
						return;
					}
					mListView.stopRefreshAndLoad();
					if (response != null) {
						Result<List<Product>> result = response.body();
						if (result != null) {
							Log.i("请求信息", "result.toString()：" + result.toString());
							// A fresh search clears the old rows only once a non-null body has
							// arrived; a missing response or body leaves the list as it was.
							if (!isLoadMore) {
								mProducts.clear();
							}
							// For codes 1 and 2 the update timestamp is saved and the host is
							// asked to refresh its new-item count.
							if (result.ResultCode == 1
									|| result.ResultCode == 2) {
								SPUtil.saveBuyCarTime(context,
										result.UpdateTimeStamp);
								((UsedCarActivity) getActivity()).getNewCount();
							}
							switch (result.ResultCode) {
							case 1:
								mProducts.addAll(result.Item);
								// Load-more ends when this page equals PageCount, PageCount is 0
								// or nothing is listed. For example, page 3 of 3 calls
								// stopAndCannotLoadMore(), a single-page result calls
								// stopAndCannotLoadMore(false), and page 1 of 3 enables load-more.
								if (mPageIndex == result.PageCount
										|| result.PageCount == 0
										|| mProducts.size() == 0) {
									if (result.PageCount > 1) {
										mListView
												.stopAndCannotLoadMore();
									}else {
										mListView.stopAndCannotLoadMore(false);
									}
								} else {
									mListView.setPullLoadEnable(true);
								}
								successView();
								break;

							// Code 2 ends load-more and shows the no-data panel only if the list
							// is empty, so an empty later page keeps the earlier rows. Other codes
							// only notify the adapter.
							case 2:
								mListView.stopAndCannotLoadMore();
								if (mProducts.size() == 0) {
									noDataView();
								}
								break;
							}
							mProductAdapter.notifyDataSetChanged();
							// Only a fresh search scrolls to the top; load-more keeps the scroll
							// position.
							if (!isLoadMore) {
								mListView.setSelection(0);
							}
						} else {
							Log.i("请求信息", "result为null");
						}
					} else {
						Log.i("请求信息", "response为null");
					}
				}

				@Override
				public void onFailure(Throwable arg0) {
					Log.i("请求信息", "失败");
					// The message is shown before the isDestroy check, and the server-failure
					// panel only while the fragment is alive.
					show("访问服务器失败");
					if (!isDestroy) {
						noServiceView();
					}
				}
			});
		} else {
			if (!isDestroy) {
				mListView.stopRefreshAndLoad();
				noWifiView();
			}
		}
	}

	private void successView() {
		mListView.setVisibility(View.VISIBLE);
		mFailView.setVisibility(View.GONE);
	}

	/**
	 * The no-data panel hides the refresh button. The network and server panels show it so
	 * btn_refresh can call onRefresh.
	 */
	private void noDataView() {
		mFailView.setVisibility(View.VISIBLE);
		mFailImg.setImageResource(R.drawable.car_collect_nodata);
		mFailText.setText("没有找到对应的车辆~");
		mListView.setVisibility(View.GONE);
		btnRefresh.setVisibility(View.GONE);
	}

	private void noWifiView() {
		mFailView.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		mFailText.setText("您的网络好像不太给力，请稍后再试");
		mFailImg.setImageResource(R.drawable.icon_no_wifi);
		btnRefresh.setVisibility(View.VISIBLE);
	}

	private void noServiceView() {
		mFailView.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		mFailText.setText("访问服务器失败");
		mFailImg.setImageResource(R.drawable.icon_fail);
		btnRefresh.setVisibility(View.VISIBLE);
	}

	/**
	 * 从{@code mMoreCarConfig}中删除值与指定值相等的元素
	 */
	private void matchSearchsToDeleteBundle(String show) {
		// Casts every value to CarConfig and compares its sValue with the shown name. If several
		// match, the last key visited is the one removed; an empty bundle returns at once.
		if (mMoreCarConfig.size() > 0) {
			Iterator<String> iterator = mMoreCarConfig.keySet().iterator();
			String deleteKey = null;
			while (iterator.hasNext()) {
				String key = iterator.next();
				if (((CarConfig) mMoreCarConfig.get(key)).getsValue().equals(
						show)) {
					deleteKey = key;
				}
			}
			if (!TextUtils.isEmpty(deleteKey)) {
				mMoreCarConfig.remove(deleteKey);
			}
		} else {
			return;
		}
	}

	/**
	 * @param moreInfoKey
	 *           {@code mMoreCarConfig}里的key值
	 * @param searchKey
	 *           {@code mSearchs}里的key值
	 */
	private void removeMoreCarConfigFromSearchs(String moreInfoKey,
			String searchKey) {
		// Removes the filter under searchKey only when the latest More result lacks moreInfoKey,
		// and refreshes each time it removes one.
		if (!mMoreCarConfig.containsKey(moreInfoKey)) {
			if (mSearchs.containsKey(searchKey)) {
				mSearchs.remove(searchKey);
				notifyList();
				onRefresh();
			}
		}
	}

	/**
	 * 清除{@code mSearchs}中有关MoreActivity的选项
	 */
	private void clearMoreCarConfigFromSearchs() {
		// Removes all eight filter kinds that MoreActivity can set, including sType, which
		// chooseCarType also sets, then refreshes once.
		if (mSearchs.containsKey("sTransmission")) {
			mSearchs.remove("sTransmission");
		}
		if (mSearchs.containsKey("iMinOutputStandard")) {
			mSearchs.remove("iMinOutputStandard");
		}
		if (mSearchs.containsKey("iMinCarAge")) {
			mSearchs.remove("iMinCarAge");
		}
		if (mSearchs.containsKey("dMinMileage")) {
			mSearchs.remove("dMinMileage");
		}
		if (mSearchs.containsKey("dMinOutput")) {
			mSearchs.remove("dMinOutput");
		}
		if (mSearchs.containsKey("sType")) {
			mSearchs.remove("sType");
		}
		if (mSearchs.containsKey("sColor")) {
			mSearchs.remove("sColor");
		}
		if (mSearchs.containsKey("sCountry")) {
			mSearchs.remove("sCountry");
		}
		notifyList();
		onRefresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only request code 0 with data, picking the source screen by result code. The
		// reset-text check at the end runs in every case.
		if (requestCode == 0 && data != null) {
			switch (resultCode) {
			case 0:// cityAvtivity的返回码
				// A city filter uses the city name as both its shown name and its value.
				City city = (City) data.getSerializableExtra("city");
				Search citySearch = new Search(city.getsCityName(), "sCityName",
						city.getsCityName() + "");
				add(citySearch);
				break;
			case 1:// brandActivity的返回码
				// Sets brand, series and style as more() does, but without removing series and
				// style first; the null and empty-id checks alone decide whether they stay.
				Brand brand = (Brand) data.getSerializableExtra("brand");
				Search brandSearch = new Search(brand.getsName(), "sBrandId",
						brand.getsCarBrandId());
				add(brandSearch);
				Model model = (Model) data.getSerializableExtra("model");
				Model car = (Model) data.getSerializableExtra("car");
				if (model != null && !TextUtils.isEmpty(model.getId())) {
					Search seriesSearch = new Search(model.getsName(),
							"sSeriesId", model.getId());
					add(seriesSearch);
				} else {
					if (mSearchs.containsKey("sSeriesId")) {
						mSearchs.remove("sSeriesId");
						notifyList();
					}
				}
				if (car != null && !TextUtils.isEmpty(car.getId())) {
					Search styleSearch = new Search(car.getsName(),
							"sStyleId", car.getId());
					add(styleSearch);
				} else {
					if (mSearchs.containsKey("sStyleId")) {
						mSearchs.remove("sStyleId");
						notifyList();
					}
				}
				break;
			case 2:// moreActivity的返回码
				// A More result replaces mMoreCarConfig completely before the loop. Each key adds
				// a filter for its own kind; for every other kind removeMoreCarConfigFromSearchs
				// drops the filter only if the new bundle lacks it. For example, a bundle holding
				// only _ColorKey adds the colour filter and removes the other seven kinds if
				// present.
				Bundle bundle = data.getExtras();
				mMoreCarConfig.clear();
				mMoreCarConfig.putAll(bundle);
				if (bundle.size() > 0) {
					Iterator<String> iterator = bundle.keySet().iterator();
					while (iterator.hasNext()) {
						String key = iterator.next();
						Search configSearch = new Search();
						CarConfig carConfig = (CarConfig) bundle.get(key);
						configSearch.setName(carConfig.getsValue());
						// 判断传过来的bundle中是否包含criteria的key，
						// 包含则加入搜索项中，不包含则在搜索项中删除此id对应的条件
						if (key.equals("_TransmissionKey")) {
							configSearch.setParameter("sTransmission");
							configSearch.setValue(carConfig.getsValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs("_TransmissionKey",
									"sTransmission");
						}
						if (key.equals("_OutPutStandardKey")) {
							configSearch.setParameter("iMinOutputStandard");
							configSearch.setParameter2("iMaxOutputStandard");
							configSearch.setMinValue(carConfig.getdMinValue());
							configSearch.setMaxValue(carConfig.getdMaxValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs(
									"_OutPutStandardKey", "iMinOutputStandard");
						}
						if (key.equals("_CarAgeKey")) {
							configSearch.setParameter("iMinCarAge");
							configSearch.setParameter2("iMaxCarAge");
							configSearch.setMinValue(carConfig.getdMinValue());
							configSearch.setMaxValue(carConfig.getdMaxValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs("_CarAgeKey",
									"iMinCarAge");
						}
						if (key.equals("_MileageKey")) {
							configSearch.setParameter("dMinMileage");
							configSearch.setParameter2("dMaxMileage");
							configSearch.setMinValue(carConfig.getdMinValue());
							configSearch.setMaxValue(carConfig.getdMaxValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs("_MileageKey",
									"dMinMileage");
						}
						if (key.equals("_OutputKey")) {
							configSearch.setParameter("dMinOutput");
							configSearch.setParameter2("dMaxOutput");
							configSearch.setMinValue(carConfig.getdMinValue());
							configSearch.setMaxValue(carConfig.getdMaxValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs("_OutputKey",
									"dMinOutput");
						}
						if (key.equals("_CarTypeKey")) {
							configSearch.setParameter("sType");
							configSearch.setValue(carConfig.getsValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs("_CarTypeKey",
									"sType");
						}
						if (key.equals("_ColorKey")) {
							configSearch.setParameter("sColor");
							configSearch.setValue(carConfig.getsValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs("_ColorKey",
									"sColor");
						}
						if (key.equals("_CountryKey")) {
							configSearch.setParameter("sCountry");
							configSearch.setValue(carConfig.getsValue());
							add(configSearch);
						} else {
							removeMoreCarConfigFromSearchs("_CountryKey",
									"sCountry");
						}
					}
				} else {
					// An empty More result removes every More-driven filter.
					clearMoreCarConfigFromSearchs();
				}
				break;
			case 5:// searchActivit的返回码
				// Search results go through choose, which itself refreshes.
				Brand searchBrand = (Brand) data
						.getSerializableExtra("searchActivityBrand");
				choose(searchBrand);
				break;

			case 6:// searchActivity的返回码
				String keyWord = (String) data.getSerializableExtra("keyWord");
				choose(keyWord);
				break;

			}
			// Every handled result ends with a reload of page 1.
			onRefresh();
		}
		if (mSearchs.size() > 0) {
			mChooseReset.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 重新搜索
	 */
	@Override
	public void onRefresh() {
		// Also called by the reset text, filter deletion, the refresh button and every filter
		// change, so any new search starts from page 1.
		mPageIndex = 1;
		search();
	}

	/**
	 * 获取更多
	 */
	@Override
	public void onLoadMore() {
		// Moves to the next page, and search(true) appends its rows to the existing list instead
		// of replacing it.
		mPageIndex++;
		search(true);
	}

	/**
	 * 搜索项类
	 */
	public class Search implements Serializable {

		/**
		 * Stored in mSearchs under parameter. Text kinds use value; range kinds use minValue and
		 * maxValue, with parameter2 naming the max field. name is the shown text that delete
		 * matches against More entries.
		 */
		private static final long serialVersionUID = 1086069864828869393L;
		/** 参数值所对应的key值 */
		private String parameter;
		/** parameter2用于两个参数相对应（可能没用） */
		private String parameter2;
		/** 搜索项名称 */
		private String name;
		/** 搜索项的值 */
		private String value;
		/** 拖动条时的小值 */
		private double minValue;
		/** 拖动条时的大值 */
		private double maxValue;

		public Search() {

		}

		/**
		 * For text filters; minValue and maxValue keep their default of 0.
		 */
		public Search(String name, String parameter, String value) {
			this.name = name;
			this.parameter = parameter;
			this.value = value;
		}

		/**
		 * For range filters; value stays null, and search reads only the bounds for these kinds.
		 */
		public Search(String name, String parameter, String parameter2,
				double minValue, double maxValue) {
			this.name = name;
			this.parameter = parameter;
			this.parameter2 = parameter2;
			this.minValue = minValue;
			this.maxValue = maxValue;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getParameter() {
			return parameter;
		}

		public void setParameter(String parameter) {
			this.parameter = parameter;
		}

		public String getParameter2() {
			return parameter2;
		}

		public void setParameter2(String parameter2) {
			this.parameter2 = parameter2;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public double getMinValue() {
			return minValue;
		}

		public void setMinValue(double minValue) {
			this.minValue = minValue;
		}

		public double getMaxValue() {
			return maxValue;
		}

		public void setMaxValue(double maxValue) {
			this.maxValue = maxValue;
		}

		@Override
		public String toString() {
			return "Search [parameter=" + parameter + ", parameter2="
					+ parameter2 + ", name=" + name + ", value=" + value
					+ ", minValue=" + minValue + ", maxValue=" + maxValue + "]";
		}

	}

	/**
	 * Fills the price popup for codes 1 and 2. Failures only show a message, so the next opening
	 * of the popup requests the list again.
	 */
	Callback<Result<List<CarConfig>>> getPricesCallback = new Callback<Result<List<CarConfig>>>() {

		@Override
		public void onFailure(Throwable arg0) {
			show("访问服务器失败");
		}

		@Override
		public void onResponse(Response<Result<List<CarConfig>>> response,
				Retrofit retrofit) {
			if (isDestroy) {
				return;
			}
			if (response != null) {
				Result<List<CarConfig>> result = response.body();
				if (result != null) {
					Log.i("张三", "获取价格：" + result.toString());
					switch (result.ResultCode) {
					case 1:
					case 2:
						List<Object> objects = new ArrayList<Object>();
						objects.addAll(result.Item);
						// An empty list still reaches setData but leaves hasInitPopupData false,
						// so it is requested again.
						if (result.Item.size() > 0) {
							hasInitPopupData = true;
						}
						mPricePopupWindow.setData(objects, null);
						break;

					default:
						break;
					}
				}
			}
		}
	};
}
