/*
 * Lists the coupons that can be applied to a payment and hands the one the user taps back to the
 * calling screen. initData reads an amount and a count from the launching intent, attaches an
 * adapter over a shared list and calls loadData. loadData either requests coupons or shows the
 * no-network view, and failRefresh runs it again. Server results come back through the base
 * class's call helper, which picks one of three callbacks: success, fail or noDate.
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
import com.dalrabex.finance.smartcar.adapter.CouponListAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CouponListInfo;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class UseCouponActivity extends BaseLoadActivity {

     @Bind(R.id.img_header_back)
     ImageView imgHeaderBack;
     @Bind(R.id.list_order)
     XListView lvCoupon;
     @Bind(R.id.tv_no_data)
     TextView tvNoData;
     @Bind(R.id.tv_header_title)
     TextView tvHeaderTitle;

/**
 * The amount and count come from the caller, default to 0 when the extra is missing, and are sent
 * unchanged as request conditions.
 */
private double iWZMoney;
private int iWZCount;
     private CouponListAdapter mAdapter;
     /**
      * The adapter reads this same list instance, so adding to it and then calling
      * notifyDataSetChanged updates the rows.
      */
     private List<CouponListInfo> listAll;


     @Override
     protected int getContentView() {
          return R.layout.activity_use_coupon;
     }

     @Override
     protected void initData() {
          tvHeaderTitle.setText(R.string.title_coupon);
          setLoadTitle(getResources().getString(R.string.title_coupon));
          iWZMoney = getIntent().getDoubleExtra("iWZMoney", 0d);
          iWZCount = getIntent().getIntExtra("iWZCount", 0);
          Log.i("H2","iWZMoney"+iWZMoney+"--iWZCount"+iWZCount);
          listAll = new ArrayList<>();
          mAdapter = new CouponListAdapter(context, listAll, R.layout.item_use_coupon);
          lvCoupon.setPullLoadEnable(false);//禁止加载更多
          lvCoupon.setPullRefreshEnable(false);//禁止下拉刷新
          lvCoupon.setAdapter(mAdapter);
          lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row's item is cast to CouponListInfo, and the null check skips positions
                    // that have no item behind them.
                    CouponListInfo couponListInfo = (CouponListInfo) adapterView.getItemAtPosition(i);
                    if (couponListInfo != null){
                         Intent intent = new Intent();
                         intent.putExtra("couponChoose", couponListInfo);
                         // RESULT_OK with the coupon under "couponChoose" lets the caller read the
                         // choice in its result handler, and finishing at once returns control to
                         // it.
                         UseCouponActivity.this.setResult(RESULT_OK, intent);
                         UseCouponActivity.this.finish();
                    }
               }
          });
          loadData();
     }

     // 加载数据
     private synchronized void loadData() {
          // With no connection, no request is made and the base class's no-network view is shown
          // instead.
          if (NetUtil.isConnnected(context)) {
               getUseCouponData();
          } else {
               noNetView();
          }
     }

     @Override
     protected void failRefresh() {
          loadData();
     }

     /**
      * 获取优惠券列表
      */
     private void getUseCouponData() {
          // In the request conditions, iCouponType is always "1", the user number comes from
          // SPUtil, and the money and count come from the intent. Http.getParams turns the map
          // into request parameters.
          Map<String, Object> condition = new HashMap<>();
          condition.put("iCouponType", "1");
          condition.put("sUserNo", SPUtil.getUseNo(context));
          condition.put("iWZMoney", iWZMoney);
          condition.put("iWZCount", iWZCount);
          Call<Result<List<CouponListInfo>>> call = Http.getService().getUsefulCouponList(Http.getParams(condition));
          call(call, new IBack<List<CouponListInfo>>() {
               //有数据

               @Override
               void success(Result<List<CouponListInfo>> result) {
                    showContent();
                    tvNoData.setVisibility(View.GONE);
                    // Items are appended to whatever listAll already holds, and then the adapter
                    // is told to redraw.
                    listAll.addAll(result.Item);
                    mAdapter.notifyDataSetChanged();
               }

               //接口异常
               @Override
               void fail() {
                    noServiceView();
               }

               //没数据
               @Override
               void noDate() {
                    // With no coupons, the empty-state text takes the list's place.
                    tvNoData.setVisibility(View.VISIBLE);
                    lvCoupon.setVisibility(View.GONE);
               }

          });
     }

     @OnClick(R.id.img_header_back)
     public void onClick(View view) {
          // Only the back image is handled. It closes the screen without setting a result, so the
          // caller receives no coupon.
          switch (view.getId()) {
               case R.id.img_header_back: // 返回
                    finish();
                    break;
               default:
                    break;
          }
     }

}
