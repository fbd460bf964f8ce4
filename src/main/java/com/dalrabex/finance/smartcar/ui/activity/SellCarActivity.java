/*
 * Shows the sell-car landing screen: a tinted status bar, a title, a banner carousel loaded from
 * the server, and two buttons that lead to the car-selling form. getData sets up the window and
 * title, then calls getBanner, which fetches banners asynchronously. It keeps only type-4 banners
 * with an image, and each tap is routed to a screen by testing the banner URL. If the user is not
 * logged in, either step button opens login for a result, and onActivityResult opens the form once
 * login state is true. onResume and onPause bracket the page for analytics.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.cofig.Constant;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.CarouselView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 卖车
 */
public class SellCarActivity extends BaseActivity{


    @Bind(R.id.img_header_back)
    ImageView ivBack;
    @Bind(R.id.btn_sell_car_step_)
    Button btnSellCarStep_;
    @Bind(R.id.btn_sell_car_step)
    Button btnSellCarStep;
    @Bind(R.id.carouse_sellCar)
    CarouselView mCarouselView;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTittle;
    /**
     * Request code used when opening login. onActivityResult never compares against it, so only
     * the login state decides what happens next.
     */
    private static final int ISLOGIN = 102;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sell_car);
    }

    @Override
    protected void getData(){
        // FLAG_TRANSLUCENT_STATUS exists from API 19. Below that the default status bar is kept
        // and only the title and banners are set up.
        if(Build.VERSION.SDK_INT >= 19){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
            // This later setTintColor call sets the tint color again after the resource tint set
            // just above.
            tintManager.setTintColor(Color.parseColor("#E96E06"));
        }
        tvHeaderTittle.setText(getResources().getString(R.string.want_sell_car));
        // This runs after the views are bound, because the response handler writes into
        // mCarouselView.
        getBanner();
    }

    @Override
    protected void showContent() {

    }

    private void getBanner() {
        // When offline no request is made and no message is shown, so the carousel simply stays
        // empty.
        if (NetUtil.isConnnected(context)) {
            Call<Result<List<Banner>>> bannerCall = Http.getService().getBanners(Http.getParams(null));
            bannerCall.enqueue(new Callback<Result<List<Banner>>>() {
                @Override
                public void onResponse(Response<Result<List<Banner>>> response, Retrofit retrofit) {
                    // The response arrives after an unknown delay. If the activity is already
                    // destroyed by then, it returns before touching any views.
                    if (isDestroy || response == null)
                        return;
                    Result<List<Banner>> result = response.body();
                    if (result != null) {
                        Log.i("李明","首页banner："+result.toString());

                        List<Banner> list = result.Item;
                        List<Banner> bannerShow = new ArrayList<>();
                        for (Banner banner : list) {
                            // Keeps only banners whose iType is 4 and whose image is non-empty.
                            // For example, from banners with types 4, 2 and 4, where the second
                            // type-4 banner has an empty image, only the first one is shown.
                            if (banner.getiType() == 4 && !TextUtils.isEmpty(banner.getsImage())) {
                                bannerShow.add(banner);
                            }
                        }
                        // If no banner qualifies, the carousel is neither filled nor started.
                        if (bannerShow.size() > 0) {
                            mCarouselView.addAllImage(bannerShow);
                            mCarouselView.start(new CarouselView.IItemClickListener() {
                                @Override
                                public void onClick(View view, Banner banner, int index) {
                                    // Taps on a banner with no URL do nothing.
                                    if (banner != null && !TextUtils.isEmpty(banner.getsUrl())) {
                                        // The URL tests run in this order and the first one that
                                        // passes decides the target screen. So a URL that would
                                        // match both "WeiZhang" and a later test opens the
                                        // peccancy screen.
                                        if (Tools.containsString(banner.getsUrl(),"WeiZhang")){
                                            Intent intent = new Intent(SellCarActivity.this.context, UsedCarActivity.class);
                                            intent.putExtra("action", Constant.CAR_PECCANCY);
                                            startActivity(intent);
                                            // The two UsedCarActivity branches close this screen
                                            // after navigating. The SellCar and AllSelect branches
                                            // leave it on the back stack.
                                            SellCarActivity.this.finish();
                                        }else if (Tools.containsString(banner.getsUrl(),"MaiChe")){
                                            Intent intent = new Intent(SellCarActivity.this.context, UsedCarActivity.class);
                                            intent.putExtra("action", Constant.BUY_CAR);
                                            startActivity(intent);
                                            SellCarActivity.this.finish();
                                        }else if (Tools.containsString(banner.getsUrl(),"SellCar")){
                                            // Opens a new instance of this same activity on top of
                                            // the current one.
                                            Intent intent = new Intent(SellCarActivity.this.context, SellCarActivity.class);
                                            startActivity(intent);
                                        }else if (Tools.containsString(banner.getsUrl(),"AllSelect")){
                                            Intent intent = new Intent(SellCarActivity.this.context, UseCarActivity.class);
                                            startActivity(intent);
                                        }else{
                                            // Any other URL opens in WebActivity, with the banner
                                            // title as the page title.
                                            Intent intent = new Intent(SellCarActivity.this.context, WebActivity.class);
                                            intent.putExtra("title", banner.getsTitle());
                                            if (Tools.containsString(banner.getsUrl(),"zhqc_financial")){
                                                // For zhqc_financial URLs, the user id and device id
                                                // are appended with a leading "&". The URL is
                                                // therefore joined as if it already carries a query
                                                // string.
                                                intent.putExtra("url",banner.getsUrl() + "&UserId="+SPUtil.getUserId(SellCarActivity.this.context)+"&EquipmentNo="+ SPUtil.getDeviceId(SellCarActivity.this.context));
                                            }else{
                                                intent.putExtra("url", banner.getsUrl());
                                            }
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }

                // Failures are ignored and the carousel stays empty.
                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }


    /**
     * The view binder routes clicks on all three ids to this method.
     */
    @OnClick({R.id.btn_sell_car_step_,R.id.btn_sell_car_step,R.id.img_header_back})
    public void onClick(View view){
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.btn_sell_car_step:
            // Both step buttons share the same path.
            case R.id.btn_sell_car_step_:
                // A logged-in user goes straight to the selling form. Otherwise login is started
                // with ISLOGIN, so the outcome comes back through onActivityResult.
                if (AppContext.isLogin()) {
                    intent.setClass(context, SellMyCarActivity.class);
                    startActivity(intent);
                    Log.i("登录","成功");
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivityForResult(intent, ISLOGIN);
                    Log.i("登录","失败");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Both requestCode and resultCode are ignored. Whenever a result returns while the
            // user is logged in, the selling form opens; if login was cancelled, nothing happens.
            if (AppContext.isLogin()) {
                Intent intent = new Intent(context, SellMyCarActivity.class);
                startActivity(intent);
                Log.i("登录11","成功");
            }
    }
    @Override
    public void onResume(){
        super.onResume();
        // The page name here must match the one passed to onPageEnd in onPause so the analytics
        // can pair the two calls.
        MobclickAgent.onPageStart("SellCarActivity");
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("SellCarActivity");
    }
}
