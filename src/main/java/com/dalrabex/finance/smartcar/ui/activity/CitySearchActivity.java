/*
 * Lets the user find a city by keyword and hands the chosen city back to the caller as a result.
 * The "sellCarChooseCity" extra, true when absent, decides whether local search history is read,
 * shown and saved. getData builds the adapter over mList, loads up to ten history cities and
 * prepares a clear-history footer; showContent depends on those fields and wires the text watcher,
 * item clicks and keyboard hiding. mList is the one list behind the adapter, shared by history and
 * search results, so every path clears it in place and notifies the adapter. Empty text shows
 * history (or nothing), while typed text sends a server search whose response refills the list.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CitySearchAdapter;
import com.dalrabex.finance.smartcar.db.DBService;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * Description: 城市搜索
 */
public class CitySearchActivity extends BaseActivity {

    @Bind(R.id.txt_citySearch_cityHistory)
    TextView mHistoryText;

    @Bind(R.id.edt_search)
    EditText mSearch;

    @Bind(R.id.btn_search_cancel)
    Button mCancel;

    @Bind(R.id.txt_search_back)
    TextView mBack;

    @Bind(R.id.list_city_search)
    ListView mListView;


    /**
     * Footer row built from the item layout that works as the clear-history button; it is attached
     * only while history entries are listed.
     */
    private View mFootView;
    private CitySearchAdapter mAdapter;
    /**
     * Filled and emptied in place, never reassigned, so the adapter built on it keeps seeing its
     * contents.
     */
    private List<City> mList;
    /**
     * In-memory copy of at most the first ten stored history cities, in the order the DB service
     * returns them.
     */
    private List<City> mHistoryCities;
    private DBService mDbService;

    private InputMethodManager mInputMethodManager;

    //默认为全国
    private boolean bContainsAllCountry = true;

