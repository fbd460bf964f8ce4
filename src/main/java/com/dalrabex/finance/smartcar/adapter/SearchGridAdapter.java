/*
 * Shows the chosen filters as buttons, in the map's insertion order, each labelled with its name
 * and a trailing ×. A click only reports the Search and its position to IDeleteItemListener. The
 * adapter removes nothing itself, so the caller must drop the entry and pass the map back through
 * setNewData.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.interf.IDeleteItemListener;
import com.dalrabex.finance.smartcar.ui.fragment.BuyCarFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 已选筛选条件表格，点击条件即删除它
 */
public class SearchGridAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Holds a snapshot of the map's values, so later edits to the map stay hidden until setNewData
	 * copies them again.
	 */
	private List<BuyCarFragment.Search> mList = new ArrayList<BuyCarFragment.Search>();
	private IDeleteItemListener mListener;

	public SearchGridAdapter(Context context, LinkedHashMap<String, BuyCarFragment.Search> searchs, IDeleteItemListener listener) {
		mContext = context;
		mListener = listener;
		mList.addAll(searchs.values());
	}

	/** 按添加顺序重新取出筛选条件并刷新 */
	public void setNewData(LinkedHashMap<String, BuyCarFragment.Search> searchs) {
		mList.clear();
		mList.addAll(searchs.values());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public BuyCarFragment.Search getItem(int position) {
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
		final BuyCarFragment.Search search = getItem(position);
		Button button = (Button) convertView.findViewById(R.id.btn_item);
		button.setText(search.getName() + " ×");
		// Set again on each call because a recycled button must report this row's Search and
		// position, not those of the row it last showed.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.delete(v, search, position);
			}
		});
		return convertView;
	}
}
