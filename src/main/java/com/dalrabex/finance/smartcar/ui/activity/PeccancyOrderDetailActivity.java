/*
 * Shows one violation-payment order: a header with state, code, time, amount and discount,
 * followed by one inflated row per violation in the order. setContentView inflates the layout and
 * prepares mInflater. getData shows the loading view and calls getOrderDetail, which either shows
 * the offline state or requests the order named by the "sOrderCode" intent extra. On success the
 * response is stored in detail and mDetailItems, the header is filled by BindData, and rows are
 * appended by addPeccancyPaymentOrder. The back icon and the back key both go through backToMain,
 * which closes this screen and the other payment screens and broadcasts "refresh".
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.PeccancyPamentOrderDetail;
import com.dalrabex.finance.smartcar.model.PeccancyPamentOrderList;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.view.LoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class PeccancyOrderDetailActivity extends BaseActivity {

    @Bind(R.id.llayout_detail)
    LinearLayout llayoutDetail;
    @Bind(R.id.img_fail)
    ImageView mFailImg;
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.tv_header_title)
    TextView mTitle;
    @Bind(R.id.lLayout_order)
    LinearLayout mOrderLayout;
    @Bind(R.id.layout_loading)
    LoadLayout loadingView;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;


    @Bind(R.id.txt_peccancy_order_detail_state)
    TextView tvDetailState;
    @Bind(R.id.txt_peccancy_orderDetail_fee)
    TextView tvDetailFee;
    @Bind(R.id.txt_peccancy_order_detail_time)
    TextView tvDetailTime;
    @Bind(R.id.txt_peccancy_orderDetail_preferential)
    TextView tvDetailPre;
    @Bind(R.id.txt_peccancy_order_detail_no)
    TextView tvDetailNo;

    /**
     * Created in setContentView and used for every row inflated in addPeccancyPaymentOrder, so the
     * layout step must run before a success callback.
     */
    private LayoutInflater mInflater;
    /**
     * Holds the order returned by the last successful request. BindData reads it, so it must be
     * assigned first.
     */
    private PeccancyPamentOrderDetail detail;//详情信息
    /**
     * Starts as an empty list in getData and is replaced by the server's item list on success.
     */
    private ArrayList<PeccancyPamentOrderList> mDetailItems;

    @SuppressLint("InlinedApi")
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_peccancy_order_detail);
        // On API 19 and later, the status bar is made translucent and the layout is extended under
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void getData() {
        mTitle.setText("订单详情");
        // Resets the item list before the request so it is never null before a response arrives.
        mDetailItems = new ArrayList<>();
        // The loading view stays visible until successView, noWifiView or noServiceView hides it.
        loadingView.setVisibility(View.VISIBLE);
        getOrderDetail();
    }

    private void getOrderDetail(){
        // Without a connection no request is sent, and the offline state is shown straight away.
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<>();
            // getStringExtra returns null when the extra is missing, and that null is then put in
            // the parameter map as is.
            map.put("sOrderCode",getIntent().getStringExtra("sOrderCode"));
            Call<Result<PeccancyPamentOrderDetail>> call = Http.getService().getPencancyOrderDetail(Http.getParams(map));
            // call and IBack come from BaseActivity. Exactly one of success or fail is expected
            // per request.
            call(call, new IBack<PeccancyPamentOrderDetail>() {

                @Override
                void success(Result<PeccancyPamentOrderDetail> result) {
                    Log.i("FXT", "订单明细" + result.toString());
                    // Switches to the content state before the data is filled in, hiding both the
                    // loading and the failure views.
                    successView();
                    detail=result.Item;
                    // The cast requires the model's item list to be an ArrayList.
                    mDetailItems = (ArrayList<PeccancyPamentOrderList>) detail.getaDetailItems();
                    BindData();
                    mOrderLayout.setVisibility(View.VISIBLE);
                    // Rows are appended to mOrderLayout without clearing it first, so each call
                    // adds a full set of rows.
                    addPeccancyPaymentOrder(mOrderLayout, mDetailItems, 1);
                }

                @Override
                void fail() {
                    // A failed request shows the server-failure state and a short failure message.
                    noServiceView();
                    show("获取订单明细失败");
                }

            });

        } else {
            noWifiView();
        }
    }

    @Override
    protected void showContent() {

    }


    /**
     * Only the header back icon is routed here, and it leaves through backToMain.
     */
    @OnClick({R.id.img_header_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_header_back:
                backToMain();
                break;
        }
    }

    /**
     * Fills the header views from detail by plain string concatenation. For example, a pay amount
     * of 120.5 shows as "￥120.5", and a discount of 10 shows after the discount label as "￥10".
     */
    protected void BindData() {
        tvDetailState.setText(detail.getsOrderState());
        tvDetailNo.setText("订单编号："+detail.getsOrderCode());
        tvDetailTime.setText("下单时间："+detail.getsCreateTime());
        tvDetailFee.setText("￥" + detail.getdPayAmount());
        tvDetailPre.setText("优惠省￥" + detail.getdSaleOff());
    }


    /**
     * The default handling finishes this activity first. backToMain then also closes the earlier
     * payment screens and broadcasts "refresh".
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backToMain();
    }

    /**
     * For each item, inflates one row, wires its two info icons to dialogs, fills its text views
     * and appends it to container. An empty list adds nothing.
     */
    @SuppressLint("InflateParams")
    private void addPeccancyPaymentOrder(LinearLayout container, List<PeccancyPamentOrderList> mDetailItems, int type) {
        for (PeccancyPamentOrderList detailItems : mDetailItems) {
            // Inflating with a null parent means the row's root layout parameters are not applied
            // until addView gives it default ones.
            final View view = mInflater.inflate(R.layout.item_order_detail, null, false);
            TextView number = (TextView) view.findViewById(R.id.txt_orderDetail_car_number);
            TextView state = (TextView) view.findViewById(R.id.txt_peccancy_orderDetail_state);
            TextView place = (TextView) view.findViewById(R.id.txt_peccancy_orderDetail_place);
            TextView content = (TextView) view.findViewById(R.id.txt_peccancy_orderDetail_content);
            TextView time = (TextView) view.findViewById(R.id.txt_peccancy_orderDetail_time);
            TextView mark = (TextView) view.findViewById(R.id.txt_peccancy_orderDetail_deductMarks);
            TextView fine = (TextView) view.findViewById(R.id.txt_peccancy_orderDetail_fine);
            TextView fee = (TextView) view.findViewById(R.id.txt_peccancy_orderDetail_serviceFee);
            ImageView iv_info_state = (ImageView) view.findViewById(R.id.iv_info_state);
            iv_info_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap. Its only button triggers singleClick,
                    // which dismisses it, and the other callbacks do nothing.
                    TipsCustomDialogUtils utils = new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                        @Override
                        public void singleClick() {
                            dismissDialog();
                        }

                        @Override
                        public void rightClick() {

                        }

                        @Override
                        public void middleClick() {

                        }

                        @Override
                        public void leftClick() {

                        }
                    };
                    // The message text comes from the peccancy_state string resource.
                    utils.creatCustomDialog(context, "温馨提示", getApplication().getResources().getString(R.string.peccancy_state), new String[]{"我知道了"},true,true);
                }
            });
            ImageView iv_info_smart = (ImageView) view.findViewById(R.id.iv_info_smart);
            iv_info_smart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipsCustomDialogUtils utils = new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                        @Override
                        public void singleClick() {
                            dismissDialog();
                        }

                        @Override
                        public void rightClick() {

                        }

                        @Override
                        public void middleClick() {

                        }

                        @Override
                        public void leftClick() {

                        }
                    };
                    // The message is a fixed note that service fees may differ by the region where
                    // the violation is paid.
                    utils.creatCustomDialog(context, "温馨提示", "由于违章缴费的地区不同，服务费可能会有所不同", new String[]{"我知道了"},true,true);
                }
            });

            number.setText(detailItems.getsCarNo());
            state.setText(detailItems.getsBusStatus());
            place.setText(detailItems.getsAddress());
            content.setText(detailItems.getsReason());
            time.setText(detailItems.getsTime());
            // Deduction points, fine and service fee are turned into text by concatenating with an
            // empty string.
            mark.setText(detailItems.getiDegree() + "");
            fine.setText(detailItems.getdAmount() + "");
            fee.setText(detailItems.getdServiceMoney() + "");
            container.addView(view);
        }
    }

    /**
     * The three state methods toggle the same views. Each one hides the loading view, and only
     * this one shows the detail content.
     */
    private void successView() {
        llayoutDetail.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Offline state: shows the failure view with the no-network icon and text, and shows the
     * refresh button.
     */
    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        llayoutDetail.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Server-failure state: uses the same views as the offline state but with the failure icon and
     * a server-error message.
     */
    private void noServiceView() {
        mFailView.setVisibility(View.VISIBLE);
        llayoutDetail.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setImageResource(R.drawable.icon_fail);
        btnRefresh.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Finishes this screen, asks AppManager to close the order, payment and violation-detail
     * activities, then broadcasts the "refresh" action to whatever receivers are registered.
     */
    private void backToMain() {
        finish();
        AppManager.getAppManager().finishActivity(PeccancyPaymentOrderActivity.class);
        AppManager.getAppManager().finishActivity(PeccancyPaymentActivity.class);
        AppManager.getAppManager().finishActivity(PeccancyDetail.class);
        sendBroadcast(new Intent("refresh"));
    }


}
