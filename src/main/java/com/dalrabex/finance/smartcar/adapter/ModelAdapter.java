/*
 * Binds each row of a list of Model items by putting that item's getsName() text into the row's
 * txt_search_listview_content view; the context, list and row layout go unchanged to
 * CommonAdapter.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Model;

import java.util.List;

/**
 * 车系列表Adapter
 */
public class ModelAdapter extends CommonAdapter<Model> {

	public ModelAdapter(Context mContext, List<Model> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {
		TextView name = holder.getView(R.id.txt_search_listview_content);
		name.setText(getItem(position).getsName());
	}
}
