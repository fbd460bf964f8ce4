/*
 * Lists the possible values for one extra search criterion in the more-search drawer. MoreFragment
 * calls search with a MoreInfo, and the values are fetched by its key and shown under a leading 不限
 * entry. A tap passes the criterion and the chosen CarConfig to MoreActivity.choose. mMoreInfo
 * holds the criterion being shown, and a reply is applied only while it is still that same object,
 * so quick switches between criteria don't mix lists.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MoreStageAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.MoreInfo;
import com.dalrabex.finance.smartcar.ui.activity.MoreActivity;
import com.dalrabex.finance.smartcar.util.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MoreStageFragment extends BaseFragment {
    @Bind(R.id.tv_header_title)
    TextView mTitle;

    @Bind(R.id.list_moreStage)
    ListView mMoreStageListView;
    private List<CarConfig> mStages;
    private MoreStageAdapter mAdapter;
    /**
     * The criterion whose values are on screen. It is null until the first search, so the first
     * call skips the same-key check.
     */
    private MoreInfo mMoreInfo;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_more_stage;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mTitle.setText("更多搜索");
        // mStages must exist before search runs, because search reads and clears it.
        mStages = new ArrayList<>();
        mAdapter = new MoreStageAdapter(context, mStages, R.layout.item_more_listview);
        mMoreStageListView.setAdapter(mAdapter);
        mMoreStageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry may be the 不限 placeholder, which has only a value set.
                CarConfig carConfig = (CarConfig) parent.getItemAtPosition(position);
                ((MoreActivity) getActivity()).choose(mMoreInfo, carConfig);
            }
        });
    }

    /**
     * The argument must be a MoreInfo. Asking again for the current key returns early when its
     * values are loaded, keeping the list and skipping the request. Otherwise the old values are
     * cleared first, so they are not shown while loading.
     */
    public void search(Object object) {

        if (mMoreInfo != null) {
            if (mMoreInfo.getKey().equals(((MoreInfo)object).getKey()) && !mStages.isEmpty()) {
                return;
            }
            mStages.clear();
            mAdapter.notifyDataSetChanged();
        }
        mMoreInfo = (MoreInfo) object;
        // Kept final so the callback can compare it with the criterion that is current when the
        // reply arrives.
        final MoreInfo requested = mMoreInfo;
        mTitle.setText(mMoreInfo.getValue());
        // Offline, no request is made and the list stays empty under the new title.
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<>();
            map.put("Key", mMoreInfo.getKey());
            Call<Result<List<CarConfig>>> call = Http.getService().getConfigValues(Http.getParams(map));
            call.enqueue(new Callback<Result<List<CarConfig>>>() {
                @Override
                public void onResponse(Response<Result<List<CarConfig>>> response, Retrofit retrofit) {
                    if (isDestroy) return;
                    if (requested != mMoreInfo) return;
                    if (response == null) return;
                    Result<List<CarConfig>> moreStageInfo = response.body();
                    if (moreStageInfo != null) {
                        Log.i("示例用户", "更多层级：" + moreStageInfo.Item.toString());
                        // Only codes 1 and 2 load values. For any other code the list stays as
                        // search left it, empty, though the adapter is still refreshed. Example: a
                        // code-2 reply with three values gives four entries, 不限 first.
                        switch (moreStageInfo.ResultCode) {
                            case 1:
                            case 2:
                                mStages.clear();
                                CarConfig carConfig = new CarConfig();
                                carConfig.setsValue("不限");
                                mStages.add(carConfig);
                                mStages.addAll(moreStageInfo.Item);
                                break;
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

    @OnClick({R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                // Back only closes the drawer. The loaded list is kept, so reopening the same
                // criterion skips the request.
                DrawerLayout drawer_layout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout_more);
                drawer_layout.closeDrawers();
                break;
        }
    }
}
