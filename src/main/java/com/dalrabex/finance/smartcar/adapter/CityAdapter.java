/*
 * Rows whose iCityId is 0 get their own click handler, which passes the City and its position to
 * the IItemClickListener. Every other row is left non-clickable, so the ListView's item click
 * receives it and can expand that province.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.View;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.City;

import java.util.List;

/**
 * 省份列表Adapter。点省份由列表的OnItemClickListener展开城市；
 * 没有id的条目（如“全国”）没有下级城市，点击时直接交给监听返回
 */
public class CityAdapter extends CitiseAdapter {
	private IItemClickListener mListener;

	public CityAdapter(Context mContext, List<City> mList, IItemClickListener listener) {
		super(mContext, mList, R.layout.item_list_city);
		mListener = listener;
	}

	@Override
	protected void convert(ViewHolder holder, final int position) {
		super.convert(holder, position);
		final City city = getItem(position);
		View row = holder.getConvertView();
		// Both branches reset the row because convertView is recycled and may still carry the
		// listener set for the other kind of row.
		if (city.getiCityId() == 0) {
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.onClick(v, city, position);
				}
			});
		} else {
			// 交还给列表的OnItemClickListener
			row.setOnClickListener(null);
			row.setClickable(false);
		}
	}
}
