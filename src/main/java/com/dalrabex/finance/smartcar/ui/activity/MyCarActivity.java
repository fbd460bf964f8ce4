/*
 * Shows the cars stored for the user number in SPUtil as a paged list and lets the user add, edit,
 * delete and open a car. initData builds the adapter over mCarInfos, hooks its edit and delete
 * callbacks, then calls loadData, which queries the server for page mPageIndex and either replaces
 * or appends to mCarInfos. mPageIndex is shared state: refresh, retry, delete-all and returns from
 * child screens reset it to 1 before reloading, while load-more increments it. Child screens are
 * started for results under request codes 0x23, 0x88 and 0x99, and onActivityResult uses those
 * codes to decide whether to reload or open the violations screen.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.utils.Log;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MyCarAdapter;
import com.dalrabex.finance.smartcar.dialog.DeleteDialog;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class MyCarActivity extends BaseLoadActivity implements XListView.IXListViewListener {

    @Bind(R.id.tv_header_text_right)
    TextView tvHeaderRight;

    @Bind(R.id.xlist_peccancy_car)
    XListView mPeccancyCarListView;

    @Bind(R.id.view_divide_middle)
    View viewDivide;

    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;

    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    @Bind(R.id.tv_header_title)
    TextView mTitle;

    @Bind(R.id.txt_peccancy_car_operation)
    TextView mOperation;

    /**
     * Page number sent with the next query; 1 is the first page, and every full reload sets it
     * back to 1.
     */
    private int mPageIndex = 1;
    /**
     * Created once in initData and then only changed in place (clear, addAll), each change
     * followed by notifyDataSetChanged.
     */
    private List<PeccancyCarInfo> mCarInfos;
    private MyCarAdapter mAdapter;
    private PeccancyCarInfo carInfo;
    private PeccancyCarInfo intentCar;//Intent传递过来的车辆信息

    @Override
    protected int getContentView() {
        return R.layout.activity_my_peccancy_car;
    }

    @Override
    protected void initData() {
        // May be null when the caller passed no car; when set, its CarId is marked checked in the
        // adapter after each successful non-empty load.
        intentCar = (PeccancyCarInfo) getIntent().getSerializableExtra("_CarInfo");
        loading();
        setNoDataRes(R.drawable.icon02);
        mTitle.setText("我的爱车");
        setLoadTitle("我的爱车");
        mCarInfos = new ArrayList<>();
        //设置监听回调
        mAdapter = new MyCarAdapter(context, mCarInfos, R.layout.item_my_car);
        mAdapter.setmPeccancyCarHolder(new MyCarAdapter.PeccancyCarHolder() {
            @Override
            public void edit(PeccancyCarInfo peccancyCarInfo) {
                if (peccancyCarInfo != null) {
                    Intent intent = new Intent(context, AddCarActivity.class);
                    intent.setAction("edit");
                    intent.putExtra("_peccancyCarInfo", peccancyCarInfo);
                    // Shares request code 0x23 with the add button, so onActivityResult treats the
                    // result of editing and adding the same way.
                    startActivityForResult(intent, 0x23);
                }

            }

            @Override
            public void delete(final PeccancyCarInfo peccancyCarInfo, final int position) {
                final DeleteDialog deleteDialog = new DeleteDialog(context, "删除提醒", "确认",
                        "取消", "确定要删除该车辆所有信息?");
                deleteDialog.show();
                deleteDialog.setClicklistener(new DeleteDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // The delete request names the car by its CarId and plate number together
                        // with the stored user number.
                        Map<String, Object> params = new HashMap<>();
                        params.put("uId", peccancyCarInfo.CarId);
                        params.put("sUserNo", SPUtil.getUseNo(getApplicationContext()));
                        params.put("sCarNo", peccancyCarInfo.getVehicleNum());
                        if (NetUtil.isConnnected(context)) {
                            Call<Result<String>> peccancyCarCall = Http.getService().deleteCars(Http.getParams(params));
                            call(peccancyCarCall, new IBack<String>() {
                                @Override
                                void success(Result<String> result) {

                                    // The guard skips removal when the list is empty or the
                                    // position no longer falls inside it, and in that case the
                                    // dialog is not dismissed either.
                                    if (mCarInfos.size() > 0 && position < mCarInfos.size()) {
                                        mAdapter.setDelete(position);
                                        Log.i("FXT", "posiiton:  " + position + "车牌：" + peccancyCarInfo.getVehicleNum());
                                        show("删除成功");
                                        // Broadcasts the "refresh" action so receivers registered
                                        // for it can update after the car is removed.
                                        sendBroadcast(new Intent("refresh"));
                                        deleteDialog.dismiss();
                                        // Removing the last car falls through to hasDeleteAll,
                                        // which reloads page 1 and hides the edit button and
                                        // divider.
                                        if (mCarInfos.size() == 0) {
                                            hasDeleteAll();
                                        }


                                    }
                                }

                                @Override
                                void noDate() {
                                }

                                @Override
                                void fail() {
                                    // The dialog is not dismissed on failure, so it stays on
                                    // screen after the message.
                                    show("链接服务器网络请求超时,删除车辆失败");
                                }
                            });
                        } else {
                            show("未链接网络,删除车辆失败");
                        }
                        // Runs on every confirm, whether or not a request was sent.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doCancel() {
                        deleteDialog.dismiss();
                    }
                });
            }

            @Override
            public void hasDeleteAll() {
                mPageIndex = 1;
                loadData(false);
                mOperation.setVisibility(View.GONE);
                viewDivide.setVisibility(View.GONE);
            }

        });

        // The adapter calls back here to reveal the empty-list text.
        mAdapter.setShowNoData(new MyCarAdapter.ShowNoData() {
            @Override
            public void show() {
                tvNoData.setVisibility(View.VISIBLE);
            }
        });

        // Pull-to-refresh is turned off; load-more is switched on later by loadData only when more
        // pages remain.
        mPeccancyCarListView.setPullRefreshEnable(false);
        mPeccancyCarListView.setXListViewListener(this);
        mPeccancyCarListView.setAdapter(mAdapter);
        loadData(false);
        mPeccancyCarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions are offset by one, so position 1 maps to mCarInfos index 0; the
                // chosen car is kept in carInfo and passed to CarInfoActivity.
                carInfo = mCarInfos.get(position - 1);

                Intent intent = new Intent(MyCarActivity.this, CarInfoActivity.class);
                intent.putExtra("carInfo", carInfo);
                startActivityForResult(intent, 0x99);


            }
        });
    }

    @Override
    protected void failRefresh() {
        // A retry resets mPageIndex to 1 and reloads from the first page.
        mPageIndex = 1;
        loadData(false);
    }

    @OnClick({R.id.img_header_back, R.id.lLayout_peccancy_add_car, R.id.txt_peccancy_car_operation})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_header_back:
                onBackPressed();
                break;
            case R.id.lLayout_peccancy_add_car:
                Intent intentAdd = new Intent(context, AddCarActivity.class);
                intentAdd.setAction("add");
                startActivityForResult(intentAdd, 0x23);
                break;
            case R.id.txt_peccancy_car_operation:
                // Toggles mAdapter.state between 0 and 1; while it is 1 the button reads 完成, and
                // pressing again returns it to 0 and 编辑, after which the rows are redrawn for the
                // new state.
                if (mAdapter.state == 0) {
                    mAdapter.state = 1;
                    mOperation.setText("完成");
                } else {
                    mAdapter.state = 0;
                    mOperation.setText("编辑");
                }
                mAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * With isLoadMore false the fetched page replaces mCarInfos; with true it is appended after
     * the cars already shown.
     */
    private void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("sUserNo", SPUtil.getUseNo(this));
        params.put("sCarId", "");
        params.put("PageIndex", mPageIndex);
        // Without a connection no request is made and the no-network view is shown instead.
        if (NetUtil.isConnnected(context)) {
            Call<Result<List<PeccancyCarInfo>>> peccancyCarCall = Http.getService()
                    .queryPeccancyCar(Http.getParams(params));
            call(peccancyCarCall, new IBack<List<PeccancyCarInfo>>() {
                @Override
                void success(Result<List<PeccancyCarInfo>> result) {
                    showContent();
                    mOperation.setVisibility(View.VISIBLE);
                    viewDivide.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    mPeccancyCarListView.setVisibility(View.VISIBLE);
                    SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm");
                    Calendar calendar = Calendar.getInstance();
                    Date date = calendar.getTime();
                    // The refresh label shows month and day without padding and a 24-hour time
                    // with two-digit hours and minutes.
                    mPeccancyCarListView.setRefreshTime(format.format(date));
                    mPeccancyCarListView.stopRefreshAndLoad();
                    // An empty Item list still shows the content and hides the no-data text, but
                    // leaves mCarInfos and the load-more state unchanged.
                    if (result.Item.size() > 0) {
                        List<PeccancyCarInfo> listData = result.Item;
                        if (!isLoadMore) {
                            mCarInfos.clear();
                        }
                        mCarInfos.addAll(listData);
                        mAdapter.notifyDataSetChanged();
                        mPeccancyCarListView.stopRefreshAndLoad();
                        if (intentCar != null) {
                            mAdapter.setCheckeds(intentCar.CarId);

                        }
                        Log.i("H2", mCarInfos.toString());
                        // Paging ends when this was the last page, the server reports no pages, or
                        // the list is empty. Example: PageCount 3 with mPageIndex 3 calls
                        // stopAndCannotLoadMore(); PageCount 1 with mPageIndex 1 calls it with
                        // false; page 1 of 3 instead enables load-more.
                        if (mPageIndex == result.PageCount || result.PageCount == 0 || mCarInfos.size() == 0) {
                            if (result.PageCount > 1) {
                                mPeccancyCarListView.stopAndCannotLoadMore();
                            } else {
                                mPeccancyCarListView.stopAndCannotLoadMore(false);
                            }

                        } else {
                            mPeccancyCarListView.setPullLoadEnable(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                void noDate() {
                    // Further loading is stopped; the empty view replaces the list only when
                    // nothing was loaded before, so an empty later page keeps the existing cars on
                    // screen.
                    showContent();
                    mPeccancyCarListView.stopAndCannotLoadMore();
                    if (mCarInfos.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                        mOperation.setVisibility(View.GONE);
                        viewDivide.setVisibility(View.GONE);
                        mPeccancyCarListView.setVisibility(View.GONE);
                    }
                }

                @Override
                void fail() {
                    // A server failure hides the no-data text and edit controls and shows the
                    // no-service view.
                    tvNoData.setVisibility(View.GONE);
                    noServiceView();
                    mOperation.setVisibility(View.GONE);
                    viewDivide.setVisibility(View.GONE);
                }
            });
        } else {
            noNetView();
        }
    }


    //下拉刷新加载更多
    @Override
    public void onRefresh() {
        mPageIndex = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before loading, and loadData(true) appends that page to the
        // current list.
        mPageIndex++;
        loadData(true);
        mPeccancyCarListView.setPullLoadEnable(false);//加载一次后下次无更新不在加载避免url重复请求
    }

    //跳转到本车
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 0x23 comes from both adding and editing a car; result 0x52 opens PeccancyActivity
            // under request 0x88 and broadcasts "refresh".
            case 0x23:
                if (resultCode == 0x52) {
                    Intent intent = new Intent(context, PeccancyActivity.class);
                    intent.setAction("seePeccancyFromMyCar");
                    startActivityForResult(intent, 0x88);

                    sendBroadcast(new Intent("refresh"));
                }
                break;
            case 0x88://从添加违章查看本车跳转回来时刷新本页面
                // Returning from PeccancyActivity with result 0, the value of RESULT_CANCELED,
                // resets the adapter to state 0 and reloads from page 1.
                if (resultCode == 0) {
                    mPageIndex = 1;
                    mAdapter.state = 0;
                    loadData(false);
                }
                break;
            case 0x99:
                if (resultCode == 0x83) {//点只显示本车违章返回也刷新
                    // Reloads from page 1 but, unlike the 0x88 case, leaves mAdapter.state as it
                    // was.
                    mPageIndex = 1;

                    loadData(false);
                }
        }
    }
}
