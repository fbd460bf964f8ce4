/*
 * Lets the user pick a hot brand, a past search or a typed keyword, hands the choice back to the
 * caller and finishes. A Brand returns with code RESULT under BRAND, and a keyword returns with
 * RESULT_KEY_WORD under KEY_WORD. getData builds the lists, adapters and DBService, and
 * showContent fills them from the database and the server. showContent uses those objects, so it
 * depends on getData having run first. Brand clicks and Enter-key searches are saved to history;
 * picks from the history grid are not saved again.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ItemGridAdapter;
import com.dalrabex.finance.smartcar.adapter.SearchHistoryAdapter;
import com.dalrabex.finance.smartcar.db.DBService;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.view.ItemGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 类描述：搜索页面
 */

public class SearchActivity extends BaseActivity {

    @Bind(R.id.ll_search_history)
    ItemGridView mHistoryGrid;  // 搜索历史
    @Bind(R.id.ll_search_container)
    ItemGridView mSearchGrid;   // 热门搜索
    @Bind(R.id.edt_search)
    EditText mSearch;    // 搜索框
    @Bind(R.id.txt_search_back)
    TextView mBack;      // 返回键
    @Bind(R.id.btn_search_cancel)
    Button mCancel;      // 搜索框后面取消键

    /**
     * Holds only Brand objects, the hot brands shown in mSearchGrid.
     */
    private List<Object> mList;
    /**
     * Entries can be Brand or String, and the history click handler returns each kind with its own
     * result code.
     */
    private List<Object> mHistoryList;

    public static final String BRAND = "searchActivityBrand";
    public static final String KEY_WORD = "keyWord";
    public static final int RESULT = 5;
    public static final int RESULT_KEY_WORD = 6;

    private ItemGridAdapter mAdapter;

    private DBService mDbService; // 数据库服务
    private SearchHistoryAdapter mHistoryAdapter;  // 历史记录适配器

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void getData() {
        mDbService = new DBService(context);
        mList = new ArrayList<>();
        mAdapter = new ItemGridAdapter(context, mList, new IItemClickListener() {
            @Override
            public void onClick(View view, Object object, int position) {
                // A tapped hot brand is saved to history before it is returned to the caller.
                Brand brand = (Brand) object;
                if (brand != null) {
                    // 保存到搜索历史
                    mDbService.saveSearchHistory(brand);
                    Intent intent = new Intent();
                    intent.putExtra(BRAND, brand);
                    setResult(RESULT, intent);
                    finish();
                }
            }
        });
        mSearchGrid.setAdapter(mAdapter);
        mHistoryList = new ArrayList<>();
        mHistoryAdapter = new SearchHistoryAdapter(context, mHistoryList, new IItemClickListener() {
            @Override
            public void onClick(View view, Object object, int position) {
                // Any entry that is neither a Brand nor a String is ignored, and the screen stays
                // open.
                if (object instanceof Brand) {
                    Intent intent = new Intent();
                    intent.putExtra(BRAND, (Brand) object);
                    setResult(RESULT, intent);
                    finish();
                } else if (object instanceof String) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_WORD, (String) object);
                    setResult(RESULT_KEY_WORD, intent);
                    finish();
                }
            }
        });
        mHistoryGrid.setAdapter(mHistoryAdapter);
    }

    @Override
    protected void showContent() {
        // History comes from the local database first, so it shows before the network reply
        // arrives.
        mHistoryList.addAll(mDbService.getSearchHistory());
        mHistoryAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        // 获取热门品牌
        params.put("bHot", true);
        Call<Result<List<Brand>>> brandCall = Http.getService().getBrands(Http.getParams(params));
        brandCall.enqueue(new Callback<Result<List<Brand>>>() {
            @Override
            public void onResponse(Response<Result<List<Brand>>> response, Retrofit retrofit) {
                // A reply that arrives after the activity is destroyed is dropped without touching
                // views.
                if (isDestroy)
                    return;
                if (response != null) {
                    Result<List<Brand>> result = response.body();
                    if (result != null) {
                        Log.i("李明", "获取热门品牌：" + result.toString());
                        // The grid is cleared before the code is checked, so any code other than 1
                        // or 2 leaves it empty.
                        mList.clear();
                        switch (result.ResultCode) {
                            case 1: // 成功
                            case 2: // 无数据
                                // The reply is filtered again on isbHot, so only brands flagged
                                // hot reach the grid.
                                for (Brand brand : result.Item)
                                    if (brand.isbHot())
                                        mList.add(brand);
                                break;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
        // 为搜索框设置监听
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel button shows only while the search box holds text.
                if (TextUtils.isEmpty(s)) {
                    mCancel.setVisibility(View.GONE);
                } else {
                    mCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.txt_search_back, R.id.btn_search_cancel, R.id.txt_clearHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_search_back:   // 返回键
                finish();
                break;
            case R.id.btn_search_cancel: // 删除键
                // Clearing the text fires onTextChanged with empty text, which hides this button
                // again.
                mSearch.setText("");
                break;
            case R.id.txt_clearHistory:  // 清空历史记录
                // History is cleared in the database and in the adapter's list, so the grid
                // empties at once.
                mDbService.clearSearchHistory();
                mHistoryList.clear();
                mHistoryAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A non-empty keyword is consumed here: the keyboard is hidden, the keyword is saved to
        // history and returned, and the screen finishes. With an empty box the Enter key passes to
        // the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String keyWord = mSearch.getText().toString();
            if (!TextUtils.isEmpty(keyWord)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                mDbService.saveSearchHistory(keyWord);
                Intent intent = new Intent();
                intent.putExtra(KEY_WORD, keyWord);
                setResult(RESULT_KEY_WORD, intent);
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
