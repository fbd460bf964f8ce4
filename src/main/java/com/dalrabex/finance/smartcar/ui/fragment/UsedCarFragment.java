/*
 * Shows the used-car home screen: a list of hot products under a header that holds a banner
 * carousel, a row of hot brands, and grids of at most four price and car-type entries.
 * initAllMembersView builds the header, then the list, then starts fetching; getDate checks
 * connectivity and sends the header and product requests, and each callback refills its own list
 * or layout in place and returns early once isDestroy is set. Pull-to-refresh resets the page
 * index to 1 and repeats every request, while load-more advances the page and fetches only
 * products. Header taps, search results and brand-picker results are forwarded to the hosting
 * UsedCarActivity as filter choices, and a scroll listener fades in the header's title background.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ItemGridAdapter;
import com.dalrabex.finance.smartcar.adapter.ProductAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.BannerWebActivity;
import com.dalrabex.finance.smartcar.ui.activity.BrandActivity;
import com.dalrabex.finance.smartcar.ui.activity.CarDetailActivity;
import com.dalrabex.finance.smartcar.ui.activity.SearchActivity;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.ItemGridView;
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
 * Desc: 二手车
 */
@SuppressLint("InflateParams")
public class UsedCarFragment extends BaseFragment implements XListView.IXListViewListener,
        View.OnClickListener {
    /**
     * 轮播图的View
     */
    private CarouselView mCarouselView;
    /**
     * listView的表头
     */
    private View mHeaderView;
    /**
     * 用于inflate物件的LayoutInflater
     */
    private LayoutInflater mInflater;
    /**
     * 热门品牌列表的LinearLayout
     */
    private LinearLayout mMotorcycleTypes;
    /**
     * The "more brands" entry, looked up again on every initBrand call and made visible only once
     * a hot brand arrives.
     */
    private LinearLayout mMoreType;
    /**
     * Wraps mMotorcycleTypes; the brand callback makes it visible when it adds at least one hot
     * brand and never hides it again.
     */
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * 价格列表的GridView
     */
    private ItemGridView mPricesGrid;
    /**
     * 价格列表的数据
     */
    private List<Object> mPrices;
    /**
     * 价格列表的适配器
     */
    private ItemGridAdapter mPricesAdapter;
    /**
     * 车型列表的GridView
     */
    private ItemGridView mCarTypeGrid;
    /**
     * 车型列表的数据
     */
    private List<Object> mCarTypes;
    /**
     * 车型列表的适配器
     */
    private ItemGridAdapter mCarTypeAdapter;
    /**
     * 车源列表的数据
     */
    private List<Product> mProducts;
    /**
     * 车源列表的适配器
     */
    private ProductAdapter mProductAdapter;
    /**
     * 可刷新加载更多的ListView
     */
    @Bind(R.id.lv_usedCar)
    XListView mListView;
    /**
     * 加载失败的图片
     */
    @Bind(R.id.img_fail)
    ImageView mFailImg;
    /**
     * 加载失败的文字提示
     */
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    /**
     * Made visible by noWifiView; its click goes through onClick and reruns getDate.
     */
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    /**
     * 整个加载失败的View
     */
    @Bind(R.id.fail)
    View mFailView;
    /**
     * 分页器索引
     */
    private int mPageIndex = 1;

    /**
     * Title bar inside the list header; the scroll listener from initData changes its background
     * alpha, so initHeader must find it before any scrolling.
     */
    LinearLayout mTitle;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_used_car;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initHeader adds the header to mListView before initListView sets the adapter, since
        // ListView before Android 4.4 rejects headers added after setAdapter; initData then needs
        // both in place.
        initHeader();
        initListView();
        initData();
    }

    private void initHeader() {
        //listView的表头
        mInflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent, which is why the class suppresses the InflateParams lint
        // warning.
        mHeaderView = mInflater.inflate(R.layout.header_listview_used_car, null);
        mTitle = (LinearLayout) mHeaderView.findViewById(R.id.ll_usedCar_header);
        mHeaderView.findViewById(R.id.search_usedCar).setOnClickListener(this);
        // 150 out of 255 makes the search box background partly transparent.
        mHeaderView.findViewById(R.id.search_usedCar).getBackground().setAlpha(150);
        mHeaderView.findViewById(R.id.img_usedCar_back).setOnClickListener(this);
        //轮播图初始化
        mCarouselView = (CarouselView) mHeaderView.findViewById(R.id.carouse_usedCar);
        mCarouselView.setParentListView(mListView);
        mHorizontalScrollView = (HorizontalScrollView) mHeaderView.findViewById(R.id.hs_container);
        mMotorcycleTypes = (LinearLayout) mHeaderView.findViewById(R.id.ll_usedCar_horizontalscrollviewContainer);
        //价格列表初始化
        mPricesGrid = (ItemGridView) mHeaderView.findViewById(R.id.grid_usedCar_prices);
        // The grid adapters keep these list instances; the callbacks clear and refill them in
        // place before notifying, so the lists must not be replaced with new objects.
        mPrices = new ArrayList<>();
        mPricesAdapter = new ItemGridAdapter(context, mPrices, new IItemClickListener() {
            @Override
            public void onClick(View v, Object item, int position) {
                // A price entry is forwarded as a brand/price filter.
                choose(item);
            }
        });
        mPricesGrid.setAdapter(mPricesAdapter);
        //车型列表初始化
        mCarTypeGrid = (ItemGridView) mHeaderView.findViewById(R.id.grid_usedCar_carType);
        mCarTypes = new ArrayList<>();
        mCarTypeAdapter = new ItemGridAdapter(context, mCarTypes, new IItemClickListener() {
            @Override
            public void onClick(View v, Object item, int position) {
                // A car-type entry is forwarded as a car-type filter rather than a brand/price
                // one.
                chooseCarType(item);
            }
        });
        mCarTypeGrid.setAdapter(mCarTypeAdapter);
        //将表格头部添加到listView
        mListView.addHeaderView(mHeaderView);
        // The retry button shares the fragment's onClick dispatch.
        btnRefresh.setOnClickListener(this);
    }

    private void initListView() {
        //车源列表
        mProducts = new ArrayList<>();
        // The adapter shares mProducts; getProducts clears or appends to this same list.
        mProductAdapter = new ProductAdapter(getContext(), mProducts, R.layout.item_used_car_listview);
        //设置是否启用上拉翻页，如果为false,则上拉是无效的
        mListView.setPullLoadEnable(false);
        //对于下拉刷新和上拉翻页都有效的监听器
        mListView.setXListViewListener(this);
        mListView.setAdapter(mProductAdapter);
        //设置点击某一个item时的监听器
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击item之后进入汽车详情界面
                Product p = (Product) parent.getItemAtPosition(position);
                if (p != null) {
                    Intent intent2CarDetail = new Intent(getActivity(), CarDetailActivity.class);
                    intent2CarDetail.putExtra("productId", p.getsProductId());
                    startActivity(intent2CarDetail);
                }
            }
        });
    }

    /**
     * 从服务器加载各种数据
     */
    private void initData() {
        //为listView添加滚动监听器
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Trace: the row at index 1 is 400 px tall and scrolled 100 px off the top, so top
                // is 100 and alphaf is 100 / 200 = 0.5, giving alpha 127.
                if (firstVisibleItem == 1) {
                    View itemView = view.getChildAt(0);
                    if (itemView != null) {
                        int top = -itemView.getTop();
                        int itemHeight = itemView.getHeight();
                        if (top <= itemHeight && top >= 0) {
                            // itemHeight / 2 is integer division, so the fade completes once the
                            // row has scrolled half its height.
                            float alphaf = (float) top / (itemHeight / 2);
                            // Beyond half the height alphaf exceeds 1 and the alpha is left as
                            // last set.
                            if (alphaf <= 1) {
                                mTitle.getBackground().setAlpha((int) (255 * alphaf));
                                mTitle.invalidate();
                            }
                        }

                    }
                } else if (firstVisibleItem == 0) {
                    // At the very top the title background is fully transparent; any row past
                    // index 1 makes it fully opaque.
                    mTitle.getBackground().setAlpha(0);
                    mTitle.invalidate();
                } else {
                    mTitle.getBackground().setAlpha(255);
                    mTitle.invalidate();
                }

            }
        });
        getDate();
    }

    /**
     * 获取数据
     */
    private void getDate() {
        // Five independent requests start here, and their responses can arrive in any order.
        // Refresh also comes through this method, so banners, brands, prices and car
        // types are requested again and the list is moved to row 0 each time.
        if (NetUtil.isConnnected(context)) {
            // The list is shown before the requests start, so results land in a visible list.
            successView();
            initCarouse();
            //初始化热门品牌列表
            initBrand();
            //初始化价格列表
            getPrice();
            //初始化车型列表
            getCarType();
            //从服务器上获取车源列表所有的商家二手车
            getProducts();
            mListView.setSelection(0);
        } else {
            // Ends the refresh or load animation that triggered this call, since no request will
            // end it.
            mListView.stopRefreshAndLoad();
            noWifiView();
        }
    }

    private void initCarouse() {
        //初始化轮播图
        Call<Result<List<Banner>>> bannersCall = Http.getService().getBanners(Http.getParams(null));
        bannersCall.enqueue(new Callback<Result<List<Banner>>>() {
            @Override
            public void onResponse(Response<Result<List<Banner>>> response, Retrofit retrofit) {
                // Every callback stops here once the fragment is destroyed, so no view is touched
                // after teardown.
                if (isDestroy || response == null) {
                    return;
                }
                Result<List<Banner>> r = response.body();
                if (r == null) return;
                Log.i("张三", r.toString());
                List<Banner> resultB = r.Item;
                // Clearing first keeps a refresh from adding the same banners twice.
                mCarouselView.clear();
                for (Banner b : resultB) {
                    // Only banners with type 2 and a non-empty image are added; the others are
                    // skipped.
                    if (b.getiType() == 2 && !TextUtils.isEmpty(b.getsImage())) {
                        ImageView img = new ImageView(context);
                        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        int width = ScreenUtils.getScreenWidth(context);
                        // Fixed 23:8 aspect; for a 1080 px wide screen, 1080 / 23 * 8 = 375.65,
                        // truncated to 375 px.
                        int height = (int) (width / 23f * 8);
                        Picasso.with(context)
                                .load(b.getsImage())
                                .resize(width, height)
                                .into(img);
                        mCarouselView.addImage(img, b);
                    }
                }
                // Runs even when no banner qualified, with whatever images were added.
                mCarouselView.start(new CarouselView.IItemClickListener() {
                    @Override
                    public void onClick(View v, Banner b, int position) {
                        if (b != null) {
                            Log.i("bannerUrl", String.valueOf(b.getsUrl()));
                            // A banner whose URL equals this constant switches the host activity
                            // to fragment 2 instead of opening a web page; the cast requires the
                            // host to be UsedCarActivity.
                            if ("http://ProductRelease".equals(b.getsUrl())) {
                                ((UsedCarActivity) getActivity()).showFragment(2);
                            } else {
                                if (!TextUtils.isEmpty(b.getsUrl())) {
                                    try {
                                        Intent intt2web = new Intent(context, BannerWebActivity.class);
                                        // The whole Banner goes to BannerWebActivity under the
                                        // "action" extra.
                                        intt2web.putExtra("action", b);
                                        startActivity(intt2web);

                                    } catch (Exception e) {
                                        Log.i("ZS", "跳转BannerWebActivity未知异常");
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void initBrand() {
        mMoreType = (LinearLayout) mHeaderView.findViewById(R.id.ll_more);
        // Each call replaces the previous listener, so repeated refreshes do not stack handlers.
        mMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more();
            }
        });
        /*获取热门品牌*/
        Map<String, Object> map3 = new HashMap<>();
        // Asks the server for hot brands; the loop below still checks isbHot on each one.
        map3.put("bHot", true);
        Call<Result<List<Brand>>> brandCall = Http.getService().getBrands(Http.getParams(map3));
        brandCall.enqueue(new Callback<Result<List<Brand>>>() {
            @Override
            public void onResponse(Response<Result<List<Brand>>> response, Retrofit retrofit) {
                if (isDestroy || response == null) {
                    return;
                }
                Result<List<Brand>> r = response.body();
                if (r == null) return;
                Log.i("张三", "获取热门品牌：" + r.toString());
                //清空热门品牌的布局
                mMotorcycleTypes.removeAllViews();
                for (int i = 0; i < r.Item.size(); i++) {
                    Brand brand = r.Item.get(i);
                    // Only indices 0 to 7 are considered and non-hot brands among them are
                    // skipped, so with 10 brands where index 3 is not hot, 7 are shown.
                    if (i < 8 && brand.isbHot()) {
                        mHorizontalScrollView.setVisibility(View.VISIBLE);
                        mMoreType.setVisibility(View.VISIBLE);
                        View view = mInflater.inflate(R.layout.item_used_car_horizontalscrollview, null);
                        view.setBackgroundResource(R.drawable.selector_txt_checked);
                        // Each brand cell is 80 dp wide, converted to pixels, and as tall as its
                        // content.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConversionUtil.dp2px(getContext(),
                                80f), ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView carIcon = (ImageView) view.findViewById(R.id.img_usedCar_horizontalscrollview_item);

                        if (!TextUtils.isEmpty(brand.getsImgUrl())) {
                            loadImage(carIcon, brand.getsImgUrl());
                        }
                        TextView carType = (TextView) view.findViewById(R.id.txt_usedCar_horizontalscrollview_item);
                        carType.setText(brand.getsName());
                        //代码中创建color
                        ColorStateList csl = getActivity().getResources().getColorStateList(R.color.selector_cancel_comit_button_text_color);
                        carType.setTextColor(csl);
                        // The brand rides on the view's tag so the click handler reads it from the
                        // clicked view.
                        view.setTag(brand);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Brand brand = (Brand) v.getTag();
                                choose(brand);
                            }
                        });
                        mMotorcycleTypes.addView(view, params);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void getPrice() {
        //获取价格列表
        Map<String, Object> map2 = new HashMap<>();
        map2.put("Flag", 2);
        Call<Result<List<CarConfig>>> priceCall = Http.getService().getPrices(Http.getParams(map2));
        priceCall.enqueue(new Callback<Result<List<CarConfig>>>() {
            @Override
            public void onResponse(Response<Result<List<CarConfig>>> response, Retrofit retrofit) {
                if (isDestroy || response == null) {
                    return;
                }
                Result<List<CarConfig>> r = response.body();
                if (r == null) return;
                Log.i("张三", "获取价格：" + r.toString());
                //清除之前的价格列表
                mPrices.clear();
                // Visibility is only ever switched on; an empty response leaves the grid as it
                // was.
                if (r.Item.size() > 0) {
                    mPricesGrid.setVisibility(View.VISIBLE);
                }
                // At most four prices are kept: 6 items give subList(0, 4), the first four; 3
                // items are all added.
                if (r.Item.size() < 4) {
                    mPrices.addAll(r.Item);
                } else {
                    mPrices.addAll(r.Item.subList(0, 4));
                }
                mPricesAdapter.notifyDataSetChanged();
                mProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void getCarType() {
        //获取车型列表
        Call<Result<List<CarConfig>>> carTypeCall = Http.getService().getCarTypes(Http.getParams(null));
        carTypeCall.enqueue(new Callback<Result<List<CarConfig>>>() {
            @Override
            public void onResponse(Response<Result<List<CarConfig>>> response, Retrofit retrofit) {
                if (isDestroy || response == null) {
                    return;
                }
                Result<List<CarConfig>> r = response.body();
                if (r == null) return;
                Log.i("张三", "获取车型：" + r.toString());
                //清除之前的车型列表
                mCarTypes.clear();
                if (r.Item.size() > 0) {
                    mCarTypeGrid.setVisibility(View.VISIBLE);
                }
                // Same cap of four as the price grid.
                if (r.Item.size() < 4) {
                    mCarTypes.addAll(r.Item);
                } else {
                    mCarTypes.addAll(r.Item.subList(0, 4));
                }
                mCarTypeAdapter.notifyDataSetChanged();
                mProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * 从服务器上获取车源列表所有的商家二手车
     */
    private void getProducts() {
        //获取产品列表
        Map<String, Object> productMap = new HashMap<>();
        //变速箱
        productMap.put("sTransmission", "");
        //输出标准最小值
        productMap.put("iMinOutputStandard", 0);
        //输出标准最大值
        productMap.put("iMaxOutputStandard", 0);
        //车龄最小值
        productMap.put("iMinCarAge", 0);
        //车龄最大值
        productMap.put("iMaxCarAge", 0);
        //里程最小值
        productMap.put("dMinMileage", 0);
        //里程最大值
        productMap.put("dMaxMileage", 0);
        //价格最小值
        productMap.put("dMinPrice", 0);
        //价格最大值
        productMap.put("dMaxPrice", 0);
        //排量最小值
        productMap.put("dMinOutput", 0);
        //排量最大值
        productMap.put("dMaxOutput", 0);
        //品牌ID
        productMap.put("sBrandId", "");
        //车系ID
        productMap.put("sSeriesId", "");
        //车款ID
        productMap.put("sStyleId", "");
        //分词搜索关键字
        productMap.put("sKeyWord", "");
        //搜索区域
        productMap.put("sCityName", "");
        //车辆颜色
        productMap.put("sColor", "");
        //车辆所属国家
        productMap.put("sCountry", "");
        //分页器索引
        productMap.put("PageIndex", mPageIndex);
        // Apart from bHot, PageIndex is the only value that is not an empty string or 0 among the
        // parameters sent.
        productMap.put("bHot", true);
        Call<Result<List<Product>>> productCall = Http.getService().getProducts(Http.getParams(productMap));
        productCall.enqueue(new Callback<Result<List<Product>>>() {
            @Override
            public void onResponse(Response<Result<List<Product>>> response, Retrofit retrofit) {
                // Checked before stopRefreshAndLoad so a destroyed fragment's list is left alone.
                if (isDestroy) {
                    return;
                }
                // The spinner stops even when the response or its body turns out to be null.
                mListView.stopRefreshAndLoad();
                if (response == null) {
                    return;
                }
                Result<List<Product>> r = response.body();
                if (r == null) return;
                Log.i("张三", "产品列表：" + r.toString());
                // Page 1, reached on first load or refresh, replaces the list; later pages append
                // to it.
                if (mPageIndex == 1) {
                    mProducts.clear();
                }
                switch (r.ResultCode) {
                    case 1:
                        // Only hot products are kept, so a page can add fewer rows than the server
                        // returned.
                        for (Product p : r.Item) {
                            if (p.isbHot()) {
                                mProducts.add(p);
                            }
                        }
                        mProductAdapter.notifyDataSetChanged();
                        // Result code 1 appends and ends loading; the page check below then
                        // decides whether load-more is switched back on.
                        mListView.stopAndCannotLoadMore();
                        break;
                    case 2:
                        mListView.stopAndCannotLoadMore();
                        break;
                    default:
                        break;
                }
                // Trace: on page 2 of 3 with products, pull-load is enabled; on page 3 of 3,
                // PageCount > 1 gives stopAndCannotLoadMore(); with PageCount 1 or 0, or an empty
                // list, the false overload is used.
                if (mPageIndex == r.PageCount || r.PageCount == 0 || mProducts.size() == 0) {
                    if (r.PageCount > 1) {
                        mListView.stopAndCannotLoadMore();
                    } else {
                        mListView.stopAndCannotLoadMore(false);
                    }
                } else {
                    mListView.setPullLoadEnable(true);
                }
                // The server timestamp is stored before the host activity recounts new items; the
                // cast requires a UsedCarActivity host.
                SPUtil.saveUsedCarTime(context, r.UpdateTimeStamp);
                ((UsedCarActivity) getActivity()).getNewCount();
            }

            @Override
            public void onFailure(Throwable t) {
                //访问网络失败
                if (mPageIndex > 1) {
                    // Undoes the increment from onLoadMore: a failed page 3 drops the index to 2,
                    // so the next load-more asks for page 3 again.
                    mPageIndex--;
                }
                try {
                    mListView.stopRefreshAndLoad();
                } catch (Exception e) {
                }
                show("访问服务器失败");
            }
        });
    }

    /**
     * 显示正常视图
     */
    private void successView() {
        // Shows the list and hides the failure view; noWifiView below does the reverse.
        mListView.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
    }

    /**
     * 加载失败的时候显示加载失败的视图
     */
    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Tells UsedCarActivity.choose how to read the object passed with it.
     */
    public enum ChooseType {
        /**
         * 车型筛选
         */
        CAR_TYPE,
        /**
         * 品牌和价格筛选
         */
        BRAND_PRICE,
    }

    /**
     * 品牌、价格或关键字的筛选
     */
    private void choose(Object object) {
        ((UsedCarActivity) getActivity()).choose(ChooseType.BRAND_PRICE, object);
    }

    /**
     * 车型的筛选
     */
    private void chooseCarType(Object object) {
        ((UsedCarActivity) getActivity()).choose(ChooseType.CAR_TYPE, object);
    }

    /**
     * 点击了更多品牌的跳转
     */
    private void more() {
        Intent intent2brand = new Intent(context, BrandActivity.class);
        // Request code 0 is shared with the search screen; the result code in onActivityResult
        // tells the two apart, and the host switches to fragment 1 as the picker opens.
        startActivityForResult(intent2brand, 0);
        ((UsedCarActivity) getActivity()).showFragment(1);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the header's search box and back arrow and the retry button, all
        // registered with this listener.
        switch (v.getId()) {
            case R.id.search_usedCar:
                Intent intent2search = new Intent(context, SearchActivity.class);
                startActivityForResult(intent2search, 0);
                break;
            case R.id.img_usedCar_back:
                getActivity().finish();
                break;
            case R.id.btn_refresh:
                getDate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode
                , data);
        // Result code 1 carries brand, series and style from the brand picker, 5 carries a brand
        // from search, and 6 carries a search keyword.
        if (requestCode == 0) {
            switch (resultCode) {
                case 1:
                    // The "model" extra is passed as the second argument and "car" as the third,
                    // so the order differs from the read order here.
                    Brand brand = (Brand) data.getSerializableExtra("brand");
                    Model car = (Model) data.getSerializableExtra("car");
                    Model style = (Model) data.getSerializableExtra("model");
                    ((UsedCarActivity) getActivity()).searchMoreBrand(brand, style, car);
                    break;
                case 5:
                    if (data != null) {
                        Brand searchActivityBrand = (Brand) data.getSerializableExtra("searchActivityBrand");
                        choose(searchActivityBrand);
                    }
                    break;
                case 6:
                    if (data != null) {
                        String keyWord = (String) data.getSerializableExtra("keyWord");
                        // A keyword also goes through choose, so it is sent as a brand/price
                        // filter.
                        choose(keyWord);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * listView刷新时的监听方法
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the product response clear the list; getDate also reloads
        // banners, brands, prices and car types.
        mPageIndex = 1;
        getDate();
    }

    /**
     * listView上拉加载更多时的监听方法
     */
    @Override
    public void onLoadMore() {
        // Only products are fetched for the next page; onFailure restores the index if the request
        // fails.
        mPageIndex++;
        getProducts();
    }
}
