/*
 * Shows the user's coupons for one of three statuses in a paged pull-to-refresh list. initData
 * must run first: it creates listAll and mAdapter, which every other method uses, and then checks
 * the first radio button. A status change clears the list, resets the page to 1 and loads;
 * pull-to-refresh reloads page one, and load-more bumps PageIndex before loading. getUseCouponData
 * sends status, user number and page to the coupon list service. success replaces or appends rows
 * and decides whether more pages may load, noDate shows a status-specific empty message, and fail
 * or no network step the page back after a load-more.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dalrabex.finance.smartcar.view.LoadLayout;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * 优惠券
 */
public class CouponActivity extends BaseLoadActivity implements XListView.IXListViewListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.layout_loading)
    LoadLayout loadingView;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.list_order)
    XListView listOrder;
    @Bind(R.id.rgroup_status)
    RadioGroup rgStatus;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;

    /**
     * The adapter is built on listAll itself, so edits to listAll appear after
     * notifyDataSetChanged.
     */
    private CouponListAdapter mAdapter;
    private List<CouponListInfo> listAll;
    //1：未使用；2：已使用；3.已失效
    private int intType;
    /**
     * One-based page sent with each request; onLoadMore increments it before calling and failures
     * undo that, e.g. a failed load-more from page 2 leaves it at 2 again.
     */
    private int PageIndex = 1;//页码


    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        tvHeaderTitle.setText(R.string.title_coupon);
        setLoadTitle(getResources().getString(R.string.title_coupon));

        rgStatus.setOnCheckedChangeListener(this);
        listAll = new ArrayList<>();
        mAdapter = new CouponListAdapter(context, listAll, R.layout.item_use_coupon);
        listOrder.setPullRefreshEnable(true);
        listOrder.setXListViewListener(this);
        listOrder.setPullLoadEnable(true);
        listOrder.setAdapter(mAdapter);
        // Checking the first button fires onCheckedChanged, which sets the status and makes the
        // first request.
        RadioButton childAt = (RadioButton) rgStatus.getChildAt(0);
        childAt.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Old rows are removed at once so coupons of the previous status never show under the new
        // tab while the new request runs.
        listAll.clear();
        mAdapter.notifyDataSetChanged();
        PageIndex = 1;
        // An id outside these three cases leaves intType unchanged, so the previous status is
        // requested again.
        switch (checkedId) {
            case R.id.rb_not_used:
                intType = 1;
                break;
            case R.id.rb_used:
                intType = 2;
                break;
            case R.id.rb_failed:
                intType = 3;
                break;
        }
        // false makes a successful reply replace the list instead of appending to it.
        getUseCouponData(false);
    }


    /**
     * 获取优惠券
     */
    private void getUseCouponData(final boolean isLoadMore) {
        if (NetUtil.isConnnected(context)) {
            loadingView.setVisibility(View.VISIBLE);
            Map<String, Object> condition = new HashMap<>();
            condition.put("iCouponStatus", intType);
            condition.put("sUserNo", SPUtil.getUseNo(context));
            condition.put("PageIndex", PageIndex);
            Log.i("FXT", "优惠券请求" + condition);
            Call<Result<List<CouponListInfo>>> call = Http.getService().getCouponList(Http.getParams(condition));
            call(call, new IBack<List<CouponListInfo>>() {
                @Override
                void success(Result<List<CouponListInfo>> result) {
                    showContent();

                    tvNoData.setVisibility(View.GONE);
                    listOrder.setVisibility(View.VISIBLE);

                    SimpleDateFormat formatter = new SimpleDateFormat("M月d日 HH:mm");
                    Date curDate = Calendar.getInstance().getTime();
                    String str = formatter.format(curDate);
                    listOrder.setRefreshTime(str);
                    listOrder.stopRefreshAndLoad();
                    mAdapter.notifyDataSetChanged();
                    loadingView.setVisibility(View.GONE);

                    // An empty Item list only stops the refresh indicators; the rows already shown
                    // stay as they are.
                    if (result.Item.size() > 0) {
                        // Refresh and status changes replace the rows; only load-more appends
                        // after the existing ones.
                        if (!isLoadMore) {
                            listAll.clear();
                        }
                        listAll.addAll(result.Item);
                        mAdapter.notifyDataSetChanged();
                        listOrder.stopRefreshAndLoad();

                        // The single bar is a non-short-circuit OR, so all three tests run.
                        // Example: PageCount 3 and PageIndex 3 means the last page is shown and
                        // loading more stops; PageIndex 2 leaves pull-load enabled.
                        if (PageIndex == result.PageCount | result.PageCount == 0 | listAll.size() == 0) {
                            // A result with several pages and one with a single page end loading
                            // through different XListView calls.
                            if (result.PageCount > 1) {
                                listOrder.stopAndCannotLoadMore();
                            } else {
                                listOrder.stopAndCannotLoadMore(false);
                            }
                        } else {
                            listOrder.setPullLoadEnable(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                void fail() {
                    // Undo the increment made in onLoadMore so the next load-more asks for the
                    // same page again.
                    if (isLoadMore) PageIndex = PageIndex - 1;
                    noServiceView();
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                void noDate() {
                    showContent();
                    listOrder.setVisibility(View.GONE);
                    switch (intType) {
                        case 1:
                            tvNoData.setText(getApplicationContext().getResources().getString(R.string.no_coupon_unuse));
                            break;
                        case 2:
                            tvNoData.setText(getApplicationContext().getResources().getString(R.string.no_coupon_have_used));
                            break;
                        case 3:
                            tvNoData.setText(getApplicationContext().getResources().getString(R.string.no_coupon_use_loss));
                            break;
                    }
                    tvNoData.setVisibility(View.VISIBLE);
                    listOrder.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                }
            });
        } else {
            // Same rollback as in fail, used when there is no connection and no request is sent.
            if (isLoadMore) PageIndex = PageIndex - 1;
            noNetView();
        }

    }

    @Override
    protected void failRefresh() {

    }

    @OnClick({R.id.img_header_back})
    public void onClick(View view) {
        // Only the back image is bound to this handler; tapping it closes the screen.
        switch (view.getId()) {

            case R.id.img_header_back:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page one together with false makes the reply replace the whole list.
        PageIndex = 1;
        getUseCouponData(false);
    }

    @Override
    public void onLoadMore() {
        // The request below uses the already incremented page.
        PageIndex = PageIndex + 1;
        getUseCouponData(true);
        Log.i("FXT", "页码" + PageIndex);
    }


}
