/*
 * Shows the user's saved refuel cards in a pull-to-refresh list, lets the user pick a default
 * card, and opens an add or edit screen or deletes a card. initData builds the adapter over
 * listAll, wires the edit and delete callbacks, and starts the first fetch. getMyRefuelCard clears
 * listAll, asks the server for the cards and refills the list, then marks the card at the default
 * index stored through SPUtil. That stored index is updated when a card is picked or deleted. The
 * list is fetched again on return from the add or edit screen with RESULT_OK, on pull-down
 * refresh, and on failRefresh.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.utils.Log;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MyRefuelCardAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MyRefuelCard;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

@SuppressLint("InlinedApi")
public class MyRefuelCardActivity extends BaseLoadActivity implements XListView.IXListViewListener {

    @Bind(R.id.lv_my_refuel_card)
    XListView lvCard; //加油卡列表
    @Bind(R.id.ll_add)
    LinearLayout llAdd; //添加加油卡按钮
    @Bind(R.id.rl_success)
    RelativeLayout rlSuccess; //加载成功的父布局
    @Bind(R.id.img_header_back)
    ImageView ivBack; //返回
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTittle; //标题
    @Bind(R.id.tv_my_refuel_card_edit_or_comit)
    TextView tvEditOrComit; //编辑和完成
    @Bind(R.id.ll_edit)
    LinearLayout llEdit; //编辑布局


    private static final int REQUEST_CODE_EDIT = 21; //编辑加油卡的返回码
    private static final int REQUEST_CODE_ADD = 22; //添加加油卡的返回码

    /**
     * Handed to the adapter in initData. getMyRefuelCard clears and refills it, and the edit and
     * delete callbacks use the adapter's position as an index into it.
     */
    private List<MyRefuelCard> listAll; //装加油卡的信息集合
    private MyRefuelCardAdapter adapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_refuel_card;
    }

    @Override
    protected void initData() {
        tvHeaderTittle.setText(R.string.my_car_refuel_card);
        setLoadTitle(getResources().getString(R.string.my_car_refuel_card));
        listAll = new ArrayList<>();
        adapter = new MyRefuelCardAdapter(context, listAll, R.layout.item_my_refuel_card);
        lvCard.setPullLoadEnable(false);
        lvCard.setXListViewListener(this);
        lvCard.setAdapter(adapter);
        adapter.setDeleteAndEdit(new MyRefuelCardAdapter.DeleteAndEdit() {
            @Override
            public void edit(long sNo, int position) {
                Intent intentEdit = new Intent(MyRefuelCardActivity.this, AddRefuelCardActivity.class);
                MyRefuelCard refuelCard;
                refuelCard = listAll.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("editRefuelCard", refuelCard);
                intentEdit.putExtra("editRefuelCard", bundle);
                intentEdit.setAction("editCard");
                startActivityForResult(intentEdit, REQUEST_CODE_EDIT);
            }

            @Override
            public void delete(long sId, final int position) {
                // Asks for confirmation first. Only rightClick goes on to delete, using the list
                // position; leftClick just closes the dialog.
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                    @Override
                    public void singleClick() {

                    }

                    @Override
                    public void rightClick() {
                        dismissDialog();
                        delteMyCard(position);
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, "温馨提示", "是否确认删除此加油卡?", new String[]{"取消", "确定"}, true, true);
            }
        });
        loading();
        getMyRefuelCard();
        lvCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps choose a default only outside edit mode. The list position is one more than
                // the listAll index: a tap at position 3 saves index 2. A tap at position 0 marks
                // the item, but it does not save, set a result or close the screen.
                if (!adapter.isCanEditAndDelete()) {
                    adapter.selectDefault((MyRefuelCard) parent.getItemAtPosition(position));
                    if (position >= 1) {
                        SPUtil.saveMyDefaultRefuelCard(getApplicationContext(), position -1);
                        // RESULT_OK tells the caller that a new default was saved, just before the
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 获取我的油卡信息
     */

    private void getMyRefuelCard() {
        // When offline, the list is left as it is and only the no-network view is shown. When
        // online, the list is emptied before the request, so old cards are gone while it runs.
        if (NetUtil.isConnnected(context)) {
            listAll.clear();
            adapter.notifyDataSetChanged();
            Map<String, Object> map = new HashMap<>();
            map.put("lId",0);
            map.put("sUserNo", SPUtil.getUseNo(context));
            Call<Result<List<MyRefuelCard>>> callCard = Http.getService().queryRefuelCard(Http.getParams(map));
            callCard.enqueue(new Callback<Result<List<MyRefuelCard>>>() {
                @Override
                public void onResponse(Response<Result<List<MyRefuelCard>>> response, Retrofit retrofit) {
                    // The content is shown and the refresh indicator is stopped for every
                    // response, even one that carries no usable cards.
                    showContent();
                    lvCard.stopRefreshAndLoad();
                    if (response != null) {
                        Result<List<MyRefuelCard>> result = response.body();
                        if (result != null) {
                            List<MyRefuelCard> list = result.Item;
                            // listAll is filled only by a non-empty list with ResultCode 1. Any
                            // other reply leaves it empty, as cleared above.
                            if (list != null && list.size() > 0) {
                                Log.i("H2", "我的加油卡" + list.toString());
                                switch (result.ResultCode) {
                                    case 1:
                                        listAll.addAll(list);
                                        int defaultIndex = SPUtil.getMyDefaultRefuelCard(getApplicationContext());
                                        // A stored index past the end falls back to the first
                                        // card. With 3 cards and a saved index of 5, card 0 is
                                        // marked.
                                        if (defaultIndex >= listAll.size()) {
                                            defaultIndex = 0;
                                        }
                                        adapter.selectDefault(listAll.get(defaultIndex));
                                        adapter.notifyDataSetChanged();
                                        // This is the same ten-card cap that onClick enforces, so
                                        // the add button is greyed out at 10 or more cards.
                                        if (listAll.size() >= 10) {
                                            llAdd.setBackgroundColor(getResources().getColor(R.color.gray_bg_light));
                                        } else {
                                            llAdd.setBackgroundResource(R.drawable.shape_button_pressed_no_corners);
                                        }
                                        break;
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // On failure listAll stays empty, because it was cleared before the request,
                    // and the no-service view is shown.
                    lvCard.stopRefreshAndLoad();
                    noServiceView();
                }
            });

        } else {
            noNetView();
        }
    }

    /**
     * 删除卡
     */
    protected void delteMyCard(final int position) {
        // The card is taken before the request so the callback can remove this exact object from
        // listAll. When offline, nothing is sent and no message is shown.
        final MyRefuelCard refuelCard = listAll.get(position);
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<>();
            map.put("lId", refuelCard.getlId());
            map.put("sUserNo", SPUtil.getUseNo(context));
            map.put("iCardType", refuelCard.getiCardType());
            Call<Result<String>> call = Http.getService().deleteRefuelCard(Http.getParams(map));
            call.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                    if (response!=null){
                        Result<String> result = response.body();
                        if (result!=null){
                            Log.i("H2",result.toString());
                            // ResultCode 1 and 2 are both treated as a finished delete. Other
                            // codes, and onFailure, leave both the list and the stored default
                            // unchanged.
                            switch (result.ResultCode) {
                                case 1:
                                case 2:
                                    // Keeps the stored default pointing at the same card. With the
                                    // default at 3, deleting position 1 stores 2, deleting
                                    // position 3 resets it to 0, and deleting position 5 leaves it
                                    // at 3.
                                    int defaultChoose = SPUtil.getMyDefaultRefuelCard(getApplicationContext());
                                    if (position < defaultChoose) {
                                        SPUtil.saveMyDefaultRefuelCard(getApplicationContext(),defaultChoose-1);
                                    } else if (position == defaultChoose) {
                                        SPUtil.saveMyDefaultRefuelCard(getApplicationContext(), 0);
                                    }
                                    // When online, the whole list is reloaded, which also marks
                                    // the default again. When offline, only this card is removed
                                    // from the list on screen.
                                    if (NetUtil.isConnnected(context)) {
                                        getMyRefuelCard();
                                    } else {
                                        listAll.remove(refuelCard);
                                        adapter.notifyDataSetChanged();
                                    }

                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });

        }
    }

    @Override
    protected void failRefresh() {
        getMyRefuelCard();
    }


    @Override
    public void onRefresh() {
        getMyRefuelCard();
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.ll_add, R.id.img_header_back, R.id.ll_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.ll_add:
                // At ten cards a message is shown in place of the add screen, which matches the
                // greyed-out add button in getMyRefuelCard.
                if (listAll.size() >= 10) {
                    show("最多添加10张加油卡");
                } else {
                    Intent intentAdd = new Intent(this, AddRefuelCardActivity.class);
                    intentAdd.setAction("addCardFromMyRefuelCard");
                    startActivityForResult(intentAdd, REQUEST_CODE_ADD);
                }

                break;
            case R.id.ll_edit:
                // Switches the adapter's edit mode and the label between edit and done. While edit
                // mode is on, tapping an item does not change the default.
                if (!adapter.isCanEditAndDelete()) {
                    adapter.setCanEditAndDelete(true);
                    adapter.notifyDataSetChanged();
                    tvEditOrComit.setText(R.string.my_refuel_card_comit);
                } else {
                    adapter.setCanEditAndDelete(false);
                    adapter.notifyDataSetChanged();
                    tvEditOrComit.setText(R.string.my_refuel_card_edit);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so RESULT_OK from either the add or the edit request turns
        // off edit mode and fetches the list again. A return with any other result changes
        // nothing.
        switch (resultCode) {
            case RESULT_OK:
                adapter.setCanEditAndDelete(false);
                adapter.notifyDataSetChanged();
                getMyRefuelCard();
                Log.i("H2", "result_ok");
                break;
        }
    }
}
