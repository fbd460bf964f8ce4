/*
 * Shows, page by page, the cars stored on the server for the user number held in SPUtil, in a
 * pull-to-refresh list where the user can edit, delete or add cars and hands a chosen or
 * replacement car back to the caller as an activity result. initData creates the adapter over the
 * shared mCarInfos list, registers this activity as the adapter's edit/delete holder and as the
 * list's refresh listener, then loadData fills the list. Deletes pass through a confirm dialog
 * guarded by dowCount. The adapter's no-data callback sets delteteAll, and onBackPressed uses it
 * to choose between result codes 22 and 100.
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
import com.dalrabex.finance.smartcar.adapter.PeccancyCarAdapter;
import com.dalrabex.finance.smartcar.dialog.DeleteDialog;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.ui.fragment.CarPeccancyFragment;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * 我的违章车辆界面
 */
public class MyPeccancyCarActivity extends BaseLoadActivity implements PeccancyCarAdapter.PeccancyCarHolder,XListView.IXListViewListener {
    /**
     * Guards the delete request: doConfirm sends it only while this is 0. It is incremented when a
     * request is sent and reset to 0 after a successful delete while the list is non-empty or after
     * a refused or failed request, so repeated confirm taps send one request.
     */
    int dowCount = 0;// 该变量控制删除接口优化，防止快速双击导致，调用删除该车信息接口
    /**
     * 返回自身界面的结果码
     */
    private int resultCode = 100;
    /**
     * Page sent by loadData: set to 1 for a refresh or retry, and incremented by onLoadMore.
     */
    private int mPageIndex = 1;
    /**
     * This is the list instance given to the adapter in initData, so loadData's clear and addAll
     * change what the adapter shows once notifyDataSetChanged runs.
     */
    private List<PeccancyCarInfo> mCarInfos;
    private PeccancyCarAdapter mAdapter;
    /**
     * Set only in the adapter's no-data callback and never cleared here. Once it is true, back
     * returns result 22 with no car.
     */
    private boolean delteteAll = false;
    private boolean deleteContainsDefault = false;//传入的默认车辆是否已被删除
    /**
     * The caller's current car, read from the "_CarInfo" extra. When it is null, no row is
     * pre-checked and back never swaps in a replacement car.
     */
    private PeccancyCarInfo intentCar;
    @Bind(R.id.xlist_peccancy_car) XListView mPeccancyCarListView;
    @Bind(R.id.txt_peccancy_car_operation) TextView mOperation;
    @Bind(R.id.view_divide_middle) View viewDivide;
    @Bind(R.id.img_header_back) ImageView imgHeaderBack;
    @Bind(R.id.tv_header_title) TextView mTitle;
    @Bind(R.id.tv_header_text_right) TextView tvHeaderRight;
    @Bind(R.id.tv_no_data) TextView tvNoData;
    @OnClick({R.id.img_header_back,R.id.lLayout_peccancy_add_car,R.id.txt_peccancy_car_operation,R.id.tv_header_text_right})
     public void onClick(View view){
        switch (view.getId()){
            case R.id.img_header_back:
                onBackPressed();
                break;
            case R.id.lLayout_peccancy_add_car:
                Intent intentAdd = new Intent(context,AddCarActivity.class);
                intentAdd.setAction("add");
                // Request code 35 is also used by edit, so onActivityResult handles both the same
                // way.
                startActivityForResult(intentAdd, 35);
                break;
            case R.id.txt_peccancy_car_operation:// 编辑，完成动作
                // State 0 is browse mode, where a row tap picks a car. State 1 is edit mode, where
                // the item click listener ignores taps.
                if (mAdapter.state == 0) {
                    mAdapter.state = 1;
                    mOperation.setText("完成");
                } else {
                    mAdapter.state = 0;
                    mOperation.setText("编辑");
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_header_text_right:// 了解违章
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "违章缴费常见问题");
                intent.putExtra("url", "http://www.carservice.example/WeiZhang/WZQuestions");
                startActivity(intent);
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_peccancy_car;
    }

    @Override
    protected void initData() {
        intentCar = (PeccancyCarInfo) getIntent().getSerializableExtra("_CarInfo");
        tvHeaderRight.setText("了解违章？");
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setBackground(null);
        // The base class shows its loading state until one of loadData's callbacks replaces it
        // with content or with a no-data, server-error or no-network view.
        loading();
        setNoDataRes(R.drawable.icon02);
        mTitle.setText("管理车辆");
        setLoadTitle("管理车辆");
        mCarInfos = new ArrayList<>();
        mAdapter = new PeccancyCarAdapter(context,mCarInfos,R.layout.item_peccancy_car);
        // The adapter calls this when it has no rows left. It hides the edit button and divider,
        // shows the empty text, turns off pull refresh and marks the list as fully deleted for
        // onBackPressed.
        mAdapter.setShowNoData(new PeccancyCarAdapter.ShowNoData() {
            @Override
            public void show() {
                Log.i("H2", "noData");
                mOperation.setVisibility(View.GONE);
                viewDivide.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                delteteAll = true;
                mPeccancyCarListView.setPullRefreshEnable(false);
            }
        });
        mAdapter.mPeccancyCarHolder = this;
        mPeccancyCarListView.setXListViewListener(this);
        mPeccancyCarListView.setAdapter(mAdapter);
        // Loads the first page and replaces any existing rows.
        loadData(false);
        //列表点击事件
        mPeccancyCarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PeccancyCarInfo peccancyCarInfo = (PeccancyCarInfo) parent.getItemAtPosition(position);
                // In browse mode the tapped car is returned with resultCode, which is 100 unless a
                // delete succeeded while the list was already empty; then it is -1.
                if (peccancyCarInfo != null&&mAdapter.state==0) {// 查询被选车辆的违章情况
                    Intent intent = new Intent(context, CarPeccancyFragment.class);
                    intent.putExtra("_peccancyCarKey", peccancyCarInfo);
                    setResult(resultCode, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Retry from the base class restarts at page 1, so a failed load-more does not resume
     * mid-list.
     */
    @Override
    protected void failRefresh() {
        mPageIndex = 1;
        loadData(false);
    }
    @Override
    public void onBackPressed() {
        Log.i("H2", mCarInfos.size()+"");
        Log.i("H2", delteteAll + "--");
        // 当全部删除时
        if (delteteAll) {// 点击返回键时
            Log.i("H2", "0x16");
            setResult(22);
            finish();
        } else {
            // deleteContainsDefault is set when the passed-in car is deleted and cleared if it is
            // still listed. Back then returns the first listed car as the replacement; otherwise
            // the current selection is kept.
            if (intentCar != null&&mCarInfos.size()>0) {
                for (PeccancyCarInfo peCarInfo : mCarInfos) {
                    if (peCarInfo.CarId.equals(intentCar.CarId)) {
                        deleteContainsDefault = false;
                    }
                }
            }
            // Example: the caller passed car A and the user deleted it, leaving B and C. The loop
            // finds no A, so back returns B with code 100. If A were still listed, the flag is
            // cleared and back leaves the caller's result unchanged.
            if (deleteContainsDefault) {
                Intent intent = new Intent();
                intent.putExtra("_peccancyCarKey", mCarInfos.get(0));// 返回删除后的第一辆车数据作为默认启动查询车辆
                setResult(100, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }
    @Override
    public void edit(PeccancyCarInfo carInfo) {
        // Edit reuses AddCarActivity with the "edit" action and the same request code, 35, that
        // add uses.
        if (carInfo != null) {
            Intent intent = new Intent(context, AddCarActivity.class);
            intent.setAction("edit");
            intent.putExtra("_peccancyCarInfo", carInfo);
            startActivityForResult(intent, 35);
        }
    }
    @Override
    public void delete(final PeccancyCarInfo peccancyCarInfo, final int pos) {
        // A new dialog is built for each delete. pos is the adapter row captured for the success
        // callback.
        final DeleteDialog deleteDialog = new DeleteDialog(this, "删除提醒", "确定", "取消", "确定要删除该车辆相关信息?");
        deleteDialog.show();
        deleteDialog.setClicklistener(new DeleteDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (dowCount == 0) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    // The server identifies the car by CarId under "uId", together with the user
                    // number and the plate number.
                    params.put("uId", peccancyCarInfo.CarId);
                    params.put("sUserNo", SPUtil.getUseNo(getApplicationContext()));
                    params.put("sCarNo", peccancyCarInfo.getVehicleNum());
                    // When offline, only a message is shown. dowCount stays 0 and the dialog stays
                    // open, so the user can confirm again.
                    if (NetUtil.isConnnected(context)) {
                        // Counted while the request is pending, so further confirms send nothing
                        // until it completes.
                        dowCount++;
                        Call<Result<String>> deleteCar = Http.getService().deleteCars(Http.getParams(params));
                        call(deleteCar, new IBack<String>() {
                            @Override
                            void success(Result<String> result) {
                                // dowCount is reset on this branch or when the delete is refused or
                                // fails. When the list is already empty, only resultCode changes to
                                // -1, and later row taps return that code.
                                if (intentCar != null && intentCar.CarId.equals(peccancyCarInfo.CarId)) {
                                    deleteContainsDefault = true;
                                }
                                if (mCarInfos.size() > 0) {
                                    // The row is removed through the adapter by position. If that
                                    // empties the list, the adapter's no-data callback sets
                                    // delteteAll.
                                    mAdapter.setDelete(pos);
                                    deleteDialog.dismiss();
                                    show("删除成功");
                                    dowCount = 0;
                                    // Tells listeners for the "refresh" action that the car set
                                    // has changed.
                                    sendBroadcast(new Intent("refresh"));
                                } else {
                                    resultCode = -1;
                                }
                            }
                            @Override
                            void noDate() {
                                dowCount = 0;
                            }
                            @Override
                            void notLoggedIn() {
                                dowCount = 0;
                            }
                            @Override
                            void fail() {
                                dowCount = 0;
                                show("链接服务器网络请求超时,删除车辆失败");
                            }
                        });
                    } else {
                        show("未链接网络,删除车辆失败");
                    }
                }
                // Runs straight away on every confirm tap, before any server response arrives.
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void doCancel() {
                deleteDialog.dismiss();
            }
        });
    }
    /**
     * 查询车辆
     */
    private void loadData(final boolean isLoadMore) {
        // Requests the page in mPageIndex for the stored user. isLoadMore decides whether the rows
        // are appended or replace the current ones.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sUserNo", SPUtil.getUseNo(this));
        params.put("sCarId", "");
        params.put("PageIndex", mPageIndex);
        Log.i("FXT", "请求参数" + params);
        if (NetUtil.isConnnected(context)) {
            Call<Result<List<PeccancyCarInfo>>> peccancyCarCall = Http.getService().queryPeccancyCar(Http.getParams(params));
            call(peccancyCarCall, new IBack<List<PeccancyCarInfo>>() {
                @Override
                void success(Result<List<PeccancyCarInfo>> result) {
                    showContent();
                    // An empty Item list only triggers showContent. Rows, the refresh indicator
                    // and the load-more state stay as they were.
                    if (result.Item.size() > 0) {
                        mPeccancyCarListView.setRefreshTime(new SimpleDateFormat("M月d日 HH:mm").format(Calendar.getInstance().getTime()));
                        Log.i("CarList", result.Item.toString());
                        List<PeccancyCarInfo> listData = result.Item;
                        //刷新时先把之前的记录删除
                        if (isLoadMore == false) {
                            // A refresh replaces the list. A load-more appends to it.
                            mCarInfos.clear();
                        }
                        mCarInfos.addAll(listData);
                        mPeccancyCarListView.stopRefreshAndLoad();
                        if (intentCar != null) {
                            // Applied again after each load so the caller's car stays checked on
                            // rows added later.
                            mAdapter.setCheckeds(intentCar.CarId);
                        }
                        // Example: with PageCount 3, page 3 calls stopAndCannotLoadMore(). With
                        // PageCount 1, or 0, the overload taking false is called. Page 1 of 3
                        // re-enables pull-to-load for the next page.
                        if(mPageIndex==result.PageCount||result.PageCount==0||mCarInfos.size()==0){
                            if(result.PageCount>1){
                                mPeccancyCarListView.stopAndCannotLoadMore();
                            }else{
                                mPeccancyCarListView.stopAndCannotLoadMore(false);
                            }}else{
                                mPeccancyCarListView.setPullLoadEnable(true);
                            }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                void noDate() {
                    noDataView();
                }
                @Override
                void fail() {
                    noServiceView();
                }
            });
        } else {
            noNetView();
        }
    }
    @Override
    public void onRefresh() {
        mPageIndex = 1;
        loadData(false);
    }
    @Override
    public void onLoadMore() {
        // The page is incremented before the request. Pull-load is turned off right after the call
        // is queued so a second pull cannot load the same page, and success turns it back on while
        // pages remain.
        mPageIndex++;
        loadData(true);
        mPeccancyCarListView.setPullLoadEnable(false);
        Log.i("FXT", "上拉" + mPageIndex);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 35:
                // Result 82 from the add/edit screen closes this screen with 22, the same code
                // used when every car has been deleted.
                if (resultCode == 82) {
                    setResult(22);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
