/*
 * Shows a list of body colors fetched from the server and returns the tapped one to the caller.
 * getData binds an empty list to the adapter and requests the config values for the color key; the
 * response fills that same list and refreshes the adapter. showContent installs the item-click
 * handler, which reads from the shared list, so a tap can only pick a row the response has already
 * added. Closing by the back button or by a pick slides the screen down.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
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
import com.dalrabex.finance.smartcar.util.NetUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class ChooseColorActivity extends BaseActivity{

    @Bind(R.id.lv_choose_color)
    ListView lvColor;
    @Bind(R.id.tv_header_title)
    TextView tvTittle;
    private MoreStageAdapter adapter;
    private List<CarConfig>listAll;
    public static final int RESULT = 1;
    public static final String COLOR = "color";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_color_choose);
    }

    @OnClick({R.id.img_header_back})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getData() {
        // The list is created and bound before the request, so the ListView shows empty until data
        // arrives and the callback can append to it without rebinding the adapter.
        listAll = new ArrayList<CarConfig>();
        HashMap<String, Object> map = new HashMap<>();
        adapter=new MoreStageAdapter(context,listAll,R.layout.item_more_listview);
        lvColor.setAdapter(adapter);
        map.put("key","_ColorKey");
        // When offline, no request is sent; only show is called with a message, and the list stays
        // empty.
        if(NetUtil.isConnnected(context)){
            Call<Result<List<CarConfig>>> call= Http.getService().getConfigValues(Http.getParams(map));
            call.enqueue(new retrofit.Callback<Result<List<CarConfig>>>() {

                @Override
                public void onResponse(Response<Result<List<CarConfig>>> response, Retrofit retrofit) {
                    // The reply can arrive after the screen is destroyed; it is dropped then, so
                    // no dead view's adapter is updated.
                    if (isDestroy) {
                        return;
                    }
                    Log.i("车身颜色选择",response.message());
                    Log.i("车身颜色列表",String.valueOf(response.body()));
                    if(response != null) {
                        Result<List<CarConfig>> result = response.body();
                        if (result != null) {
                            List<CarConfig> data = result.Item;
                            if (data != null) {
                                listAll.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Log.i("车身颜色选择",t.toString());
                }
            });
        }else {
            show("您的网络好像不太给力,请稍后再试");
        }
    }


    @Override
    protected void showContent() {
        lvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 通过setResult 返回车身颜色的配置信息
                Intent intent=new Intent();
                // The position i indexes listAll directly, so rows must be in list order; the
                // CarConfig is cast to Serializable to fit into the intent.
                intent.putExtra(COLOR, (Serializable) listAll.get(i));
                // Result code 1 with the COLOR extra tells the caller a color was picked; leaving
                // by the back button sets no result.
                setResult(RESULT, intent);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.translate_bottom_out);
    }
}
