/*
 * Shows a screen with a banner carousel above two module grids, and swaps loading, offline and
 * server-failure panels in and out. getData first fills the grids and carousel from intent extras.
 * When no choiceness list is passed, it shows the loading panel, and initAllData enqueues a banner
 * request and a module request. Each callback reports through check(), which uses the shared
 * mSuccessCount and mFail to show the content after two successes or the failure panel on any
 * failure. Taps on grid items and banners are counted via addMoudelClick, then finish with a
 * result code or open another screen.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MyModelGvAdapter;
import com.dalrabex.finance.smartcar.adapter.UseCarMoudelChoicenessAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.MyScollView;
import com.dalrabex.finance.smartcar.view.NoScrollGridView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UseCarActivity extends BaseActivity {
    @Bind(R.id.loading)
    View mLoadingView;
    @Bind(R.id.img_header_back)
    ImageView ivBack;
    @Bind(R.id.carouse_use_car)
    CarouselView mCarouselView;
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTittle;
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    @Bind(R.id.gridView_use_car)
    NoScrollGridView gridView;
    @Bind(R.id.mscv_use_car)
    MyScollView myScollView;
    @Bind(R.id.img_fail)
    ImageView mFailImg;
    /**
     * Counts successful responses in the current load; check() shows the content when it reaches 2
     * and then resets it to 0.
     */
    private int mSuccessCount = 0;
    private List<Module> mlist;
    MyModelGvAdapter mAdapter;
    private List<Module> mlistChoice;
    UseCarMoudelChoicenessAdapter mAdapterChoice;
    /**
     * Banners the carousel currently shows, either passed in the intent or filtered from the
     * banner response.
     */
    List<Banner> bannerShow;
    /**
     * Set by any failed request of the current load; while true, check() shows the server-failure
     * panel instead of counting. initAllData clears it.
     */
    private boolean mFail = false;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    @Bind(R.id.iv_center)
    LinearLayout ivCenter;
    @Bind(R.id.gridView_choiceness)
    NoScrollGridView gvChoice;
    /**
     * Only written to the log in onActivityResult.
     */
    private static final int ISLOGIN = 86;

    /**
     * Sets up the status bar, adapters and tap routing, then fills the content from intent extras
     * or starts a network load. The adapters are built on mlist and mlistChoice, so later changes
     * to those lists appear after notifyDataSetChanged.
     */
    @Override
    @SuppressLint("InlinedApi")
    protected void getData() {

        //设置顶部通知栏颜色
        if (Build.VERSION.SDK_INT >= 19) {
            //通知栏透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //着色
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // On API 19 and above, the status bar is made translucent and SystemBarTintManager
            // paints a colored view behind it.
            tintManager.setStatusBarTintEnabled(true);
            //通知栏透明背景
            tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
            // setTintColor runs after setStatusBarTintResource, so this color is the one that
            // stays.
            tintManager.setTintColor(Color.parseColor("#E96E06"));
        }

        tvHeaderTittle.setText(getResources().getString(R.string.use_car));
        // The lists must exist before the adapters and listeners below use them.
        mlist = new ArrayList<>();
        mlistChoice = new ArrayList<>();
        bannerShow = new ArrayList<>();
        mAdapter = new MyModelGvAdapter(context, mlist, R.layout.item_gv_staging_center);
        mAdapterChoice = new UseCarMoudelChoicenessAdapter(context, mlistChoice, R.layout.item_moudel_choiceness);
        gridView.setAdapter(mAdapter);
        gvChoice.setAdapter(mAdapterChoice);
        mCarouselView.setParentScrollView(myScollView);
        // The carousel height keeps a 750:201 ratio to the screen width; for example, a width of
        // 1080 gives 1080 * 201 / 750 = 289.44, truncated to 289.
        mCarouselView.setDefaultWidthHeight(mScreenWidth, (int) (mScreenWidth * 201d / 750d));

        // Routes a tap by substring of the module URL, and the first match wins. "WeiZhang" and
        // "MaiChe" finish with result codes 291 and 292, "SellCar" opens SellCarActivity, and
        // anything else opens WebActivity with the title and URL. A module with an empty URL is
        // only counted by addMoudelClick.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mlist directly, the list backing mAdapter.
                Module module = mlist.get(position);
                if (module != null) {
                    addMoudelClick(module);
                    if (!TextUtils.isEmpty(module.getsUrl())) {
                        if (Tools.containsString(module.getsUrl(), "WeiZhang")) {
                            setResult(291);
                            finish();
                        } else if (Tools.containsString(module.getsUrl(), "MaiChe")) {
                            setResult(292);
                            finish();
                        } else if (Tools.containsString(module.getsUrl(), "SellCar")) {
                            Intent intent = new Intent(context, SellCarActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", module.getsTitle());
                            // URLs containing "zhqc_financial" get the user id and device id
                            // appended; for example, "...?a=1" becomes
                            // "...?a=1&UserId=<id>&DeviceToKen=<device>".
                            if (Tools.containsString(module.getsUrl(), "zhqc_financial")) {
                                intent.putExtra("url", module.getsUrl() + "&UserId=" + SPUtil.getUserId(UseCarActivity.this.context) + "&DeviceToKen=" + SPUtil.getDeviceId(UseCarActivity.this.context));
                            } else {
                                intent.putExtra("url", module.getsUrl());
                            }
                            startActivity(intent);
                        }

                    }
                }
            }
        });

        // Same routing as the upper grid, but reading from mlistChoice.
        gvChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Module module = mlistChoice.get(position);
                if (module != null) {
                    addMoudelClick(module);
                    if (!TextUtils.isEmpty(module.getsUrl())) {
                        if (Tools.containsString(module.getsUrl(), "WeiZhang")) {
                            setResult(291);
                            finish();
                        } else if (Tools.containsString(module.getsUrl(), "MaiChe")) {
                            setResult(292);
                            finish();
                        } else if (Tools.containsString(module.getsUrl(), "SellCar")) {
                            Intent intent = new Intent(context, SellCarActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", module.getsTitle());
                            if (Tools.containsString(module.getsUrl(), "zhqc_financial")) {
                                intent.putExtra("url", module.getsUrl() + "&UserId=" + SPUtil.getUserId(UseCarActivity.this.context) + "&DeviceToKen=" + SPUtil.getDeviceId(UseCarActivity.this.context));
                            } else {
                                intent.putExtra("url", module.getsUrl());
                            }
                            startActivity(intent);
                        }

                    }
                }
            }
        });
        // A non-empty banner extra is shown at once. An empty one triggers getBanner(false), which
        // fills the carousel without counting toward check(). With no extra, the carousel stays
        // empty unless initAllData runs.
        if (getIntent().getParcelableArrayListExtra("carLifeBanner") != null) {
            ArrayList<Banner> bannerList = getIntent().getParcelableArrayListExtra("carLifeBanner");
            if (bannerList.size() > 0) {
                bannerShow.addAll(bannerList);
                bannerCarousel();
            } else {
                getBanner(false);
            }
        }
        if (getIntent().getParcelableArrayListExtra("moduleOwnerServer") != null) {
            ArrayList<Module> modules = (ArrayList) getIntent().getParcelableArrayListExtra("moduleOwnerServer");
            Log.i("H2", "modules Size" + modules.size());
            // Appended to whatever is already in mlist; a later fetch through initAllData() replaces it.
            mlist.addAll(modules);
            mAdapter.notifyDataSetChanged();
        }
        // This extra decides the load path. If it is present, the content is shown at once with no
        // network request; otherwise the loading panel appears and both requests start.
        if (getIntent().getParcelableArrayListExtra("moduleChoiceness") != null) {
            List<Module> mList = getIntent().getParcelableArrayListExtra("moduleChoiceness");
            mlistChoice.addAll(mList);
            mAdapterChoice.notifyDataSetChanged();
            successView();
        } else {
            // 初始化网络数据
            loading();
            initAllData();
        }

        // Top padding is half of a 75:43 block over the screen width, less 20dp. For a width of
        // 1080, 1080 * 43 / 75 / 2 = 309.6, and if 20dp is 60 px the padding is 249.
        ivCenter.setPadding(0, (int) (mScreenWidth * 43d / 75d / 2d - ConversionUtil.dp2px(context, 20)), 0, 0);

    }

    /**
     * 点击时添加点击次数
     *
     * @param module
     */
    protected void addMoudelClick(Module module) {
        // Builds the request for the click counter and sends it without acting on the reply.
        // Nothing is sent when offline or when module is null.
        Map<String, Object> map = new HashMap<>();
        int iAccessType;
        // iAccessType is 2 for a logged-in user and 3 otherwise.
        if (AppContext.isLogin()) {
            iAccessType = 2;
        } else {
            iAccessType = 3;
        }
        map.put("iAccessType", iAccessType);
        if (module != null) {
            // A null module URL becomes "", so the contains check and the getBytes call below
            // cannot throw.
            String urlWeb = module.getsUrl() != null ? module.getsUrl() : "";
            String urlTittle = module.getsTitle();
            int showType = module.getiShowType();
            // For one fixed partner URL, a logged-in user with a stored user number gets "&uid="
            // plus that number appended to the URL sent here; the module itself is unchanged.
            if (urlWeb.contains("http://m.wxb.com.cn/mobile/?channelNo=B10126&channelSite=s01")) {
                if (AppContext.isLogin() && !TextUtils.isEmpty(SPUtil.getUseNo(context))) {
                    urlWeb += "&uid=" + SPUtil.getUseNo(context);
                }
            }
            Log.i("urlWeb", urlWeb);
            // The access model is the show type offset by 900, so show type 3 is sent as 903.
            map.put("iAccessModel", showType + 900);
            map.put("sAccessModelName", urlTittle);
            try {
                // Encodes with the platform default charset and decodes as UTF-8; on Android,
                // whose default is UTF-8, the string comes back unchanged. The checked exception
                // must be caught even though UTF-8 is always supported.
                map.put("sAccessUrl", new String(urlWeb.getBytes(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.i("MainActivity", map.toString());
            Log.i("module", module.toString());
            if (NetUtil.isConnnected(context)) {
                Call<Result<String>> call = Http.getService().postMoudleClickCount(Http.getParams(map));
                // Executes the request.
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

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_use_car);
    }

    @Override
    protected void showContent() {

    }

    /**
     * Starts a fresh load: resets the counter and failure flag, empties both grids, then enqueues
     * the counted banner request and the module request. When offline, it shows the no-network
     * panel and leaves the lists as they are. synchronized guards only this method body.
     */
    private synchronized void initAllData() {
        if (NetUtil.isConnnected(context)) {
            mSuccessCount = 0;
            mFail = false;
            mlist.clear();
            mlistChoice.clear();
            // Notifying right after clearing keeps the adapters in step with the emptied lists
            // before any response arrives.
            mAdapter.notifyDataSetChanged();
            mAdapterChoice.notifyDataSetChanged();
            getBanner(true);
            getMoudle();
        } else {
            noWifiView();
        }
    }

    /**
     * Back finishes the activity; refresh restarts the whole load, which is how the failure
     * panel's button recovers.
     */
    @OnClick({R.id.img_header_back, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.btn_refresh:
                initAllData();
                break;
        }
    }

    /**
     * 获取模块数据
     */
    private void getMoudle() {
        // Requests modules with iType 2, then splits them between the two grids by theme id.
        Map<String, Object> map = new HashMap<>();
        map.put("iType", 2);
        Call<Result<List<Module>>> moduleCall = Http.getService().getModules(Http.getParams(map));
        moduleCall.enqueue(new Callback<Result<List<Module>>>() {

            @Override
            public void onResponse(Response<Result<List<Module>>> response, Retrofit retrofit) {
                // Responses that arrive after the activity is destroyed are dropped, so no views
                // are touched.
                if (isDestroy) return;
                Result<List<Module>> result = response.body();
                if (result != null) {
                    Log.i("H2", result.toString());
                    // Only ResultCode 1 counts as a success; other codes show the failure view.
                    if (result.ResultCode == 1) {
                        // check() runs before the lists are filled, so when this is the second
                        // success the content becomes visible and the grids update right after.
                        check();
                        List<Module> moduleList = result.Item;
                        if (moduleList != null) {
                            for (Module m :
                                    moduleList) {
                                // Only modules with a positive show type and one of two fixed
                                // theme ids are kept; since the ids differ, each kept module goes
                                // to exactly one grid.
                                if (m.getiShowType() > 0) {
                                    if (m.getsThemeId().equals("cc96955b-f05f-472f-abf6-e128830b59c6")) {
                                        mlist.add(m);
                                    }
                                    if (m.getsThemeId().equals("b24490e6-3027-4b5e-bcc5-906d8b587c0a")) {
                                        mlistChoice.add(m);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            mAdapterChoice.notifyDataSetChanged();
                        }
                    } else {
                        mFail = true;
                        check();
                    }
                } else {
                    // A missing body counts as a failure, the same as a failed call.
                    mFail = true;
                    check();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) return;
                mFail = true;
                check();
            }
        });

    }

    /**
     * needLoad decides whether this response counts toward check(): true from initAllData, false
     * when getData only refreshes the carousel. When offline, it marks failure, zeroes the counter
     * and shows the no-network panel.
     */
    private void getBanner(final boolean needLoad) {
        if (NetUtil.isConnnected(context)) {
            Call<Result<List<Banner>>> bannerCall = Http.getService().getBanners(Http.getParams(null));
            bannerCall.enqueue(new Callback<Result<List<Banner>>>() {
                @Override
                public void onResponse(Response<Result<List<Banner>>> response, Retrofit retrofit) {
                    // A destroyed activity, a null response or a null body is ignored without
                    // calling check().
                    if (!isDestroy && response != null) {
                        Result<List<Banner>> result = response.body();
                        if (result != null) {
                            if (needLoad) {
                                check();
                            }
                            Log.i("王明", "首页banner：" + result.toString());
                            // A null item list is treated as empty, which still clears the
                            // carousel.
                            List<Banner> list = result.Item != null ? result.Item : new ArrayList<Banner>();
                            bannerShow.clear();
                            for (Banner banner : list) {
                                // Only banners of type 5 with a non-empty image are shown.
                                if (banner.getiType() == 5 && !TextUtils.isEmpty(banner.getsImage())) {
                                    bannerShow.add(banner);
                                }
                            }
                            bannerCarousel();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failure marks the load failed, whatever needLoad is.
                    mFail = true;
                    check();
                }
            });
        } else {
            mFail = true;
            mSuccessCount =0;
            noWifiView();
        }
    }

    /**
     * 处理轮播
     */
    public void bannerCarousel() {
        // Clearing first means a repeat call replaces the images instead of adding duplicates.
        // With no banners, the carousel stays empty and is not started.
        mCarouselView.clear();
        if (bannerShow.size() > 0) {
            mCarouselView.addAllImage(bannerShow);
            // Banner taps follow the grid routing plus an "AllSelect" case that opens another
            // instance of this activity. Web links with "zhqc_financial" carry the device id as
            // "&EquipmentNo=" instead of "&DeviceToKen=".
            mCarouselView.start(new CarouselView.IItemClickListener() {
                @Override
                public void onClick(View v, Banner banner, int position) {
                    if (banner != null) {
                        Log.i("bannerUrl", String.valueOf(banner.getsUrl()));
                        if (!TextUtils.isEmpty(banner.getsUrl())) {
                            // Any exception while routing, such as a failed startActivity, is
                            // logged and the tap is otherwise ignored.
                            try {
                                if (Tools.containsString(banner.getsUrl(), "WeiZhang")) {
                                    setResult(291);
                                    finish();
                                } else if (Tools.containsString(banner.getsUrl(), "MaiChe")) {
                                    setResult(292);
                                    finish();
                                } else if (Tools.containsString(banner.getsUrl(), "SellCar")) {
                                    Intent intent = new Intent(context, SellCarActivity.class);
                                    startActivity(intent);
                                } else if (Tools.containsString(banner.getsUrl(), "AllSelect")) {
                                    Intent intent = new Intent(context, UseCarActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("title", banner.getsTitle());
                                    if (Tools.containsString(banner.getsUrl(), "zhqc_financial")) {
                                        intent.putExtra("url", banner.getsUrl() + "&UserId=" + SPUtil.getUserId(UseCarActivity.this.context) + "&EquipmentNo=" + SPUtil.getDeviceId(UseCarActivity.this.context));
                                    } else {
                                        intent.putExtra("url", banner.getsUrl());
                                    }
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                Log.i("WM", "跳转BannerWebActivity未知异常");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 每当获取网络数据成功时进行+1，2次后隐藏"Loading"图像
     */
    private void check() {
        // Called once per finished request. While mFail is set, every call shows the
        // server-failure panel, so a success that arrives after a failure in the same load does
        // not reveal the content.
        if (mFail) {
            noServiceView();
            mSuccessCount = 0;
        } else {
            mSuccessCount++;
            // The two counted requests are the banner request from initAllData and the module
            // request; for example, a banner success makes 1 and a module success makes 2, which
            // shows the content.
            if (mSuccessCount == 2) {
                mSuccessCount = 0;
                successView();
            }
        }
    }


    /**
     * Each of the four panel helpers sets the loading, failure and content views so that exactly
     * one of them is visible.
     */
    private void loading() {
        mFailView.setVisibility(View.GONE);
        myScollView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void successView() {
        myScollView.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Both failure panels share mFailView and differ only in text and icon.
     */
    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        myScollView.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        mLoadingView.setVisibility(View.GONE);
    }

    private void noServiceView() {
        mFailView.setVisibility(View.VISIBLE);
        myScollView.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setImageResource(R.drawable.icon_fail);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Both codes are ignored: whenever a result is delivered here, a logged-in user is sent on to
     * RefuelActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("H2", "UseCar" + ISLOGIN);
        if (AppContext.isLogin()) { //是否登录
            startActivity(new Intent(context, RefuelActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end calls are paired across onResume and onPause, so the analytics
        // library measures time on this screen.
        MobclickAgent.onPageStart("UseCarActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UseCarActivity");
    }
}
