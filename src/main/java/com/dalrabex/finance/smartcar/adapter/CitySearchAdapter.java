/*
 * Writes the city name into txt_search_content for search result or history rows. convert looks
 * that id up in every row, so the layout passed in must contain it.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.City;

import java.util.List;

/**
 * 城市搜索结果/搜索历史列表Adapter
 */
public class CitySearchAdapter extends CommonAdapter<City> {

	public CitySearchAdapter(Context mContext, List<City> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {
		TextView name = holder.getView(R.id.txt_search_content);
		name.setText(getItem(position).getsCityName());
	}
}
