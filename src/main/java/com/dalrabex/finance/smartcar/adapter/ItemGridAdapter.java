/*
 * Shows a grid of buttons over a list of mixed item types. getText picks each label by the item's
 * runtime type. A click passes the item and its position to the listener, but only when a listener
 * is set.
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
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.City;

import java.util.List;

/**
 * 表格按钮Adapter：条目可以是City、CarConfig、Brand或String，点击时把条目交给监听
 */
public class ItemGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<Object> mList;
	private IItemClickListener mListener;

	public ItemGridAdapter(Context context, List<Object> list, IItemClickListener listener) {
		mContext = context;
		mList = list;
		mListener = listener;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, parent, false);
		}
		final Object item = getItem(position);
		Button button = (Button) convertView.findViewById(R.id.btn_item);
		button.setText(getText(item));
		// A new listener is set on every call because the button may be recycled from another
		// position, and the closure must capture this row's item and position.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClick(v, item, position);
				}
			}
		});
		return convertView;
	}

	/** 条目显示的文字 */
	private String getText(Object item) {
		if (item instanceof City) {
			return ((City) item).getsCityName();
		} else if (item instanceof CarConfig) {
			return ((CarConfig) item).getsValue();
		} else if (item instanceof Brand) {
			return ((Brand) item).getsName();
		}
		// Covers String keywords and any other type, so a keyword shows as itself and a null item
		// shows as "null".
		return String.valueOf(item);
	}
}
