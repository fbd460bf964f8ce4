/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list with an "all" tab and a tag
 * tab that opens a filter popup. getData wires the adapter to mOrderList and starts two
 * asynchronous requests: the order types, which fill listType for the popup, and the first page of
 * orders. onRefresh resets mPageIndex to 1 and replaces the list, while onLoadMore increments it
 * and appends; most failed load-more paths step the index back so the page is requested again. The
 * network callbacks check isDestroy before touching views, and setContentView must run before
 * onClick because it creates the popup and listType.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.dalrabex.finance.smartcar.adapter.MyOrderAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.model.OrderListItem;
import com.dalrabex.finance.smartcar.model.OrderTypeInfo;
import com.dalrabex.finance.smartcar.ui.popup.OrderTagPopupWindow;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.view.LoadLayout;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class OrderActivity extends BaseActivity implements IItemClickListener, XListView.IXListViewListener {

    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;     //返回键
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;     //标题
    @Bind(R.id.ll_order_type)
    LinearLayout llayoutOrderType;      //筛选
    @Bind(R.id.rLayout_order_all)
    RelativeLayout rlayoutOrderAll;      //全部
    @Bind(R.id.view_orange_all)
    View viewOrangeAll;      //全部
    @Bind(R.id.rLayout_order_tag)
    RelativeLayout rlayoutOrderTag;     //筛选
    @Bind(R.id.view_orange_tag)
    View viewOrangeTag;     //筛选
    @Bind(R.id.layout_loading)
    LoadLayout loadingView;     //等待界面
    @Bind(R.id.list_order)
    XListView lvOrder;          //订单列表
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.img_fail)
    ImageView mFailImg;         //错误信息界面图标
    @Bind(R.id.btn_refresh)
    Button btnRefresh;          //刷新按钮
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    @Bind(R.id.img_tag_arrow)
    ImageView imgTagArrow;      //标签筛选箭头
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;           //订单类型

    private OrderTagPopupWindow mOrderPopupWindow;      //标签筛选弹出框
    /**
     * Order types from getOrderType; it stays empty until that response arrives and is then handed
     * to the popup.
     */
    private List<OrderTypeInfo> listType;
    private MyOrderAdapter mOrderAdapter;
    /**
     * Set once the popup has received a non-empty type list, so later tag clicks stop calling
     * setData.
     */
    private boolean hasInitPopupData;
    /**
     * One-based page number sent as PageIndex; onRefresh resets it to 1 and onLoadMore raises it
     * before its request goes out.
     */
    private int mPageIndex = 1;
    /**
     * Backing list of mOrderAdapter, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<OrderListItem> mOrderList;

    int[] location = new int[2];

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order);
        listType = new ArrayList<>();

        // The popup is half the screen wide, and this activity is passed as its item-click
        // listener, which lands in onClick(View, Object, int).
        mOrderPopupWindow = new OrderTagPopupWindow(context, R.layout.popup_order, mScreenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, this);
        mOrderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the down arrow and full window brightness however the popup closes,
                // including taps outside it.
                imgTagArrow.setImageResource(R.drawable.ico_show_arrow);
                lightOn();
            }
        });
    }

    @Override
    protected void getData() {
        tvHeaderTitle.setText(R.string.title_order);
        mOrderList = new ArrayList<>();
        mOrderAdapter = new MyOrderAdapter(this, mOrderList, R.layout.item_order);
        lvOrder.setAdapter(mOrderAdapter);
        // Load-more stays off until a response shows that another page exists.
        lvOrder.setPullLoadEnable(false);
        lvOrder.setXListViewListener(this);
        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the item up through the adapter view by position, then opens its detail
                // screen keyed by its order code.
                OrderListItem orderItem = (OrderListItem) parent.getItemAtPosition(position);
                Intent intent;
                try {
                    intent = new Intent(OrderActivity.this, PeccancyOrderDetailActivity.class);
                    intent.putExtra("sOrderCode", orderItem.getsOrderCode());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The loading overlay stays up until the first order response with a body, a failure, or
        // the offline branch hides it.
        loadingView.setVisibility(View.VISIBLE);
        getOrderType();
        getOrderList(false);
    }

    private void getOrderList(final boolean isLoadMore) {
        // When offline no request is made; the else branch below shows the no-network state
        // instead.
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<>();
            // The request sends the stored user number, a fixed order type of "1" and the current
            // page index.
            map.put("sUserNo", SPUtil.getUseNo(context));
            map.put("iOrderType", "1");
            map.put("PageIndex", mPageIndex);

            Call<Result<List<OrderListItem>>> callHistory = Http.getService().getOrderItemList(Http.getParams(map));
            callHistory.enqueue(new Callback<Result<List<OrderListItem>>>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(Response<Result<List<OrderListItem>>> response, Retrofit retrofit) {
                    // Guards against updating views after the activity has been destroyed while
                    // the request was in flight.
                    if (!OrderActivity.this.isDestroy) {
                        // Stamps the pull header with the current month and day without leading
                        // zeros and a 24-hour time, then ends any refresh or load animation.
                        lvOrder.setRefreshTime(new SimpleDateFormat("M月d日 HH:mm")
                                .format(Calendar.getInstance().getTime()));
                        lvOrder.stopRefreshAndLoad();
                        if (response != null) {
                            Result<List<OrderListItem>> result = response.body();
                            if (result != null) {
                                loadingView.setVisibility(View.GONE);

                                Log.i("订单列表", "result.toString()：" + result.toString());

                                // A refresh (isLoadMore false) empties the list before the result
                                // code is checked, so page 1 replaces earlier pages whatever code
                                // comes back.
                                if (!isLoadMore) {
                                    mOrderList.clear();
                                }
                                switch (result.ResultCode) {
                                    case 1:
                                        mOrderList.addAll(result.Item);
                                        successView();
                                        break;
                                    // Code 2 turns off load-more and shows the empty state only if
                                    // nothing is listed; after a refresh the list was just
                                    // cleared, so this always shows "暂无订单".
                                    case 2:
                                        lvOrder.setPullLoadEnable(false);
                                        if (mOrderList.size() == 0) {
                                            noDataView();
                                        }
                                        break;

                                }

                                // Decides whether more pages remain: with PageCount 3, page 2
                                // takes the else branch and enables load-more, while page 3 stops
                                // it. Once stopped, PageCount above 1 calls
                                // stopAndCannotLoadMore() and PageCount 0 or 1 calls
                                // stopAndCannotLoadMore(false).
                                if (mPageIndex == result.PageCount || result.PageCount == 0 || mOrderList.size() == 0) {
                                    if (result.PageCount > 1) {
                                        lvOrder.stopAndCannotLoadMore();
                                    } else {
                                        lvOrder.stopAndCannotLoadMore(false);
                                    }
                                } else {
                                    lvOrder.setPullLoadEnable(true);
                                }

                                mOrderAdapter.notifyDataSetChanged();
                            } else if (isLoadMore) {
                                // A response without a body counts as a failed load-more, so the
                                // page index steps back and the next pull asks for the same page.
                                mPageIndex -= 1;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (!OrderActivity.this.isDestroy) {
                        loadingView.setVisibility(View.GONE);
                        lvOrder.stopRefreshAndLoad();
                        if (isLoadMore) {
                            // Same rollback as above; a failed refresh keeps mPageIndex at 1.
                            mPageIndex -= 1;
                        }
                        Log.i("订单列表错误", String.valueOf(throwable.getMessage()));
                        show("访问服务器失败");
                    }
                }
            });
        } else if (!isDestroy) {
            // Stops the pull animation so the list is not left spinning while the no-network view
            // shows.
            loadingView.setVisibility(View.GONE);
            lvOrder.stopRefreshAndLoad();  // 网络未连接，则停止刷新
            noWifiView();
        }

    }

    private void getOrderType() {
        // Passes null params because the type list does not depend on the user.
        Call<Result<List<OrderTypeInfo>>> call = Http.getService().getOrderTypeList(Http.getParams(null));
        call.enqueue(new Callback<Result<List<OrderTypeInfo>>>() {
            @Override
            public void onResponse(Response<Result<List<OrderTypeInfo>>> response, Retrofit retrofit) {
                if (!OrderActivity.this.isDestroy) {
                    ShowLoadingDialogUtil.closeLoadingDialog();
                    if (response != null) {
                        Result<List<OrderTypeInfo>> result = response.body();
                        if (result != null) {
                            Log.i("FXT", "订单类型" + result.toString());
                            switch (result.ResultCode) {

                                case 1:
                                    // Types are appended, so each successful call adds to whatever
                                    // listType already holds.
                                    listType.addAll(result.Item);
                                    break;
                                default:
                                    MessageInfo message = result.Message;
                                    // Shows the server's message text, or "失败" when it is empty.
                                    show(TextUtils.isEmpty(message.getsContent()) ? "失败" : message.getsContent());

                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ShowLoadingDialogUtil.closeLoadingDialog();
            }
        });
    }

    @OnClick({R.id.rLayout_order_all, R.id.rLayout_order_tag, R.id.img_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rLayout_order_all:
                imgTagArrow.setImageResource(R.drawable.ico_show_arrow);
                viewOrangeAll.setVisibility(View.VISIBLE);
                viewOrangeTag.setVisibility(View.INVISIBLE);
                mOrderPopupWindow.dismiss();
                lightOn();
                break;

            case R.id.rLayout_order_tag:
                // The tab highlight and up arrow change only when the popup is not already
                // showing, but it is shown and the window dimmed on every click.
                if (!mOrderPopupWindow.isShowing()) {
                    imgTagArrow.setImageResource(R.drawable.ico_up);
                    viewOrangeAll.setVisibility(View.INVISIBLE);
                    viewOrangeTag.setVisibility(View.VISIBLE);
                }
                mOrderPopupWindow.showAsDropDown(rlayoutOrderTag);
                lightOff();
                // 向弹出框填充订单类型列表
                if (!hasInitPopupData && NetUtil.isConnnected(context)) {
                    if (listType.size() > 0) {
                        hasInitPopupData = true;
                    }
                    mOrderPopupWindow.setData(listType);
                }

                break;
            case R.id.img_header_back:
                finish();
                break;
        }
    }

    /**
     * 按标签筛选
     *
     * @param v
     * @param object
     * @param position
     */
    @Override
    public void onClick(View v, Object object, int position) {
        // Whatever item or position is picked, the popup closes, page 1 is reloaded with the same
        // request parameters and the type label is set to the same fixed text.
        mOrderPopupWindow.dismiss();
        onRefresh();
        tvOrderType.setText("违章代缴");
    }

    @Override
    protected void showContent() {

    }

    private void lightOn() {
        // lightOn and lightOff change the alpha of the whole window, 1 for normal and 0.85 for
        // dimmed while the popup is open.
        WindowManager.LayoutParams lp = OrderActivity.this.getWindow().getAttributes();
        lp.alpha = 1f;
        OrderActivity.this.getWindow().setAttributes(lp);
    }

    private void lightOff() {
        WindowManager.LayoutParams lp = OrderActivity.this.getWindow().getAttributes();
        lp.alpha = 0.85f;
        OrderActivity.this.getWindow().setAttributes(lp);
    }

    private void noDataView() {
        // Empty-orders state: the list is hidden and the refresh button is not offered.
        mFailView.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.order_none);
        mFailText.setText("暂无订单");
        lvOrder.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
    }

    private void successView() {
        lvOrder.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
    }

    /**
     * No-network state: the list is hidden and the refresh button is shown, unlike noDataView.
     */
    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        lvOrder.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * listview 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Going back to page 1 with isLoadMore false makes the response replace the whole list.
        mPageIndex = 1;
        getOrderList(false);
    }

    /**
     * listview上拉加载
     */

    @Override
    public void onLoadMore() {
        // The increment happens before the request, so the onResponse and onFailure handlers step
        // it back when a load-more fails.
        mPageIndex += 1;
        getOrderList(true);
    }


}
