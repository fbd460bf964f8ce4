/*
 * Writes each City's name into txt_city_name. Any layout passed in, including the one CityAdapter
 * uses, must contain that id.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.City;

import java.util.List;

/**
 * 城市、区县列表Adapter
 */
public class CitiseAdapter extends CommonAdapter<City> {

	public CitiseAdapter(Context mContext, List<City> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {
		TextView name = holder.getView(R.id.txt_city_name);
		name.setText(getItem(position).getsCityName());
	}
}
