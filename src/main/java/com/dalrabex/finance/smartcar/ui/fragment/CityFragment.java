/*
 * Shows a two-level place picker: a list of cities for one province and a list of towns for one
 * city, with only one of the two visible at a time. getCity loads the cities of a province, and
 * getTowns loads the towns of a city. Each replaces the contents of its list and then shows that
 * list. Tapping a town, or a city when CityActivity.bContainsAllCountry is set, saves it to search
 * history in that mode and sends it back to the host activity before finishing it.
 * initAllMembersView must run before getCity or getTowns, because it creates the lists, adapters
 * and database service those methods use.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CitiseAdapter;
import com.dalrabex.finance.smartcar.db.DBService;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.ui.activity.CityActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class CityFragment extends BaseFragment {

    @Bind(R.id.list_towns)
    ListView mTownListView;
    @Bind(R.id.list_cities)
    ListView mCityListView;
    @Bind(R.id.txt_province_name)
    TextView mProvinceName;


    private CitiseAdapter mCityAdapter;
    private CitiseAdapter mTownAdapter;

    /**
     * These are the adapters' own backing lists, so they are refilled in place rather than
     * replaced.
     */
    private List<City> mListCity;
    private List<City> mListTowns;
    private DBService mDbService;

    /**
     * Holds the province last passed to getCity; it is returned when the "不限" city entry is
     * tapped, and it stays null until getCity has been called.
     */
    private City noLimitProvince = null;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_city;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mListCity = new ArrayList<>();
        mListTowns = new ArrayList<>();

        mCityAdapter = new CitiseAdapter(getContext(), mListCity, R.layout.item_list_city);
        mTownAdapter = new CitiseAdapter(getContext(), mListTowns, R.layout.item_list_city);
        mCityListView.setAdapter(mCityAdapter);
        mTownListView.setAdapter(mTownAdapter);
        mDbService = new DBService(getContext());
        //选择点击了全国
        if (!CityActivity.bContainsAllCountry){
            mProvinceName.setVisibility(View.GONE);
        }else {
            mProvinceName.setVisibility(View.VISIBLE);
            // Returning true consumes every touch, so the visible header takes no action of its
            // own.
            mProvinceName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }


        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);
                if (city != null) {
                    if (CityActivity.bContainsAllCountry){
                        mDbService.saveCitySearchHistory(city);
                        Intent intent = new Intent();
                        // The "不限" entry stands for the whole province, so the stored province is
                        // returned in its place; if getCity was never called, the intent carries
                        // no city extra.
                        if ("不限".equals(city.getsCityName())) {
                            if (noLimitProvince != null) {
                                intent.putExtra("city", noLimitProvince);
                            }
                        } else {
                            intent.putExtra("city", city);
                        }
                        // The pick goes back with RESULT_CANCELED, so the caller has to read the
                        // "city" extra whatever the result code is.
                        getActivity().setResult(Activity.RESULT_CANCELED, intent);
                        getActivity().finish();
                    }else {
                        // Outside all-country mode, a city is not a final choice; tapping it
                        // drills down into its towns.
                        getTowns(city.getsCityName());
                    }


                }
            }
        });

        mTownListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);
                if (city != null) {
                    if (CityActivity.bContainsAllCountry) {
                        // As with cities, history is recorded only in all-country mode, but a town
                        // is returned in either mode.
                        mDbService.saveCitySearchHistory(city);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    getActivity().setResult(Activity.RESULT_CANCELED, intent);
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Asks for level-3 entries (towns) whose keyword is the given city name; on success it swaps
     * the visible list from cities to towns.
     */
    protected void getTowns(String city) {
        if (mProvinceName.getVisibility()==View.VISIBLE){
            mProvinceName.setText(city);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", 1);
        // Page 1 with a page size of Integer.MAX_VALUE asks the service for every match in one
        // response.
        map.put("PageSize", Integer.MAX_VALUE);
        map.put("KeyWords", city);
        map.put("bHot", false);
        map.put("Flag", false);
        map.put("iLeavel", 3);
        Call<Result<List<City>>> call = Http.getService().getCities(Http.getParams(map));
        call(call, new IBack<List<City>>() {
            @Override
            public void success(Result<List<City>> result) {
                mTownListView.setVisibility(View.VISIBLE);
                mCityListView.setVisibility(View.GONE);
                // Clearing and refilling the same list object keeps it shared with mTownAdapter
                // before notifying it.
                mListTowns.clear();
                mListTowns.addAll(result.Item);
                mTownAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Loads level-2 entries (cities) for the given province and shows them; it also records the
     * province for the "不限" entry.
     */
    public void getCity(City city) {
        noLimitProvince = city;
        String province = city.getsCityName();
        mProvinceName.setText(province);
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", 1);
        map.put("PageSize", Integer.MAX_VALUE);
        map.put("KeyWords", province);
        map.put("bHot", false);
        // The Flag parameter follows the all-country mode here, while getTowns always sends false.
        map.put("Flag", CityActivity.bContainsAllCountry);
        map.put("iLeavel", 2);
        Call<Result<List<City>>> call = Http.getService().getCities(Http.getParams(map));
        call(call, new IBack<List<City>>() {
            @Override
            public void success(Result<List<City>> result) {
                mCityListView.setVisibility(View.VISIBLE);
                mTownListView.setVisibility(View.GONE);
                mListCity.clear();
                mListCity.addAll(result.Item);
                mCityAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail() {
            }
        });
    }
}
