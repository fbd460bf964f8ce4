/*
 * Fetches pages of listings from the server into an XListView, one page per request.
 * Pull-to-refresh and a returning detail screen reload from page 1, and load-more appends the next
 * page. mProducts is the list the adapter draws, so every load mutates it in place and then calls
 * notifyDataSetChanged. When there is no data, no network or a server failure, a shared fail panel
 * replaces the list. Its button's label then decides whether a click retries the load or opens the
 * publish screen.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ProductReleaseAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.ProductReleaseList;
import com.dalrabex.finance.smartcar.util.NetUtil;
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
 * 类描述：已发车源列表
 */

public class ReleaseCarActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * These fields are assigned by the view binder when the activity is bound and cleared on
     * unbind.
     */
    @Bind(R.id.tv_header_text_right)           //右边文字
    TextView tvHeaderRight;
    @Bind(R.id.tv_header_title)                //标题
    TextView tvHeaderTitle;
    @Bind(R.id.lv_sell_car_list)               //已发布车源列表
    XListView lvSellCar;
    @Bind(R.id.img_fail)
    ImageView mFailImg;
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;

    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    /**
     * This is the same list object the adapter reads from, so it is cleared and filled in place
     * and never replaced.
     */
    private List<ProductReleaseList> mProducts;
    private ProductReleaseAdapter mProductAdapter;

    /**
     * Request code for the detail screen; onActivityResult reloads only when that screen returns
     * result code 24.
     */
    private static final int GO_SELLCAR_DETAIL = 41;
    /**
     * Page number sent as iPageIndex. onRefresh resets it to 1 and onLoadMore raises it before
     * requesting, so it names the page last asked for; a failed load-more lowers it again.
     */
    private int iPageIndex = 1; // 从第一页开始取数据

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_release_car);
    }

    @OnClick({R.id.img_header_back, R.id.tv_header_text_right, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back: //左边
                finish();
                break;
            case R.id.btn_refresh:
                // The button label picks the action. The retry label set by noWifiView and
                // noServiceView reloads from page 1. Any other label, such as the publish text
                // from noDataView, falls through to the publish case below.
                if (getResources().getString(R.string.no_content_refresh).equals(btnRefresh.getText())) {
                    iPageIndex = 1;
                    loadData(false);
                    break;
                }
                // 按钮显示"立即发布"时，与右上角发布车源相同
            case R.id.tv_header_text_right:
                // Opens the publish screen and closes this list, so coming back from publishing
                // does not return here.
                startActivity(new Intent(this, SellMyCarActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void getData() {
        tvHeaderTitle.setText(R.string.title_release_car);
        // The list must exist before the adapter is built, since the adapter is handed this
        // instance.
        mProducts = new ArrayList<>();
        mProductAdapter = new ProductReleaseAdapter(this, mProducts, R.layout.item_used_car_listview);
        // Load-more stays off until a response shows that more pages exist.
        lvSellCar.setPullLoadEnable(false);
        lvSellCar.setXListViewListener(this);
        lvSellCar.setAdapter(mProductAdapter);
        loadData(false);
    }

    /**
     * isLoadMore chooses between replacing the list (false) and appending to it (true). It also
     * decides whether a failure rolls iPageIndex back.
     */
    private void loadData(final boolean isLoadMore) {
        if (NetUtil.isConnnected(context)) { // 有网
            Map<String, Object> map = new HashMap<>();
            map.put("iPageIndex", iPageIndex);
            Call<Result<List<ProductReleaseList>>> call = Http.getService().getProductReleaseList(Http.getParams(map));
            call.enqueue(new Callback<Result<List<ProductReleaseList>>>() {
                @Override
                public void onResponse(Response<Result<List<ProductReleaseList>>> response, Retrofit retrofit) {
                    // The callback can arrive after the activity is gone, and touching its views
                    // then is skipped.
                    if (isDestroy) // 如果activity已经销毁，不再加载数据
                        return;
                    // Ends whichever spinner is running, refresh or load-more, before the result
                    // is applied.
                    lvSellCar.stopRefreshAndLoad();
                    if (response != null) {
                        Result<List<ProductReleaseList>> prList = response.body();
                        if (prList != null) {
                            Log.i("已发车源列表数据", prList.toString());
                            // A non-empty server message is shown above the list; an empty one
                            // hides the hint.
                            if (!prList.Message.getsContent().equals("")) {
                                tvHint.setVisibility(View.VISIBLE);
                                tvHint.setText(prList.Message.getsContent());
                            } else
                                tvHint.setVisibility(View.GONE);
                            // On a refresh, clearing happens before the result code is checked. A
                            // code other than 1 or 2 therefore leaves the list empty without
                            // showing the fail panel.
                            if (!isLoadMore)
                                mProducts.clear();
                            // Code 1 appends the page's items and shows the list. Code 2 turns
                            // load-more off and shows the empty panel only when nothing is held. A
                            // load-more past the last page therefore keeps the rows already shown.
                            switch (prList.ResultCode) {
                                case 1:
                                    mProducts.addAll(prList.Item);//设置数据
                                    successView();
                                    break;
                                case 2:
                                    lvSellCar.setPullLoadEnable(false);
                                    if (mProducts.size() == 0) {
                                        noDataView();
                                    }
                                    break;
                            }
                            // Example: with PageCount 3 and 10 rows held, pages 1 and 2 enable
                            // load-more. At page 3, PageCount is more than 1, so
                            // stopAndCannotLoadMore() runs. A PageCount of 0 or 1, or an empty
                            // list, goes to stopAndCannotLoadMore(false) instead.
                            if (iPageIndex != prList.PageCount && prList.PageCount != 0 && mProducts.size() != 0)
                                lvSellCar.setPullLoadEnable(true);
                            else {
                                if (prList.PageCount > 1)
                                    lvSellCar.stopAndCannotLoadMore();
                                else
                                    lvSellCar.stopAndCannotLoadMore(false);
                            }
                            // One redraw after the list and the load-more state have both been
                            // updated.
                            mProductAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Lowering the page after a failed load-more makes the next onLoadMore ask for
                    // the same page again. The fail panel is shown only while the activity is
                    // alive.
                    Log.i("发布列表错误", throwable.toString());
                    if (isLoadMore)
                        --iPageIndex;
                    show("访问服务器失败");
                    if (!isDestroy) {
                        noServiceView();
                    }
                }
            });

        } else if (!isDestroy) { // 没网络
            // With no network no request is made. The page number is rolled back the same way as
            // on failure, and the offline panel is shown.
            if (isLoadMore)
                --iPageIndex;
            lvSellCar.stopRefreshAndLoad();
            noWifiView();
        }
    }

    private void successView() {
        // The publish entry in the header appears only after a successful page.
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("发布车源");
        tvHeaderRight.setTextSize(14);
        lvSellCar.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
    }

    private void noDataView() {
        mFailView.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.nodata_view);
        mFailText.setText("没有发布过车辆~");
        lvSellCar.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.VISIBLE);
        // This label is not the retry string, so clicking the button takes the publish branch of
        // onClick.
        btnRefresh.setText(getResources().getString(R.string.car_issue_right_now));
    }

    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        lvSellCar.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);
        // This retry label makes the button reload from page 1.
        btnRefresh.setText(getResources().getString(R.string.no_content_refresh));
    }

    private void noServiceView() {
        mFailView.setVisibility(View.VISIBLE);
        lvSellCar.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setImageResource(R.drawable.icon_fail);
        btnRefresh.setVisibility(View.VISIBLE);
        // It uses the same retry label as the offline panel, so the button again reloads page 1.
        btnRefresh.setText(getResources().getString(R.string.no_content_refresh));
    }

    @Override
    protected void showContent() {
        lvSellCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ReleaseCarActivity.this, SellCarDetailActivity.class);
                // One is subtracted from the clicked position to index mProducts, so position 1
                // opens the first product's sId.
                intent.putExtra("sId", mProducts.get(position - 1).getsId());
                startActivityForResult(intent, GO_SELLCAR_DETAIL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads with isLoadMore false, replacing the list with page 1.
        if (requestCode == GO_SELLCAR_DETAIL && resultCode == 24) { // 跳转详情页结果
            iPageIndex = 1;
            loadData(false);
        }
    }

    @Override
    public void onRefresh() {
        iPageIndex = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 has loaded, this asks for page 3 and appends it; a failure puts
        // the index back to 2.
        ++iPageIndex;
        loadData(true);
    }
}
