/*
 * Hosts the city picker: a drawer layout, plus a static flag the fragments read to decide whether
 * to offer the nationwide entry. showCities() is what the province list calls: it hands the
 * province to the CityFragment and opens the end drawer.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.ui.fragment.CityFragment;

/**
 * 城市选择: ProvinceFragment 列出省份, 点击省份后在右侧抽屉的 CityFragment 中列出城市.
 * 选中的城市由两个Fragment以 extra "city" 返回 (resultCode 0).
 */
public class CityActivity extends BaseActivity {

	/**
	 * 是否包含"全国"选项(历史记录、热门城市), 由 extra "sellCarChooseCity" 决定, 默认 true
	 */
	public static boolean bContainsAllCountry = true;

	private DrawerLayout mDrawerLayout;

	@Override
	protected void setContentView() {
		// 必须在Fragment创建前设置
		bContainsAllCountry = getIntent().getBooleanExtra("sellCarChooseCity", true);
		setContentView(R.layout.activity_city);
	}

	@Override
	public void findViews() {
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_city);
		findViewById(R.id.img_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void getData() {
	}

	@Override
	protected void showContent() {
	}

	/**
	 * 显示该省份下的城市
	 */
	public void showCities(City province) {
		((CityFragment) getSupportFragmentManager().findFragmentById(R.id.frag_city)).getCity(province);
		// The drawer opens from the end edge (the right in left-to-right layouts), after the
		// fragment has been given the province.
		mDrawerLayout.openDrawer(GravityCompat.END);
	}
}
