/*
 * Lists the user's collected cars with pull-to-refresh and paged load-more, and opens a car's
 * detail screen on tap. Every load goes through getCollections, which requests the page in
 * mPageIndex and, on reply, replaces or extends mProducts, the list shared with the adapter. The
 * refresh button, onResume and pull-to-refresh all reset to page 1; onLoadMore advances the page
 * first and the failure paths step it back. The result code and page count decide whether
 * load-more stays enabled and which of the success, empty, no-network or server-failure views is
 * shown.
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
import com.dalrabex.finance.smartcar.adapter.CollectProductAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CollectProduct;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class CollectActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.lv_bought_car)
    XListView lvBoughtCar;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.img_fail)
    ImageView mFailImg;

    private CollectProductAdapter mProductAdapter;

    private List<CollectProduct> mProducts;
    /**
     * 1-based; holds the page most recently requested and is sent as PageIndex.
     */
    private int mPageIndex = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_collect);
    }

    @OnClick({R.id.btn_refresh, R.id.img_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Reloads from page 1 with the list cleared.
                mPageIndex = 1;
                getCollections(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void getData() {
        //初始化标题头部
        tvHeaderTitle.setText(R.string.title_my_collect);
        //车源列表
        mProducts = new ArrayList<>();
        //给车源列表添加滑动监听
        lvBoughtCar.setXListViewListener(this);
        // Load-more starts disabled and is only enabled by a response reporting more pages than
        // the current one.
        lvBoughtCar.setPullLoadEnable(false);

        mProductAdapter = new CollectProductAdapter(this, mProducts, R.layout.item_used_car_listview);
        lvBoughtCar.setAdapter(mProductAdapter);

        //给车源列表添加点击监听事件
        lvBoughtCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null check skips positions that hold no product.
                CollectProduct collectProduct = (CollectProduct) parent.getItemAtPosition(position);
                if (collectProduct != null) {
                    Intent intent = new Intent(context, CarDetailActivity.class);
                    intent.putExtra("productId", collectProduct.getsProductId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void showContent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the foreground, so the list reflects
        // changes made on other screens.
        mPageIndex = 1;
        getCollections(false);
    }

    private void getCollections(final boolean isLoadMore) {
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> condition = new HashMap<>();
            condition.put("PageIndex", mPageIndex);
            Call<Result<List<CollectProduct>>> call = Http.getService().getCollections(Http.getParams(condition));
            call.enqueue(new retrofit.Callback<Result<List<CollectProduct>>>() {
                @Override
                public void onResponse(Response<Result<List<CollectProduct>>> response, Retrofit retrofit) {
                    if (isDestroy)
                        return;
                    // The spinners are stopped before the null checks, so even an empty response
                    // ends the refresh or load animation.
                    lvBoughtCar.stopRefreshAndLoad();
                    if (response == null)
                        return;
                    Result<List<CollectProduct>> result = response.body();
                    if (result == null) {
                        return;
                    }
                    Log.i("FXT", "收藏列表：" + result.toString());
                    // Clearing happens only once the reply arrives, so old rows stay visible
                    // during a refresh; a load-more keeps them and appends.
                    if (!isLoadMore) {
                        mProducts.clear();
                    }
                    switch (result.ResultCode) {
                        case 1:
                            mProducts.addAll(result.Item);
                            // With PageCount 3, page 1 leaves the condition false and enables
                            // load-more; on page 3 the index equals PageCount, and since PageCount
                            // is above 1 the no-argument stopAndCannotLoadMore is called. A single
                            // page or a PageCount of 0 takes the false variant instead.
                            if ((mPageIndex == result.PageCount || result.PageCount == 0) || mProducts.size() == 0) {
                                if (result.PageCount > 1) {
                                    lvBoughtCar.stopAndCannotLoadMore();
                                } else {
                                    lvBoughtCar.stopAndCannotLoadMore(false);
                                }
                            } else {
                                lvBoughtCar.setPullLoadEnable(true);
                            }
                            successView();
                            break;
                        // Code 2 ends paging; the empty view appears only if no rows are held, so
                        // a final empty page after a load-more keeps the earlier rows.
                        case 2:
                            lvBoughtCar.stopAndCannotLoadMore();
                            if (mProducts.size() == 0)
                                noDataView();
                            break;
                        // Any other code shows the empty view, which hides the list even when a
                        // load-more kept older rows.
                        default:
                            noDataView();
                            break;
                    }
                    // Runs after every result code, so the adapter sees the clear or append done
                    // above.
                    mProductAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (isDestroy)
                        return;
                    lvBoughtCar.stopRefreshAndLoad();
                    // The page advanced by onLoadMore was never loaded, so it is taken back and
                    // the next load-more asks for it again.
                    if (isLoadMore)
                        mPageIndex--;
                    show("访问服务器失败");
                    noServiceView();
                }
            });

        } else {
            if (isDestroy)
                return;
            // When offline, the spinners stop and the no-network view offers the refresh button.
            // A load-more gives its page back.
            lvBoughtCar.stopRefreshAndLoad();
            if (isLoadMore)
                mPageIndex--;
            noWifiView();
        }
    }

    /**
     * 网络请求成功
     */
    private void successView() {
        lvBoughtCar.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
    }

    /**
     * 网络成功状态下，请求数据为空
     */
    private void noDataView() {
        mFailView.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.nodata_view);
        mFailText.setText("没有相应的数据~");
        lvBoughtCar.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
    }

    /**
     * 无网络
     */
    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        lvBoughtCar.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * 服务器访问失败
     */
    private void noServiceView() {
        mFailView.setVisibility(View.VISIBLE);
        lvBoughtCar.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setImageResource(R.drawable.icon_fail);
        btnRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        getCollections(false);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request so getCollections sends the next page; both failure paths
        // decrement it again.
        mPageIndex++;
        getCollections(true);
    }
}
