/*
 * Entry screen for selling a car. Setup hides the back icon, sets the title and asks the server
 * for banners. Banners of type 4 are added to the carousel, which then starts, and tapping a
 * banner with a URL opens BannerWebActivity. Either sell button opens SellMyCarActivity when the
 * user is logged in, and otherwise opens LoginActivity for a result. onActivityResult checks the
 * login state again and continues to SellMyCarActivity when it now holds.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.ui.activity.BannerWebActivity;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellMyCarActivity;
import com.dalrabex.finance.smartcar.view.CarouselView;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 卖车
 */
public class SellCarFragment extends BaseFragment  {

    /**
     * Request code given to startActivityForResult for the login screen; onActivityResult does not
     * compare against it.
     */
    private static final int ISLOGIN = 102;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTittle;                            //头部标题
    @Bind(R.id.img_header_back)
    ImageView ivBack;
    @Bind(R.id.carouse_sellCar)
    CarouselView mCarouselView;                                 //图片轮播控件
    @Bind(R.id.btn_sell_car_step)
    Button btnSellCarStep;
    @Bind(R.id.btn_sell_car_step_)
    Button btnSellCarStep_;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sell_car;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // INVISIBLE keeps the icon's layout space, so the header title stays where it is while no
        // back action is offered.
        ivBack.setVisibility(View.INVISIBLE);
        tvHeaderTittle.setText(getResources().getString(R.string.want_sell_car));
        getBanner();
    }

    /**
     * 获取轮播图片
     */
    private void getBanner() {
        Call<Result<List<Banner>>> bannerCall = Http.getService().getBanners(Http.getParams(null));
        bannerCall.enqueue(new Callback<Result<List<Banner>>>() {
            @Override
            public void onResponse(Response<Result<List<Banner>>> response, Retrofit retrofit) {
                // Skips the UI work when the fragment is gone or the response or its body is
                // missing.
                if (isDestroy) return;
                if (response == null) return;
                Result<List<Banner>> result = response.body();
                if (result == null){
                    return;
                }
                Log.i("李明","首页banner："+result.toString());
                final List<Banner> list = result.Item;
                int size = list.size();
                for (int i = 0; i<size;i++){
                    // Only banners whose type is 4 are shown; the rest of the list is skipped.
                    if (list.get(i).getiType()==4){
                        Log.i("banner",list.get(i).getsImage());
                        final ImageView image = new ImageView(context);
                        loadImage(image,list.get(i).getsImage());
                        mCarouselView.addImage(image,list.get(i));
                    }
                }
                // The carousel starts after the loop even when no banner matched.
                mCarouselView.start(new CarouselView.IItemClickListener() {
                    @Override
                    public void onClick(View v, Banner data, int position) {
                        // Taps on banners without a URL are ignored.
                        if(data==null || TextUtils.isEmpty(data.getsUrl()))
                            return;
                        Intent intetn = new Intent(context,BannerWebActivity.class);
                        // Hands the whole Banner to the web screen under the "action" key.
                        intetn.putExtra("action",data);
                        startActivity(intetn);
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @OnClick({ R.id.img_header_back, R.id.btn_sell_car_step,R.id.btn_sell_car_step_}) public void onClick(View view){
        switch (view.getId()){
            //返回
            case R.id.img_header_back:
                getActivity().finish();
                break;
            case R.id.btn_sell_car_step:
            case R.id.btn_sell_car_step_:
                if (AppContext.isLogin()){
                    startActivity(new Intent(context, SellMyCarActivity.class));
                    Log.i("登录","成功");
                }else {
                    startActivityForResult(new Intent(context, LoginActivity.class),ISLOGIN);
                    Log.i("登录","失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request and result code. Only the current login state decides whether to go
        // on, so a cancelled login opens nothing.
        if (AppContext.isLogin()){
            startActivity(new Intent(context, SellMyCarActivity.class));
            Log.i("登录11","成功");
        }
    }
}
