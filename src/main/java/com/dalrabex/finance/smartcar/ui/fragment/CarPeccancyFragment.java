/*
 * Shows the violation screen for the user's current car: a banner carousel, the car's fine,
 * deduction points and unprocessed count, and a list of its violations. Loading runs as a chain of
 * requests. loadData shows the loading view and, when a network is connected, requests banners.
 * The banner success handler requests the user's cars, and the first car is bound by bindCarInfo,
 * which then queries that car's violations by plate number and page. Each failure path switches to
 * the failure view, and small helper methods toggle groups of views so only one in each group is
 * visible. The refresh broadcast, the refresh button and results from the car list and add-car
 * screens re-enter this chain at different points, and the can-deal list from the last query feeds
 * the one-tap payment screen.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.PeccancyAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.model.PeccancyInfo;
import com.dalrabex.finance.smartcar.ui.activity.AddCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.MyPeccancyCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyDetail;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyPaymentOrderActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.UseCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.WebActivity;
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
 * The bound view fields are package-private because the generated ViewBinder in this package
 * assigns them directly, so they cannot be made private.
 */
public class CarPeccancyFragment extends BaseFragment implements XListView.IXListViewListener {
    @Bind(R.id.txt_peccancy_fine)
    TextView mFine;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;//刷新
    @Bind(R.id.carouse_peccancy)
    CarouselView mBanner;//轮播图
    @Bind(R.id.loading)
    View mLoadingView;//加载中界面
    @Bind(R.id.lLayout_peccancy_addCar)
    LinearLayout mAddCarView;
    @Bind(R.id.txt_peccancy_manage)
    TextView mManageCar;
    @Bind(R.id.txt_car_licence)
    TextView mLicence;
    @Bind(R.id.lLayout_pay_quicklyss)
    View llquickly;//一键缴纳所有未处理罚款
    @Bind(R.id.fail)
    View mFailView;//失败界面
    @Bind(R.id.txt_fail_content)
    TextView mFailText;//失败界面的说明文字
    @Bind(R.id.ll_success)
    LinearLayout llSuccess;
    @Bind(R.id.lLayout_no_peccancy)
    LinearLayout mNoPeccancyView;//没有违章视图
    @Bind(R.id.img_fail)
    ImageView mFailImg;
    @Bind(R.id.txt_peccancy_deduct_marks)
    TextView mDeductMarks;//扣分
    @Bind(R.id.lLayout_peccancy_myCar)
    LinearLayout mPeccancyView;//有车辆对应的违章数据展示界面
    @Bind(R.id.txt_pay_quickly)
    TextView mPayQuickly;//一键缴纳所有未处理违章
    @Bind(R.id.xlist_peccancy_infos)
    XListView mPeccancyInfoListView;
    @Bind(R.id.txt_untreated_peccancy_count)
    TextView mUntreatedCount;
    /**
     * Sent as PageIndex with each violation query and compared with the server's PageCount to
     * decide whether loading more should stop.
     */
    private int mPageIndex = 1;//页码
    /**
     * Counts every violation with iBusStatus 2 from the last query, including any past the 99-item
     * cap on mPeccancyInfosCanDeal. It gates the one-tap payment.
     */
    private int canDealPeccancy = 0;//可处理的违章数

    /**
     * This is the list instance passed to the adapter's constructor, and it is refilled in place
     * after each successful query.
     */
    private ArrayList<PeccancyInfo> mPeccancyInfos;//总体违章数据
    /**
     * Sent to the payment screen as the "canDeal" extra and cleared at the start of each query.
     */
    private ArrayList<PeccancyInfo> mPeccancyInfosCanDeal;//可以处理的违章数据
    private ArrayList<PeccancyInfo> mPeccancyInfosCannotDeal;//不可以处理的违章数据

    private PeccancyAdapter mPeccancyAdapter;//违章适配器

    /**
     * Holds the first car from the user's list, or the car returned by the car list screen. It
     * stays null until a car is bound, and the refresh receiver uses that to choose between
     * rebinding and a full reload.
     */
    private PeccancyCarInfo defaCarInfo;//默认显示汽车
    private String sCarName;//车辆牌号

    /**
     * Holds the cars from the latest car query and is cleared before each new request.
     */
    private List<PeccancyCarInfo> listCarInfo;

