/*
 * Builds a car search filter screen. It fetches the option lists from the server, and for each of
 * seven categories adds a title TextView and a four-column grid to mConfigs. Each grid preselects
 * either the option passed in through the intent extras or the "不限" entry. mDefaultConfigs is the
 * shared state: grid taps write the chosen CarConfig into it under a per-category key, reset
 * clears it and reselects "不限" in every grid, and commit returns it with result code RESULT. The
 * key strings in create and in onClick(View, CarConfig, int) must match for preselection and the
 * returned result to line up.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MoreConfigAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.MoreSearchResult;
import com.dalrabex.finance.smartcar.view.ItemGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class MoreConfigActivity extends BaseActivity implements IItemClickListener<CarConfig> {

    private Button btnMoreReset;
    private Button btnMoreCommit;
    @Bind(R.id.lLayout_configs)
    LinearLayout mConfigs;
    /**
     * Holds the chosen CarConfig per category under keys such as _ColorKey. It starts as the
     * launching intent's extras, so those extras are the incoming selection. They must be present,
     * since create calls containsKey on this bundle.
     */
    private Bundle mDefaultConfigs;
    /**
     * Result code set on commit; pressing back finishes without calling setResult.
     */
    public static final int RESULT = 2;
    private boolean mReset;
    @Bind(R.id.tv_header_title)
    TextView mTitle;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    private Result<MoreSearchResult> resultData;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_more_config);
    }

    @Override
    protected void findViews() {
        btnMoreReset = (Button) findViewById(R.id.btn_moreConfig_reset);
        btnMoreCommit = (Button) findViewById(R.id.btn_moreConfig_commit);
    }

    @Override
    protected void getData() {
        mTitle.setText("更多筛选");
        mDefaultConfigs = getIntent().getExtras();
        // The request starts here in getData, so the option sections appear only after the
        // response arrives, which is why showContent is empty.
        loadViewData();
    }

    @Override
    protected void showContent() {

    }

    /**
     * Appends one category section to mConfigs: a 14sp gray title, then an ItemGridView of four
     * stretched columns with 14 px spacing. Its MoreConfigAdapter is tied to the category type and
     * preselects defaultEnum, which may be null. The order of calls to this method fixes the
     * top-to-bottom order of sections.
     */
    private void createConfigViews(MoreConfigAdapter.Type type, String title, List<CarConfig> list, CarConfig defaultEnum) {

        // TextView
        TextView text = new TextView(context);
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.setTextColor(getResources().getColor(R.color.gray_more_config_title));
        text.setTextSize(14);
        text.setText(title);
        text.setLayoutParams(params2);
        text.setPadding(6, 7, 0, 7);
        mConfigs.addView(text);

        ItemGridView item1 = new ItemGridView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        item1.setLayoutParams(params);
        item1.setHorizontalSpacing(14);
        item1.getAdapter();
        item1.setNumColumns(4);
        item1.setPadding(7, 7, 7, 7);
        item1.setStretchMode(ItemGridView.STRETCH_COLUMN_WIDTH);
        item1.setVerticalSpacing(14);
        MoreConfigAdapter adapter1 = new MoreConfigAdapter(context, list,
                R.layout.item_gridview, this);
        // mType tells the adapter which category it serves. onClick(View, CarConfig, int) later
        // reads the category from the clicked view's tag.
        adapter1.mType = type;
        adapter1.setDefault(defaultEnum);
        item1.setAdapter(adapter1);
        mConfigs.addView(item1);
    }

    /**
     * Receives option taps from every grid's adapter, each of which was given this activity as its
     * listener. It stores the tapped CarConfig in mDefaultConfigs under the category key,
     * replacing any earlier choice for that category. The view's tag must hold a
     * MoreConfigAdapter.Type, since switching on a null enum throws.
     */
    @Override
    public void onClick(View v, CarConfig carConfig, int position) {
        MoreConfigAdapter.Type type = (MoreConfigAdapter.Type) v.getTag();
        switch (type) {
            case TRANSMISSION://变速箱
                mDefaultConfigs.putSerializable("_TransmissionKey", carConfig);
                break;
            case OUTPUT_STANDARD://排量标准
                mDefaultConfigs.putSerializable("_OutPutStandardKey", carConfig);
                break;
            case MILEAGE://里程
                mDefaultConfigs.putSerializable("_MileageKey", carConfig);
                break;
            case OUTPUT://排量
                mDefaultConfigs.putSerializable("_OutputKey", carConfig);
                break;
            case CARTYPE:
                mDefaultConfigs.putSerializable("_CarTypeKey", carConfig);
                break;
            case COLOR:
                mDefaultConfigs.putSerializable("_ColorKey", carConfig);
                break;
            case SOURCE:
                mDefaultConfigs.putSerializable("_SourceKey", carConfig);
                break;
        }
    }

    @OnClick({R.id.img_header_back, R.id.btn_moreConfig_reset, R.id.btn_moreConfig_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset empties the whole bundle, including any extras that came with the intent, then
            // reselects "不限" in every grid. A commit straight after reset therefore returns an
            // empty bundle.
            case R.id.btn_moreConfig_reset:
                mReset = true;
                mDefaultConfigs.clear();
                onReset();
                break;
            case R.id.btn_moreConfig_commit: {
                // Commit hands the gathered selections back to the caller and closes.
                Intent intent = new Intent();
                intent.putExtras(mDefaultConfigs);
                setResult(RESULT, intent);
                finish();
                break;
            }
            case R.id.img_header_back:
                finish();
                break;
        }
    }

    private void loadViewData() {
        Map<String, Object> params = new HashMap<>();
        // No query parameters are added; the empty map still goes through Http.getParams.
        Call<Result<MoreSearchResult>> moreConfigCall = Http.getService().getMoreSearch(Http.getParams(params));
        call(moreConfigCall, new IBack<MoreSearchResult>() {
            @Override
            void success(Result<MoreSearchResult> result) {
                Log.d("HY", result.Item.toString());
                resultData = result;
                // The seven create calls run in this order, which becomes the order of sections in
                // mConfigs.
                create(MoreConfigAdapter.Type.TRANSMISSION, result.Item.TransmissionData);
                create(MoreConfigAdapter.Type.OUTPUT_STANDARD, result.Item.OutPutStandardData);
                create(MoreConfigAdapter.Type.MILEAGE, result.Item.MileageData);
                create(MoreConfigAdapter.Type.OUTPUT, result.Item.OutputData);
                create(MoreConfigAdapter.Type.CARTYPE, result.Item.CarTypeData);
                create(MoreConfigAdapter.Type.COLOR, result.Item.ColorData);
                create(MoreConfigAdapter.Type.SOURCE, result.Item.SourceData);
            }

            @Override
            void fail() {

            }
        });
    }

    /**
     * Maps the category to its section title and bundle key, then builds the section with a
     * preselected option.
     */
    private void create(final MoreConfigAdapter.Type type, List<CarConfig> carConfigs) {
        String title = "";
        String key = "";

        switch (type) {
            case TRANSMISSION:
                title = "变速箱";
                key = "_TransmissionKey";
                break;
            case OUTPUT_STANDARD:
                title = "排量标准";
                key = "_OutPutStandardKey";
                break;
            case MILEAGE:
                title = "里程";
                key = "_MileageKey";
                break;
            case OUTPUT:
                title = "排量";
                key = "_OutputKey";
                break;
            case CARTYPE:
                title = "车型";
                key = "_CarTypeKey";
                break;
            case COLOR:
                title = "颜色";
                key = "_ColorKey";
                break;
            case SOURCE:
                title = "来源";
                key = "_SourceKey";
                break;
        }
        // A stored selection is not shown as-is: checkDefault swaps it for the list's own element
        // with the same sValue. Example: with type COLOR and a bundle holding a _ColorKey config
        // whose sValue matches one list entry, that entry is preselected. If the key is absent or
        // nothing matches, the "不限" entry is chosen instead.
        if (mDefaultConfigs.containsKey(key)) {
            createConfigViews(type, title, carConfigs, checkDefault(carConfigs, (CarConfig) mDefaultConfigs.get(key)));
        } else {
            createConfigViews(type, title, carConfigs, checkDefault(carConfigs, chooseUnlimited(carConfigs)));
        }
    }

    /**
     * Walks every child of mConfigs, skipping the title TextViews. It resets each grid's adapter
     * to that list's "不限" entry, or null if there is none, then notifies the adapter to redraw. It
     * does not touch mDefaultConfigs; the reset click clears that first.
     */
    public void onReset() {
        for (int i = 0; i < mConfigs.getChildCount(); i++) {
            if (mConfigs.getChildAt(i) instanceof ItemGridView) {
                ItemGridView itemGridView = (ItemGridView) mConfigs.getChildAt(i);
                MoreConfigAdapter adapter = (MoreConfigAdapter) itemGridView.getAdapter();
                adapter.setDefault(chooseUnlimited(adapter.mList));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 在传进来的集合中查找默认的MoreConfig
     * <br/>如果没找到就调用chooseUnlimited(carConfigs)方法查找显示“不限”一项
     */
    private CarConfig checkDefault(List<CarConfig> carConfigs, CarConfig defaultConfig) {
        CarConfig config = null;
        for (int i = 0; i < carConfigs.size(); i++) {
            // The loop does not stop at a match, so if several entries share the default's sValue
            // the last one wins. A null defaultConfig skips matching and goes straight to the
            // fallback.
            if (defaultConfig != null && carConfigs.get(i).getsValue().equals(defaultConfig.getsValue())) {
                config = carConfigs.get(i);
            }
        }
        // The fallback itself is null when the list has no "不限" entry, so callers may receive
        // null.
        if (config == null) {
            config = chooseUnlimited(carConfigs);
        }
        return config;
    }

    /**
     * 在传进来的集合中查找显示“不限”一项,找到了就返回,没找到就返回null
     */
    private CarConfig chooseUnlimited(List<CarConfig> carConfigs) {
        CarConfig carConfig = null;
        for (int i = 0; i < carConfigs.size(); i++) {
            // Returns the first entry whose sValue is exactly "不限". getsValue is called on each
            // element until then, so those elements need a non-null sValue.
            if (carConfigs.get(i).getsValue().equals("不限")) {
                carConfig = carConfigs.get(i);
                break;
            }
        }
        return carConfig;
    }

}
