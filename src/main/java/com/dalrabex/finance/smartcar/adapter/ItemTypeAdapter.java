/*
 * Grid adapter of order types, each shown as a button labelled with the type name. A tap calls the
 * supplied listener with the button, the item and its position. Item ids are simply the positions.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.OrderTypeInfo;

import java.util.List;

public class ItemTypeAdapter extends BaseAdapter {
	private List<OrderTypeInfo> mList;
	private LayoutInflater mInflater;
	/**
	 * May be null, in which case clicks are ignored.
	 */
	private IItemClickListener mListener;
	
	public ItemTypeAdapter(Context context,List<OrderTypeInfo> list,IItemClickListener listener){
		mInflater = LayoutInflater.from(context);
		mList = list;
		mListener = listener;
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public OrderTypeInfo getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderTypeInfo typeInfo = getItem(position);
		Holder holder = new Holder();
		// Each call inflates a new row from item_gridview whatever convertView holds, so every
		// button and its listener are created fresh.
		convertView = mInflater.inflate(R.layout.item_gridview, parent, false);
		holder.btn = (Button) convertView.findViewById(R.id.btn_item);
		
		convertView.setTag(holder);

		holder.btn.setText(typeInfo.getsTypeName());
		
		holder.btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mListener != null){
					// Looks the item up again by position at click time instead of using the
					// captured typeInfo.
					mListener.onClick(v, getItem(position), position);
				}
			}
		});
		return convertView;
	}
	
	static class Holder{
		Button btn;
	}
}
