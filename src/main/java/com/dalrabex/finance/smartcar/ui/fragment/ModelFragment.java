/*
 * Drives a two-level picker in a drawer. search(brand) loads a brand's series, tapping a series
 * loads its cars, and tapping a car, or a series with no id, hands brand, series and car to
 * BrandActivity.choose. Both lists share the screen, and their visibility is toggled between them.
 * The back image steps from cars to series or closes the drawer. Each request captures the brand
 * or series it was made for, and drops its reply if that has changed or the fragment is destroyed.
 * When BrandActivity.sellCarChoose is false, each list starts with a placeholder entry.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CarAdapter;
import com.dalrabex.finance.smartcar.adapter.ModelAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.ui.activity.BrandActivity;
import com.dalrabex.finance.smartcar.util.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ModelFragment extends BaseFragment {
    /**
     * The brand last passed to search. The series request compares against it to drop stale
     * replies.
     */
    private Brand mBrand;
    /**
     * The series last tapped, which may be the placeholder. getCars applies its reply only while
     * this is still the same object.
     */
    private Model mModel;
    private Model mCar;

    @Bind(R.id.tv_header_title)
    TextView mTitleView;
    /**
     * Header text for the series list. search replaces it with the brand name, and the back image
     * restores it.
     */
    private String mTitle = "车系";

    @Bind(R.id.list_car)
    ListView mCarListView;
    /**
     * Created by addNoLimit only when sellCarChoose is false; otherwise it stays null.
     */
    private Model mNoLimitCar;
    private List<Model> mCars;
    private CarAdapter mCarAdater;

    @Bind(R.id.list_model)
    ListView mModelListView;
    private List<Model> mModels;
    private ModelAdapter mModelAdapter;
    private Model mNoLimitModel;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_model;
    }

    /**
     * Creates new backing lists, so it must run before the adapters are built on them. Later
     * replies clear and refill these same lists in place, then notify those adapters.
     */
    public void addNoLimit() {
        mModels = new ArrayList<>();
        mCars = new ArrayList<>();

        Log.i("ModelFragment", "BrandActivity.sellCarChoose" + BrandActivity.sellCarChoose);
        // Placeholders are added only when sellCarChoose is false. No id is set on them, and the
        // series click handler relies on that to recognise the placeholder.
        if (BrandActivity.sellCarChoose == false) {
            mNoLimitModel = new Model();
            mNoLimitModel.setsName("不限");

            mNoLimitCar = new Model();
            mNoLimitCar.setsName("不限");
            mModels.add(mNoLimitModel);
            mCars.add(mNoLimitCar);
        }


    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // mTitle is still its default here; search later replaces it per brand.
        mTitleView.setText(mTitle);
        addNoLimit();

        mModelAdapter = new ModelAdapter(context, mModels, R.layout.item_search_listview);
        mModelListView.setAdapter(mModelAdapter);
        mCarAdater = new CarAdapter(context, mCars, R.layout.item_search_listview);
        mCarListView.setAdapter(mCarAdater);

        mModelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mModel = (Model) parent.getItemAtPosition(position);
                // A series with an id loads its cars. One without an id, such as the placeholder,
                // finishes the choice at once with the placeholder car, so no car list is shown.
                if (!TextUtils.isEmpty(mModel.getId())) {
                    getCars();
                } else {
                    ((BrandActivity) getActivity()).choose(mBrand, mModel, mNoLimitCar);
                }

            }
        });

        mCarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped car may be the placeholder; the series chosen earlier in mModel is
                // passed with it.
                mCar = (Model) parent.getItemAtPosition(position);
                ((BrandActivity) getActivity()).choose(mBrand, mModel, mCar);
            }
        });
    }

    /**
     * Requests the cars of the current series with iQuery 2. Offline it does nothing, leaving the
     * series list on screen.
     */
    private void getCars() {
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<>();
            map.put("iQuery", 2);
            // Captured so that a reply arriving after another series was tapped is ignored.
            final Model model = mModel;
            map.put("sCarBrandSeriesId", model.getId());
            Call<Result<List<Model>>> call = Http.getService().getBrandMatchs(Http.getParams(map));
            call.enqueue(new Callback<Result<List<Model>>>() {
                @Override
                public void onResponse(Response<Result<List<Model>>> response, Retrofit retrofit) {
                    // Replies that arrive after the fragment is destroyed, or that belong to an
                    // older series tap, are dropped before anything is touched.
                    if (isDestroy) return;
                    if (model != mModel) return;
                    if (response == null) return;
                    Result<List<Model>> carInfos = response.body();
                    // Only ResultCode 1 switches screens. Any other code or a null body leaves the
                    // series list showing and gives no message.
                    if (carInfos != null && carInfos.ResultCode == 1) {
                        mTitleView.setText(mModel.getsName());
                        mCars.clear();
                        if (BrandActivity.sellCarChoose == false) {
                            mCars.add(mNoLimitCar);
                        }
                        mCars.addAll(carInfos.Item);
                        mCarAdater.notifyDataSetChanged();
                        // Swaps the lists and shows the series name as the title; the back image
                        // reverses this.
                        mModelListView.setVisibility(View.GONE);
                        mCarListView.setVisibility(View.VISIBLE);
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
                // If the series list is showing, the user is at the top level, so back closes the
                // whole drawer in the hosting activity. Otherwise it returns from cars to series
                // and restores the brand title.
                if (mModelListView.getVisibility() == View.VISIBLE) {
                    // 返回关闭抽屉
                    DrawerLayout drawer_layout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout_search);
                    drawer_layout.closeDrawers();
                } else {
                    mModelListView.setVisibility(View.VISIBLE);
                    mCarListView.setVisibility(View.GONE);
                    mTitleView.setText(mTitle);
                }
                break;
        }
    }

    /**
     * Resets to the series list right away, before any reply, so a car list from an earlier brand
     * is not left showing. For brand B the request sends iQuery 1 and B's sCarBrandId under the
     * key sCarBrandSeriesId.
     */
    public void search(final Brand brand) {
        mBrand = brand;
        mModelListView.setVisibility(View.VISIBLE);
        mCarListView.setVisibility(View.GONE);
        mTitle = brand.getsName();
        mTitleView.setText(mTitle);
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<>();
            map.put("iQuery", 1);
            map.put("sCarBrandSeriesId", brand.getsCarBrandId());
            Call<Result<List<Model>>> call = Http.getService().getBrandMatchs(Http.getParams(map));
            call.enqueue(new Callback<Result<List<Model>>>() {
                @Override
                public void onResponse(Response<Result<List<Model>>> response, Retrofit retrofit) {
                    if (isDestroy) return;
                    // Drops the reply if search was called for another brand in the meantime.
                    if (brand != mBrand) return;
                    if (response == null) return;
                    Result<List<Model>> modelInfos = response.body();
                    if (modelInfos != null && modelInfos.ResultCode == 1) {
                        mModels.clear();
                        if (BrandActivity.sellCarChoose == false) {
                            // The placeholder is re-added first so it stays at index 0.
                            mModels.add(mNoLimitModel);
                        }
                        mModels.addAll(modelInfos.Item);
                        mModelAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    show("访问服务器失败");
                }
            });
        }
    }
}