    @Override
    @TargetApi(19)
    protected void setContentView() {
        setContentView(R.layout.activity_city_search);
        // On API 19 and above the status bar turns translucent and the layout is drawn beneath it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected void getData() {
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bContainsAllCountry = getIntent().getBooleanExtra("sellCarChooseCity",true);
        mDbService = new DBService(context);
        mSearch.setHint(R.string.title_usedCar_buyCar_city_search);

        mList = new ArrayList<>();
        mAdapter = new CitySearchAdapter(context, mList, R.layout.item_list_city_search);
        mListView.setAdapter(mAdapter);

        // Inflated with a null parent so it stays unattached until showHistory adds it as a
        // footer.
        mFootView = LayoutInflater.from(context).inflate(R.layout.item_list_city_search, null, false);
        mHistoryCities = new ArrayList<>();

        if(bContainsAllCountry){
            getHistory();
        }

        TextView clearHistoryText = (TextView) mFootView.findViewById(R.id.txt_search_content);
        clearHistoryText.setGravity(Gravity.CENTER_HORIZONTAL);
        clearHistoryText.setText(R.string.searchCity_clearHistory);
        // Clearing the table, reloading gives an empty cache, so showHistory then hides both the
        // history label and this footer.
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDbService.clearCitySearchHistory();
                getHistory();
                showHistory();
            }
        });
    }

    /**
     * Refreshes the cache from the database; with 14 stored cities the loop visits all 14 but adds
     * only indices 0 to 9.
     */
    private void getHistory() {
        mHistoryCities.clear();

        List<City> historys = mDbService.getCitySearchHistory();
        if (historys.size() > 10) {
            for (int i = 0; i < historys.size(); i++) {
                if (i < 10) {
                    mHistoryCities.add(historys.get(i));
                }
            }
        } else {
            mHistoryCities.addAll(historys);
        }
    }

    @Override
    protected void showContent() {
        if(bContainsAllCountry){
            showHistory();
        }
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty field: history mode shows the cached cities, otherwise the list is just
                // emptied, and in both cases the cancel button is hidden.
                if (TextUtils.isEmpty(s)) {
                    if(bContainsAllCountry){
                        showHistory();
                    }else{
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mCancel.setVisibility(View.GONE);
                } else {
                    mHistoryText.setVisibility(View.GONE);
                    // Keeps the clear-history row from appearing under search results; removing an
                    // absent footer has no effect.
                    mListView.removeFooterView(mFootView);
                    mCancel.setVisibility(View.VISIBLE);
                    searchCity(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row has null item data, so a tap there yields null and the check
                // skips it.
                City city = (City) parent.getItemAtPosition(position);
                if (city != null) {
                    if(bContainsAllCountry) {
                        // Saved only in history mode; the cache is not reloaded here because the
                        // screen is finishing.
                        mDbService.saveCitySearchHistory(city);
                    }
                    behaviorRecord(city.getsCityName());
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    // The chosen city goes back under the "city" extra with result code 51.
                    setResult(51, intent);

                    finish();

                    View focusView = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (focusView != null) {

                        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);

                    }

                }
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard hides as a touch on the list begins; returning false lets the list
                // still scroll and handle item clicks.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mInputMethodManager.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 查询城市
     */
    private void searchCity(CharSequence search) {
        if (!TextUtils.isEmpty(search)) {
            // Clearing before the request keeps old results off screen while it runs. Each
            // keystroke starts a request, and only a response for the query still in the field
            // replaces the list.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            Map<String, Object> params = new HashMap<>();
            // Appending "" turns the CharSequence into a String snapshot of the query, which the
            // callback compares with the field later.
            final String keyWords = search + "";
            params.put("KeyWords", keyWords);
            params.put("Flag", false);
            Call<Result<List<City>>> call = Http.getService().searchCities(Http.getParams(params));
            call(call, new IBack<List<City>>() {

                @Override
                void success(Result<List<City>> result) {
                    if (!keyWords.equals(mSearch.getText().toString())) {
                        return;
                    }
                    mList.clear();
                    // On fail or noDate nothing is added, so the list stays empty from the clear
                    // made before the request.
                    mList.addAll(result.Item);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                void fail() {

                }

                @Override
                void noDate() {

                }
            });
        }
    }

    /**
     * Rebuilds from the cached cities without rereading the database. Hiding the label and
     * removing the footer first means the footer is never added twice, and both reappear only when
     * at least one city is listed.
     */
    private void showHistory() {
        mList.clear();
        mList.addAll(mHistoryCities);
        mAdapter.notifyDataSetChanged();
        mHistoryText.setVisibility(View.GONE);
        mListView.removeFooterView(mFootView);
        if (mList.size() > 0) {
            mHistoryText.setVisibility(View.VISIBLE);
            mListView.addFooterView(mFootView);
        }
    }

    /**
     * 用户行为记录
     */
    private void behaviorRecord(String content) {
        Map<String, Object> params = new HashMap<>();
        // Appending "" turns a null city name into the text "null".
        params.put("sContent", content + "");//城市名称
        params.put("iSourceType", 1);
        // The call reports only the chosen name; its result is ignored, so a failure does not
        // affect the screen.
        Call<Result<Boolean>> call = Http.getService().behaviorRecord(Http.getParams(params));
        call(call, new IBack<Boolean>() {
            @Override
            void success(Result<Boolean> result) {

            }

            @Override
            void fail() {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The activity receives only touches no child view consumed, so a tap on empty
                // space also closes the keyboard.
                mInputMethodManager.hideSoftInputFromWindow(this.mSearch.getWindowToken(), 0);
                break;
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.btn_search_cancel, R.id.txt_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_cancel:
                // Emptying the field fires the text watcher's empty branch, which hides the cancel
                // button.
                mSearch.setText("");
                if(bContainsAllCountry) {
                    showHistory();
                }
                break;

            case R.id.txt_search_back:
                finish();
                break;
        }
    }
}
