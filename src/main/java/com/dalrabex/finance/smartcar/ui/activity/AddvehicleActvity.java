/*
 * Shows plate prefixes fetched from the server and hands the tapped one back to the caller.
 * getData creates the empty list and adapter that getCar later fills. showContent and the refresh
 * button both call getCar, which refreshes that list on success or swaps in a failure panel.
 * Tapping a row returns result code 37 with the prefix and province, then finishes.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.AddcarAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Addvehicle;
import com.dalrabex.finance.smartcar.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public class AddvehicleActvity extends BaseActivity {
    @Bind(R.id.loading)
    View mLoadingView;
    @Bind(R.id.lv_addcar)
    ListView lv_addcar;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    @Bind(R.id.tv_header_title)
    TextView mTitle;
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.img_fail)
    ImageView mFailImg;

    private List<Addvehicle> mList;
    private AddcarAdapter addcarAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_addvehicle);

    }

    @Override
    protected void getData() {
        mTitle.setText("车牌前缀");
        // getCar clears and refills this same list instance, which the adapter holds, so getData
        // has to run before getCar.
        mList = new ArrayList<>();
        addcarAdapter = new AddcarAdapter(context, mList, R.layout.item_list_car);
        lv_addcar.setAdapter(addcarAdapter);
        lv_addcar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Addvehicle addvehicle = (Addvehicle) parent.getItemAtPosition(position);

                String prefix = addvehicle.getsPrefix();
                Intent intent = new Intent();
                intent.putExtra("Prefix", prefix);
                // The "lCityId" extra carries the row's getsProvince value.
                intent.putExtra("lCityId", addvehicle.getsProvince());
                // The custom code 37 is what the caller must match; a check for RESULT_OK won't
                // see this result.
                AddvehicleActvity.this.setResult(37,intent);
                Log.e("lyh",prefix+"lyh");
                finish();
            }
        });
    }

    @Override
    protected void showContent() {
        getCar();
    }

    private void getCar() {
        if (NetUtil.isConnnected(context)) {
            Call<Result<List<Addvehicle>>> call = Http.getService().getLicens(Http.getParams(null));
            // success replaces the whole list with result.Item and notifies the adapter; fail
            // shows a message and the server-failure panel.
            call(call, new IBack<List<Addvehicle>>() {
                @Override
                void success(Result<List<Addvehicle>> result) {
                    successView();
                    Log.i("lyh","车牌前缀"+String.valueOf(result.Item));
                    mList.clear();
                    mList.addAll(result.Item);
                    addcarAdapter.notifyDataSetChanged();
                }
                @Override
                public void fail() {
                    show("访问服务器失败");
                    noServiceView();
                }
            });
        } else {
            // When offline, no request is made and the no-network panel is shown.
            noWifiView();
        }
    }

    /**
     * Each of the three state helpers hides the loading view; the two failure helpers differ only
     * in their text and icon.
     */
    private void noServiceView() {
        mFailView.setVisibility(View.VISIBLE);
        lv_addcar.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.icon_fail);
        mLoadingView.setVisibility(View.GONE);
    }

    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        lv_addcar.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        mLoadingView.setVisibility(View.GONE);
    }

    private void successView() {
        mFailView.setVisibility(View.GONE);
        lv_addcar.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_header_back, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Retry runs the same fetch; on success, successView brings the list back from
                // GONE.
                getCar();
                break;
        }
    }
}
