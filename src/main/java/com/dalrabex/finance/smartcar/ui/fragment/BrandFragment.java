/*
 * Brand picker screen. It loads the brand list from the server, shows all brands sorted in an
 * indexable list, and shows the hot brands in a grid added as the list's header. initView must run
 * before initData because the asynchronous response refills the lists that the adapters already
 * hold. Tapping a list row opens the right drawer and passes the brand to ModelFragment.search.
 * Tapping a grid item does the same only when BrandActivity.sellCarChoose is set; otherwise it
 * hands the brand back to BrandActivity.choose.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.BrandAdapter;
import com.dalrabex.finance.smartcar.adapter.HotBrandGridAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.ui.activity.BrandActivity;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.view.ItemGridView;
import com.dalrabex.finance.smartcar.view.listview.indexable.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 品牌选择界面
 */
public class BrandFragment  extends BaseFragment implements IItemClickListener{
    @Bind(R.id.list_brand) IndexableListView mListView;
    @Bind(R.id.tv_header_title) TextView mTitle;
    @Bind(R.id.img_header_back) ImageView ivBack;

    private View mListViewHeader;
    private ItemGridView mHotBrandsGridView;

    // 普通品牌列表
    private List<Brand> mBrands;
    /**
     * Holds the same list object as mBrands, so clearing and refilling mBrands followed by
     * notifyDataSetChanged updates the list without replacing the adapter.
     */
    private BrandAdapter mAdapter;

    // 热门品牌列表
    private List<Brand> mHotBrands;
    /**
     * Shares mHotBrands in the same way; passing this makes the grid's item clicks call
     * onClick(View, Object, int).
     */
    private HotBrandGridAdapter mHotBrandAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mTitle.setText("品牌");
        initView();
        initData();
        initEvent();
    }
    @SuppressLint("InflateParams") private void initView() {
        mBrands = new ArrayList<Brand>();
        mHotBrands = new ArrayList<Brand>();

        // 品牌列表
        mAdapter = new BrandAdapter(context, mBrands);
        // Inflated once and used as the header view that holds the hot-brand grid.
        mListViewHeader = LayoutInflater.from(context).inflate(R.layout.header_hot_brand, null, false);

        // 热门品牌列表
        mHotBrandsGridView = (ItemGridView) mListViewHeader.findViewById(R.id.grid_hot_brand);
        mHotBrandAdapter = new HotBrandGridAdapter(context, mHotBrands, R.layout.item_brand_gridview, this);
        mHotBrandsGridView.setAdapter(mHotBrandAdapter);


        // 主列表
        mListView.addHeaderView(mListViewHeader);
        mListView.setFastScrollEnabled(true);
        mListView.setAdapter(mAdapter);
    }

    private void initData() {
        getBrands();
    }

    /**
     * 获取汽车品牌
     */
    private void getBrands() {
        // When offline, no request is made and no message is shown, so both lists stay empty.
        if (NetUtil.isConnnected(context)) {
            Call<Result<List<Brand>>> call = Http.getService().getBrands(Http.getParams(null));
            call.enqueue(new Callback<Result<List<Brand>>>() {
                @Override
                public void onResponse(Response<Result<List<Brand>>> response, Retrofit retrofit) {
                    // Skips the update if the fragment was destroyed while the request was in
                    // flight.
                    if (isDestroy || response == null) {
                        return;
                    }
                    Result<List<Brand>> brands = response.body();
                    if (brands == null) {
                        return;
                    }
                    Log.i("王小明", "汽车品牌：" + brands.Item);
                    // Clearing first means a repeated response replaces the old entries instead of
                    // appending duplicates.
                    mHotBrands.clear();
                    mBrands.clear();
                    if (brands.Item.size() > 0) {
                        mBrands.addAll(brands.Item);
                        // mBrands is sorted by Brand's own compareTo, while the hot brands are
                        // taken from the unsorted server list. For a server list of [B hot, A, C
                        // hot], mHotBrands becomes [B, C] in server order.
                        Collections.sort(mBrands);
                        for (Brand b : brands.Item) {
                            if (b.isbHot()) {
                                mHotBrands.add(b);
                            }
                        }
                        mHotBrandAdapter.notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    show("访问服务器失败");
                }
            });
        }
    }


    private void initEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, whose item is null, so the null check ignores taps on
                // the header area.
                Brand brand = (Brand) parent.getItemAtPosition(position);
                if (brand != null) {
                    // Both the drawer and ModelFragment are looked up in the host activity and
                    // cast without checks, so the activity layout must contain both ids.
                    DrawerLayout drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout_search);
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    ModelFragment fragment = (ModelFragment) getFragmentManager().findFragmentById(R.id.fragment_model);
                    fragment.search(brand);
                }
            }
        });
    }

    @OnClick({R.id.img_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Called by HotBrandGridAdapter when a hot-brand cell is tapped; data is the Brand for that
     * cell.
     */
    @Override
    public void onClick(View v, Object data, int position) {
        Brand brand = (Brand) data;
        if (BrandActivity.sellCarChoose) {

            DrawerLayout drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout_search);
            drawerLayout.openDrawer(Gravity.RIGHT);
            ModelFragment fragment = (ModelFragment) getFragmentManager().findFragmentById(R.id.fragment_model);
            fragment.search(brand);

        } else {
            // Two models named "不限" are passed with the brand, so no specific model is chosen in
            // that path.
            Model model = new Model();
            model.setsName("不限");
            Model car = new Model();
            car.setsName("不限");

            ((BrandActivity) getActivity()).choose(brand, model, car);
        }
    }
}