    /**
     * This is the broadcast action this fragment registers for. It is public so other screens can
     * send it to trigger a refresh.
     */
    public static final String REFRESH = "refresh";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_peccancy;
    }

    /**
     * Registers the refresh receiver before the first load. onDestroyView unregisters it, so the
     * two calls must stay paired.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH);
        getActivity().registerReceiver(mReceiver, intentFilter);
        initData();
    }

    /**
     * The lists and adapter are created before loadData because the request callbacks write into
     * them. listCarInfo must also exist before showPeccancyCar clears it.
     */
    protected void initData() {
        mPeccancyInfoListView.setPullRefreshEnable(false);
        listCarInfo = new ArrayList<>();
        initPeccancyInfos();
        loadData();
    }

    //加载网络数据
    private void loadData() {
        // The loading view is shown first and stays until a callback switches to the success or
        // failure view. With no connection, no request is sent.
        loading();
        if (NetUtil.isConnnected(context)) {
            showBanner();
        } else {
            noWifiView();
        }
    }

    //初始化违章列表
    public void initPeccancyInfos() {
        mPeccancyInfos = new ArrayList<PeccancyInfo>();
        mPeccancyInfosCanDeal = new ArrayList<PeccancyInfo>();
        mPeccancyInfosCannotDeal = new ArrayList<PeccancyInfo>();
        // The adapter receives mPeccancyInfos itself, so later updates change that list's contents
        // rather than assigning a new list.
        mPeccancyAdapter = new PeccancyAdapter(context, mPeccancyInfos, R.layout.item_peccancy_data);
        mPeccancyInfoListView.setPullLoadEnable(false);
        mPeccancyInfoListView.setXListViewListener(this);
        mPeccancyInfoListView.setAdapter(mPeccancyAdapter);

        mPeccancyInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list view's own adapter lookup, not from an index into
                // mPeccancyInfos. A null item opens nothing; otherwise the detail screen receives
                // the item's lId.
                PeccancyInfo info = (PeccancyInfo) parent.getItemAtPosition(position);
                if (info != null) {
                    Log.i("FKH", "info" + info.toString());
                    Intent intentDetail = new Intent(context, PeccancyDetail.class);
                    intentDetail.putExtra("peccancyDetail", info.getlId());
                    startActivity(intentDetail);
                }
            }
        });
    }


    private void showBanner() {
        Call<Result<List<Banner>>> call = Http.getService().getBanners(Http.getParams(null));

        call(call, new IBack<List<Banner>>() {
            @Override
            public void success(Result<List<Banner>> result) {
                // The car query starts as soon as the banners succeed, before they are filtered,
                // so an empty banner list still leads on to the car and violation loads. A banner
                // failure stops the chain at the failure view.
                showPeccancyCar();
                List<Banner> list = result.Item;
                final List<Banner> mBannerList = new ArrayList<>();
                for (Banner banner : list) {
                    // Only banners of type 6 with a non-empty image are kept. For example, with
                    // three banners of types 6, 6 and 3, where the first has an empty image, only
                    // the second is shown.
                    if (banner.getiType() == 6) {//轮播图片显示规则
                        if (!TextUtils.isEmpty(banner.getsImage())) {//有图片,且不为空
                            mBannerList.add(banner);
                        }
                    }
                }
                Log.i("H2", mBannerList.toString());

                // With no qualifying banner, the carousel is neither filled nor started.
                if (mBannerList.size() > 0) { //展示banner
                    mBanner.addAllImage(mBannerList);
                    mBanner.start(new CarouselView.IItemClickListener() {
                        @Override
                        public void onClick(View view, Banner banner, int position) {
                            if (banner != null) {
                                Log.i("bannerUrl", String.valueOf(banner.getsUrl()));
                                if (!TextUtils.isEmpty(banner.getsUrl())) {
                                    try {
                                        // URLs are matched by substring in this order, so a URL
                                        // containing both "WeiZhang" and "MaiChe" selects fragment
                                        // 1. The two fragment branches cast the host activity to
                                        // UsedCarActivity. Any exception in this block, including
                                        // a failed cast, is only logged.
                                        if (Tools.containsString(banner.getsUrl(), "WeiZhang")) {//在违章选项
                                            ((UsedCarActivity) getActivity()).showFragment(1);
                                        } else if (Tools.containsString(banner.getsUrl(), "MaiChe")) {//在买车选项
                                            ((UsedCarActivity) getActivity()).showFragment(2);
                                        } else if (Tools.containsString(banner.getsUrl(), "SellCar")) {//卖车
                                            Intent intent = new Intent(context, SellCarActivity.class);
                                            startActivity(intent);
                                        } else if (Tools.containsString(banner.getsUrl(), "AllSelect")) {//找车选项
                                            Intent intent = new Intent(context, UseCarActivity.class);
                                            startActivity(intent);
                                        } else { //跳转WebView
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("title", banner.getsTitle());
                                            // For URLs containing "zhqc_financial", the stored
                                            // user id and device id are appended after "&" as
                                            // extra query parameters.
                                            if (Tools.containsString(banner.getsUrl(), "zhqc_financial")) {
                                                intent.putExtra("url", banner.getsUrl() + "&UserId=" + SPUtil.getUserId(context) + "&EquipmentNo=" + SPUtil.getDeviceId(context));
                                            } else {
                                                intent.putExtra("url", banner.getsUrl());
                                            }
                                            startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        Log.i("HY", "跳转BannerWebActivity未知异常");
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void fail() {
                noServiceView();
            }
        });
    }

    /*
        展示当前汽车
     */
    private void showPeccancyCar() {
        // Cleared before the request so that repeated calls, such as a refresh or a return from
        // the add-car screen, do not accumulate duplicate cars.
        listCarInfo.clear();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sUserNo", SPUtil.getUseNo(context.getApplicationContext()));
        Call<Result<List<PeccancyCarInfo>>> peccancyCarCall = Http.getService().queryPeccancyCar(Http.getParams(params));
        Log.i("FXT", "违章车辆统计接口参数" + params);
        call(peccancyCarCall, new IBack<List<PeccancyCarInfo>>() {
            @Override
            public void success(Result<List<PeccancyCarInfo>> result) {
                Log.i("H2", result.Item.toString());
                // A non-empty list makes its first entry the displayed car; an empty list shows
                // the add-car view instead.
                if (result.Item.size() > 0) {
                    listCarInfo.addAll(result.Item);
                    defaCarInfo = listCarInfo.get(0);
                    bindCarInfo(defaCarInfo);
                    Log.i("H2", defaCarInfo.toString());
                } else { //后台告诉没车辆
                    showAddCarView();
                }
            }

            // The noDate path calls successView so the loading view is replaced before the add-car
            // view appears.
            @Override
            public void noDate() {//没车
                // 此时显示：添加车辆界面
                successView();
                showAddCarView();
            }

            @Override
            public void fail() {
                noServiceView();//访问服务器失败,服务器异常
            }
        });
    }

    /*
     * 绑定车辆数据
     */
    public void bindCarInfo(PeccancyCarInfo peccancyCarInfo) {
        // sCarName holds the plate number used by the violation query, so it must be set before
        // queryPeccancyCarInfo runs at the end of this method.
        sCarName = peccancyCarInfo.vehicleNum;
        mLicence.setText(sCarName == null ? "--" : peccancyCarInfo.vehicleNum);

        // A null money value shows "--"; otherwise the value is turned into text. Each of the
        // three values gets an orange span from 0 to its full length.
        SpannableString spannableStringFine = new SpannableString(peccancyCarInfo.money == null ? "--" : peccancyCarInfo.money + "");
        Log.i("H2", "fineSpan" + spannableStringFine);
        ForegroundColorSpan foregroundColorSpanFine = new ForegroundColorSpan(getResources().getColor(R.color.orange_app));
        spannableStringFine.setSpan(foregroundColorSpanFine, 0, spannableStringFine.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mFine.setText(spannableStringFine);

        SpannableString spannableStringDeductMarks = new SpannableString(peccancyCarInfo.score + "");
        ForegroundColorSpan foregroundColorSpanDeductMarks = new ForegroundColorSpan(getResources().getColor(R.color.orange_app));
        spannableStringDeductMarks.setSpan(foregroundColorSpanDeductMarks, 0, spannableStringDeductMarks.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDeductMarks.setText(spannableStringDeductMarks);

        SpannableString spannableStringUntreatedCount = new SpannableString(peccancyCarInfo.unprocessCount + "");
        ForegroundColorSpan foregroundColorSpanUntreatedCount = new ForegroundColorSpan(getResources().getColor(R.color.orange_app));
        spannableStringUntreatedCount.setSpan(foregroundColorSpanUntreatedCount, 0, spannableStringUntreatedCount.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mUntreatedCount.setText(spannableStringUntreatedCount);
        // Binding always ends with a fresh violation query for this car, so every path that
        // rebinds, including the receiver and the car list result, also reloads the list.
        queryPeccancyCarInfo();
    }

    //查询车辆违章信息
    private void queryPeccancyCarInfo() {
        // Both split lists and the counter are reset before the request, so a new query never adds
        // to counts left from a previous car or refresh.
        mPeccancyInfosCanDeal.clear();
        mPeccancyInfosCannotDeal.clear();
        // Switches the car area from the add-car layout to the violation layout as soon as the
        // query starts.
        showPeccancyView();
        canDealPeccancy = 0;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("PageIndex", mPageIndex);
        map.put("sCarNum", sCarName);
        Call<Result<List<PeccancyInfo>>> call = Http.getService().queryPeccancyInfo(Http.getParams(map));
        call(call, new IBack<List<PeccancyInfo>>() {
            @Override
            public void success(Result<List<PeccancyInfo>> result) {
                showPeccancyInfo();
                successView();
                mPeccancyInfoListView.stopRefreshAndLoad();
                //加载中成功,显示正常界面
                final List<PeccancyInfo> listAll = result.Item;
                // Status 2 items are counted and kept for payment up to 99; all others go to the
                // cannot-deal list. For example, 120 status-2 items give canDealPeccancy 120 but
                // only the first 99 in mPeccancyInfosCanDeal. The adapter still receives the full
                // list.
                for (PeccancyInfo peccancyInfo : listAll) {
                    if (peccancyInfo.getiBusStatus() == 2) {//判断是否是可以处理的违章
                        canDealPeccancy++;
                        if (canDealPeccancy <= 99) {
                            mPeccancyInfosCanDeal.add(peccancyInfo);//所有可处理的违章信息
                        }
                    } else {
                        mPeccancyInfosCannotDeal.add(peccancyInfo);//所有不可处理的违章信息
                    }
                }
                // Loading more stops when the current page equals PageCount, when PageCount is 0,
                // or when nothing came back. For example, PageIndex 1 with PageCount 1 calls
                // stopAndCannotLoadMore(false), while PageIndex 3 with PageCount 3 uses the
                // no-argument form because PageCount exceeds 1.
                if (mPageIndex == result.PageCount || result.PageCount == 0 || listAll.size() == 0) {
                    if (result.PageCount > 1) { //如果有多页
                        mPeccancyInfoListView.stopAndCannotLoadMore();
                    } else {
                        mPeccancyInfoListView.stopAndCannotLoadMore(false);
                    }
                } else {
                    Log.i("H2", listAll.toString());
                }
                mPeccancyInfos.clear();
                mPeccancyInfos.addAll(listAll);
                mPeccancyAdapter.notifyDataSetChanged();
                Log.i("H2", "peccancyInfo" + canDealPeccancy);
            }

            @Override
            public void fail() {
                noServiceView();//访问服务器失败,服务器异常
            }

            @Override
            public void noDate() {
                // Hides the list view and shows the no-violation view, then replaces the loading
                // view.
                noPeccancyInfo();//没有违章
                successView();
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * The ViewBinder also attaches debounced listeners for these same four ids, and each of them
     * forwards here.
     */
    @OnClick({R.id.lLayout_myCar, R.id.btn_refresh, R.id.img_peccancy_addCar, R.id.lLayout_pay_quicklyss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lLayout_myCar:
                Intent intent = new Intent(context, MyPeccancyCarActivity.class);
                intent.putExtra("_CarInfo", defaCarInfo);
                // defaCarInfo may still be null if no car has been bound. The result is handled
                // under request code 17 in onActivityResult.
                startActivityForResult(intent, 17);
                break;
            case R.id.lLayout_pay_quicklyss:
                // The payment path needs at least one status-2 violation and a stored user number.
                // Without a user number it opens login instead.
                if (canDealPeccancy > 0) {
                    Log.i("FKH2", "首---" + mPeccancyInfosCanDeal.toString());
                    String sFeatureNo = SPUtil.getUseNo(context);
                    if (!Tools.isEmpty(sFeatureNo)) {
                        // The loading dialog opened here is closed in onStop when this screen
                        // stops.
                        ShowLoadingDialogUtil.showLoadingDialog(context, "创建订单中", false);
                        Intent intentQuick = new Intent(context, PeccancyPaymentOrderActivity.class);
                        intentQuick.putExtra("canDeal", mPeccancyInfosCanDeal);
                        intentQuick.putExtra("cannotDeal", mPeccancyInfosCannotDeal);
                        intentQuick.setAction("payAllQuick");
                        startActivity(intentQuick);
                    } else {
                        // 未登录，先去登录
                        Intent intentLogin = new Intent(context, LoginActivity.class);
                        startActivity(intentLogin);
                    }
                } else {
                    show("对不起，您没有可以缴纳的违章");
                }
                break;
            case R.id.btn_refresh:
                loadData();
                break;
            case R.id.img_peccancy_addCar:
                // Request code 144 makes onActivityResult reload only the car list, not the
                // banners.
                startActivityForResult(new Intent(context, AddCarActivity.class), 144);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any loading dialog left open by the one-tap payment path.
        ShowLoadingDialogUtil.closeLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initAllMembersView, so no broadcast reaches bindCarInfo
        // once the views are being torn down.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("H2", "resultCode" + resultCode);
        // For request 17, result 100 carries the chosen car under "_peccancyCarKey", which becomes
        // the current car and is rebound, and result 22 reloads everything starting from the
        // banners. Request 144 queries the cars again after one has been added.
        switch (requestCode) {
            case 17:
                if (resultCode == 100) {
                    defaCarInfo = (PeccancyCarInfo) data.getSerializableExtra("_peccancyCarKey");
                    bindCarInfo(defaCarInfo);
                    //重新绑定车辆并查询违章
                } else if (resultCode == 22) {
                    loadData();
                }
                break;
            case 144://添加车辆回来
                showPeccancyCar();
                break;
            default:
                break;
        }
    }

    //正在加载中的视图
    private void loading() {
        // The top-level state is loading, success or failure. Each of these helpers sets all three
        // views so that exactly one is visible.
        llSuccess.setVisibility(View.GONE);
        mFailView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void successView() {
        llSuccess.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    //没有wifi
    private void noWifiView() {
        llSuccess.setVisibility(View.GONE);
        mFailView.setVisibility(View.VISIBLE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        mLoadingView.setVisibility(View.GONE);
    }

    //访问服务器失败
    private void noServiceView() {
        // Every request's fail callback lands here, showing the generic failure icon and text
        // rather than the no-network ones.
        mFailView.setVisibility(View.VISIBLE);
        mFailText.setText("访问服务器失败");
        llSuccess.setVisibility(View.GONE);
        mFailImg.setImageResource(R.drawable.icon_fail);
        mLoadingView.setVisibility(View.GONE);
    }

    //显示添加车辆界面
    private void showAddCarView() {
        // The car area toggles between the add-car layout and the violation layout.
        mAddCarView.setVisibility(View.VISIBLE);
        mPeccancyView.setVisibility(View.GONE);
    }

    //显示车辆对应的违章界面
    private void showPeccancyView() {
        mAddCarView.setVisibility(View.GONE);
        mPeccancyView.setVisibility(View.VISIBLE);
    }
    //没有违章数据显示没有数据视图
    private void noPeccancyInfo() {
        // Within the violation layout, either the list or the no-violation view is shown.
        mPeccancyInfoListView.setVisibility(View.GONE);
        mNoPeccancyView.setVisibility(View.VISIBLE);
    }

    //显示违章
    private void showPeccancyInfo() {
        mPeccancyInfoListView.setVisibility(View.VISIBLE);
        mNoPeccancyView.setVisibility(View.GONE);
    }

    /*
        收到刷新广播后：有当前车辆则重新展示该车辆，否则重新加载数据
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("FXT", "违章广播接收");
            // With a known car, only the violation query is repeated, skipping the banner and car
            // requests. Without one, the full chain runs from loadData.
            if (defaCarInfo != null) {
                bindCarInfo(defaCarInfo);
            } else {
                loadData();
            }
        }
    };

}
