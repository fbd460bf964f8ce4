/*
 * Shows a province list for choosing a city, topped by a header with the current location, recent
 * search history and hot cities, and hands the chosen city back to the hosting activity as its
 * result. Loading runs as a chain: showContent checks the network, getHotCity fills the hot grid,
 * then getProvince fills the list whatever the hot-city outcome, and the location client starts
 * only after provinces arrive. The location callback puts the found city or district into the
 * header, and tapping it looks that name up through getTowns. The history and hot sections are
 * shown only when the host's bContainsAllCountry flag is set, and onResume reloads history from
 * the database each time.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CityAdapter;
import com.dalrabex.finance.smartcar.adapter.ItemGridAdapter;
import com.dalrabex.finance.smartcar.db.DBService;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.ui.activity.CityActivity;
import com.dalrabex.finance.smartcar.ui.activity.CitySearchActivity;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.view.ItemGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class ProvinceFragment extends BaseFragment implements IItemClickListener{
    /**
     * Backing list for the province adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<City> mList;
    private CityAdapter mCityAdapter;
    @Bind(R.id.list_city)
    ListView mListView;
    @Bind(R.id.img_fail)
    ImageView mFailImg;
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    private View mHeader;//定位查询view
    private DBService mDbService;
    TextView mHotView;
    private ItemGridView mHotCitiesView;
    /**
     * The hot and history lists are typed as Object for the grid adapters; their click handlers
     * cast each item back to City.
     */
    private List<Object> mHotCities;
    private ItemGridAdapter mHotAdapter;
    private ItemGridView mHistoryCitiesView;
    TextView mHistoryView;
    private List<Object> mHistoryCities;
    private ItemGridAdapter mHistoryAdapter;
    private String cityName;
    private TextView mLocationMsg;
    /**
     * Created in initLocation during view setup and stopped in onStop; it is started only after a
     * successful province load.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_province_city;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The header and adapters are built before showContent, so the network callbacks have
        // lists and adapters to fill.
        getData();
        showContent();
    }

    /**
     * 设置定位参数包括：定位模式（高精度定位模式、低功耗定位模式和仅用设备定位模式），
     * 返回坐标类型，是否打开GPS，是否返回地址信息、位置语义化信息、POI信息等等
     */
    private void initLocation(){
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        //声明定位回调监听器
        mLocationClient.registerLocationListener( myListener );

        // The options ask for high-accuracy mode with GPS, bd09ll coordinates, and address,
        // description and POI data; the listener reads only the city and district from the result.
        LocationClientOption option = new LocationClientOption();//创建配置对象
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onStop() {
        // Location updates stop whenever the fragment leaves the foreground, and only a later
        // successful province load starts them again.
        mLocationClient.stop();
        super.onStop();
    }

    private void getData(){
        mDbService = new DBService(context);
        // The header is inflated without a parent and later added with addHeaderView, so it
        // scrolls together with the provinces.
        mHeader = LayoutInflater.from(context).inflate(R.layout.header_location,null,false);
        mHistoryView = (TextView) mHeader.findViewById(R.id.txt_cityHistory);
        mHistoryCitiesView = (ItemGridView) mHeader.findViewById(R.id.grid_cityHistory);
        mHistoryCities = new ArrayList<Object>();
        // Tapping a history city saves it to history again when the flag is set, then returns it
        // with result code 0 and closes the activity.
        mHistoryAdapter = new ItemGridAdapter(context,mHistoryCities, new IItemClickListener() {
            @Override
            public void onClick(View currentView, Object currentData, int position) {
                City city= (City) currentData;
                if (city!=null){
                    if(CityActivity.bContainsAllCountry){
                        mDbService.saveCitySearchHistory(city);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    getActivity().setResult(0, intent);
                    getActivity().finish();
                }
            }
        });
                        mHistoryCitiesView.setAdapter(mHistoryAdapter);
        mHotView = (TextView)mHeader.findViewById(R.id.txt_cityHot);
        mHotCitiesView = (ItemGridView) mHeader.findViewById(R.id.grid_cityHot);
        mHotCities = new ArrayList<Object>();
        mHotAdapter = new ItemGridAdapter(context,mHotCities, new IItemClickListener() {

            @Override
            public void onClick(View currentView, Object currentData, int position) {
                City city= (City) currentData;
                if (city!=null){
                    // A hot city with id 0 closes the activity without setting a result, so no
                    // city is returned for it.
                    if(city.getiCityId()!=0){
                        if(CityActivity.bContainsAllCountry){
                            mDbService.saveCitySearchHistory(city);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("city", city);
                        getActivity().setResult(0, intent);
                    }

                    getActivity().finish();
                }

            }
        });
        mHotCitiesView.setAdapter(mHotAdapter);

        // Without the flag, both header sections are hidden, leaving only the location line in the
        // header.
        if(!CityActivity.bContainsAllCountry){
            mHistoryView.setVisibility(View.GONE);
            mHistoryCitiesView.setVisibility(View.GONE);
            mHotView.setVisibility(View.GONE);
            mHotCitiesView.setVisibility(View.GONE);
        }else{
            mHistoryView.setVisibility(View.VISIBLE);
            mHistoryCitiesView.setVisibility(View.VISIBLE);
            mHotView.setVisibility(View.VISIBLE);
            mHotCitiesView.setVisibility(View.VISIBLE);
        }
        mLocationMsg = (TextView)mHeader.findViewById(R.id.txt_location);
        //城市定位
        initLocation();

        mList = new ArrayList<>();
        mCityAdapter = new CityAdapter(context,mList,this);
        // On older Android versions a header must be added before setAdapter, so this order
        // matters.
        mListView.addHeaderView(mHeader);
        mListView.setAdapter(mCityAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position includes the header; tapping the header yields a null item, which
                // the check skips, while a province opens its cities in the host activity.
                City city = (City)parent.getItemAtPosition(position);
                if(city != null){
                    ((CityActivity)getActivity()).showCities(city);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume, so entries saved by taps or by the search screen
        // appear on return.
        if(CityActivity.bContainsAllCountry){
            List<City> historyCities = mDbService.getCitySearchHistory();
            mHistoryCities.clear();
            // At most the first three entries are kept: with 5 stored, indices 0 to 2 are copied;
            // with 2 stored, both are added through a second database read.
            if(historyCities.size() > 3){
                for(int i = 0 ; i < 3 && i<historyCities.size() ; i ++){
                    mHistoryCities.add(historyCities.get(i));
                }
            }else{
                mHistoryCities.addAll(mDbService.getCitySearchHistory());
            }
            // Only the title is toggled here; the grid itself keeps its visibility.
            if (mHistoryCities.size() == 0) {
                mHistoryView.setVisibility(View.GONE);
            } else {
                mHistoryView.setVisibility(View.VISIBLE);
            }
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    protected void getTowns(String city) {
        Map<String, Object> map = new HashMap<>();
        // Using the largest int as the page size asks for every match in one page.
        map.put("PageIndex", 1);
        map.put("PageSize", Integer.MAX_VALUE);
        // This query searches by the located name, unlike the other two, and sends bHot false with
        // its own iLeavel value.
        map.put("KeyWords", city);
        map.put("bHot", false);
        map.put("Flag", false);
        map.put("iLeavel", 3);
        Call<Result<List<City>>> call = Http.getService().getCities(Http.getParams(map));
        call(call, new IBack<List<City>>() {

            @Override
            public void success(Result<List<City>> result) {//返回前一个Activity
                // Only the first match is returned; a null or empty result leaves the screen as it
                // is, and a failure does nothing.
                if (result.Item != null && result.Item.size() > 0) {
                    City city = result.Item.get(0);
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    getActivity().setResult(0, intent);
                    getActivity().finish();
                }
            }

            @Override
            public void fail() {

            }
        });
    }


    private void showContent(){
        // Without a connection, a message and the no-network view replace the list; the refresh
        // button runs this check again.
        if (NetUtil.isConnnected(context)) {
            getHotCity();
        } else {
            show("您的网络好像不太给力，请稍后再试");
            noWifiView();
        }
    }

    private void getHotCity(){
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", 1);
        map.put("PageSize", Integer.MAX_VALUE);
        map.put("bHot", true);
        map.put("Flag", false);
        map.put("iLeavel", 2);
        Call<Result<List<City>>> call = Http.getService().getCities(Http.getParams(map));
        call(call, new IBack<List<City>>() {

            @Override
            public void success(Result<List<City>> result) {
                // getProvince is called on both success and failure, so the province list still
                // loads when hot cities cannot.
                getProvince();
                mHotCities.clear();
                mHotCities.addAll(result.Item);
                mHotAdapter.notifyDataSetChanged();
                Log.i("lyh","城市返回结果"+result.Item);
            }

            @Override
            public void fail() {
                // On failure only the hot title is hidden; the grid keeps whatever it already
                // held.
                mHotView.setVisibility(View.GONE);
                getProvince();
            }
        });
    }
    private void getProvince() {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", 1);
        map.put("PageSize", Integer.MAX_VALUE);
        map.put("bHot", false);
        map.put("Flag", false);
        map.put("iLeavel", 1);
        Call<Result<List<City>>> call = Http.getService().getCities(Http.getParams(map));
        call(call, new IBack<List<City>>() {

            @Override
            public void success( Result<List<City>> result) {
                // Success swaps the failure container for the list before refilling it.
                successView();
                mList.clear();
                mList.addAll(result.Item);
                mCityAdapter.notifyDataSetChanged();
                mLocationClient.start();//显示省份后才开始定位
                Log.i("lyh","省份返回结果"+result.Item);
            }

            @Override
            public void fail() {
                // A failed province load shows the server-error view with a refresh button, and
                // the location client is not started.
                noServiceView();
            }
        });
    }
    @OnClick({R.id.btn_search_city ,R.id.btn_refresh})
    public void onClick(View view ){
        // Both buttons reach this method through the generated binder; the view id decides the
        // action.
        switch (view.getId()) {
            case R.id.btn_search_city://搜索界面
                Intent intent = new Intent(context, CitySearchActivity.class);
                intent.putExtra("sellCarChooseCity", CityActivity.bContainsAllCountry);
                // The search screen is started with request code 51, and the flag tells it whether
                // the nationwide choice is active.
                startActivityForResult(intent, 51);
                break;
            case R.id.btn_refresh://重新加载
                // Refresh reruns the whole chain: network check, then hot cities, then provinces.
                showContent();
                break;
        }
    }

    /** 定位结果监听 */
    public class MyLocationListener implements BDLocationListener{
        //实现BDLocationListener接口,BDLocationListener为结果监听接口，异步获取定位结果
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (location != null) {
                if(location.getCity()==null){
                    mLocationMsg.setText("定位失败");
                }else {
                    // For the four listed municipalities the city name is kept; for any other city
                    // the district replaces it when the district is non-null.
                    cityName = location.getCity();
                    //直辖市以外的城市显示区县名
                    if(!cityName.equals("上海市")&&!cityName.equals("重庆市")&&
                            !cityName.equals("北京市")&&!cityName.equals("天津市")&&location.getDistrict()!=null){
                        cityName = location.getDistrict();
                    }

                    // An empty name clears the label and attaches no click handler.
                    if(TextUtils.isEmpty(cityName)){
                        mLocationMsg.setText("");
                    }else{
                        mLocationMsg.setText(cityName);
                        // The handler reads the cityName field at click time, so a later location
                        // update changes what getTowns searches for.
                        mLocationMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getTowns(cityName);
                            }
                        });
                    }
                }
            }
            // This return skips only the logging below; the label was already handled above.
            if (location == null) {
                return;
            }

            // These branches only log the location type; none of them change the UI.
            if(location.getLocType() == BDLocation.TypeGpsLocation){
                //GPS定位成功
                Log.i("H2","gps定位成功");
            }else if(location.getLocType() == BDLocation.TypeNetWorkLocation){
                Log.i("H2","网络定位成功");
                //网络定位成功
            }else if (location.getLocType() == BDLocation.TypeOffLineLocation){
                //离线定位成功
                Log.i("H2","离线定位成功"+cityName);
            }else if (location.getLocType() == BDLocation.TypeServerError){
                Log.i("H2","服务端网络定位失败");
            }else if(location.getLocType() == BDLocation.TypeNetWorkException){
                Log.i("H2","网络不同导致定位失败，请检查网络是否通畅");
            }else if (location.getLocType() == BDLocation.TypeCriteriaException){
                //无法获取有效定位依据时，
                Log.i("H2","无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    private void successView(){
        // The success view and the two failure views toggle between the list and the failure
        // container, and the failure views also set the text, the icon and the refresh button.
        mListView.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
    }

    private void noWifiView(){
        mFailView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);

    }

    private void noServiceView(){
        mFailView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setImageResource(R.drawable.icon_fail);
        btnRefresh.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View currentView, Object currentData, int position) {
        // Called by CityAdapter for a selected item; unlike the header grids, this path saves no
        // history.
        City city= (City) currentData;
        Intent intent = new Intent();
        intent.putExtra("city", city);
        getActivity().setResult(0, intent);
        getActivity().finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 51 is forwarded: its city extra is returned to the host under the same
        // key with result code 0, and the activity closes.
        if (resultCode == 51) {
            City city = (City) data.getSerializableExtra("city");
            Intent intent = new Intent();
            intent.putExtra("city", city);
            getActivity().setResult(0, intent);
            getActivity().finish();
        }
    }
}
