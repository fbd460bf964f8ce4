/*
 * Renders each CarConfig as a button and keeps one checked position. setDefault picks the first
 * check. convert marks the button at that position as selected. A tap moves the check, reports the
 * item to the listener and redraws every row, so only the tapped button stays selected.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.CarConfig;

import java.util.List;

/** 
* 说明 ：更多配置选项Adapter
 */
public class MoreConfigAdapter extends CommonAdapter<CarConfig> {

	/**
	 * Set by the caller and copied onto each button's tag, so the clicked view passed to the
	 * listener carries its option group.
	 */
	public Type mType;

	public MoreConfigAdapter(Context mContext, List<CarConfig> mList, int itemLayout, IItemClickListener<CarConfig> listener) {
		super(mContext, mList, itemLayout);
		mListener = listener;
	}
	
	public enum Type {
		TRANSMISSION, OUTPUT_STANDARD, MILEAGE, OUTPUT, CARTYPE, COLOR, SOURCE
	}
	
	private IItemClickListener<CarConfig> mListener;
	/**
	 * -1 means no button is selected until setDefault runs or a button is tapped.
	 */
	private int mCheckedPos = -1;
	
	public void setDefault(CarConfig config){
		// contains and indexOf compare with equals; a config not in the list falls back to the
		// first item.
		if (mList.contains(config)) {
			mCheckedPos = mList.indexOf(config);
		} else {
			mCheckedPos = 0;
		}
	}
	
	@Override
	protected void convert(ViewHolder holder, int position) {
		final CarConfig item = getItem(position);
		Button button = holder.getView(R.id.btn_item);
		button.setText(item.getsValue());
		if (position == mCheckedPos) {
			button.setSelected(true);
		} else {
			button.setSelected(false);
		}
		button.setTag(mType);
		final int pos = position;
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stored before notifyDataSetChanged, because the redraw reads mCheckedPos to
				// select this button and clear the others.
				mCheckedPos = pos;
				mListener.onClick(v, item, pos);
				notifyDataSetChanged();
			}
		});
	}
}
