/*
 * Shows the extra search criteria on a screen hosted by MoreActivity. It fetches the criteria once
 * and marks each with the value already chosen in the activity's intent extras. A tap opens the
 * right drawer and asks MoreStageFragment to load that criterion's values. The activity reports a
 * new choice back through change, and the bottom buttons either commit through the activity or
 * reset every criterion.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MoreAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.MoreInfo;
import com.dalrabex.finance.smartcar.ui.activity.MoreActivity;
import com.dalrabex.finance.smartcar.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MoreFragment extends BaseFragment {
    @Bind(R.id.tv_header_title)
    TextView mTitle;

    /**
     * Intent extras keyed by criterion key, each holding a serialized CarConfig for a choice made
     * earlier.
     */
    private Bundle mBundle;

    private List<MoreInfo> mList;
    @Bind(R.id.list_more)
    ListView mListView;
    private MoreAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mTitle.setText("更多");
        initView();
        initData();
    }

    private void initView() {
        mList = new ArrayList<>();
        // initView must run before initData, because the reply reads mBundle and fills mList.
        mBundle = ((MoreActivity) getActivity()).getIntent().getExtras();
        mAdapter = new MoreAdapter(context, mList, R.layout.item_more_listview);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MoreInfo moreInfo = (MoreInfo) parent.getItemAtPosition(position);
                DrawerLayout drawer_layout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout_more);
                // The drawer opens before the stage fragment starts loading. That fragment is
                // found by id in the same fragment manager.
                drawer_layout.openDrawer(Gravity.RIGHT);
                ((MoreStageFragment) getFragmentManager().findFragmentById(R.id.fragment_moreStage)).search(moreInfo);
            }
        });
    }

    private void initData() {
        if (NetUtil.isConnnected(context)) {
            Call<Result<List<MoreInfo>>> call = Http.getService().getMore(Http.getParams(null));
            call.enqueue(new Callback<Result<List<MoreInfo>>>() {
                @Override
                public void onResponse(Response<Result<List<MoreInfo>>> response, Retrofit retrofit) {
                    if (isDestroy) return;
                    if (response == null) return;
                    Result<List<MoreInfo>> moreInfos = response.body();
                    // ResultCode is not checked here; any non-null body replaces the whole list.
                    if (moreInfos != null) {
                        Log.i("示例用户", "获取更多：" + moreInfos.toString());
                        mList.clear();
                        for (MoreInfo moreInfo : moreInfos.Item) {
                            // Example: if the extras hold key K with a CarConfig whose sValue is
                            // V, the criterion with key K shows V as its current choice. Criteria
                            // absent from the extras keep what the server sent.
                            if (mBundle.containsKey(moreInfo.getKey())) {
                                CarConfig carConfig = (CarConfig) mBundle.getSerializable(moreInfo.getKey());
                                moreInfo.setCurrentChoose(carConfig.getsValue());
                            }
                            mList.add(moreInfo);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    show("访问服务器失败");
                }
            });
        }

    }

    /**
     * Replaces every entry whose key matches the given one, at the same position, and refreshes
     * the list. An unknown key changes nothing.
     */
    public void change(MoreInfo currentMoreInfo) {
        for (int i = 0; i < mList.size(); i++) {
            MoreInfo moreInfo = mList.get(i);
            if (moreInfo.getKey().equals(currentMoreInfo.getKey())) {
                mList.remove(i);
                mList.add(i, currentMoreInfo);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the activity's choices first, then sets each criterion's current choice to 不限.
     * Removing and re-adding at the same index keeps order and size unchanged.
     */
    private void reset() {
        ((MoreActivity) getActivity()).reset();
        for (int i = 0; i < mList.size(); i++) {
            MoreInfo moreInfo = mList.get(i);
            moreInfo.setCurrentChoose("不限");
            mList.remove(i);
            mList.add(i, moreInfo);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_header_back, R.id.btn_commit, R.id.btn_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                // Back leaves the whole screen rather than closing a drawer.
                getActivity().finish();
                break;
            case R.id.btn_commit:
                ((MoreActivity) getActivity()).commit();
                break;
            case R.id.btn_reset:
                reset();
                break;
        }
    }
}
