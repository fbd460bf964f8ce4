/*
 * Adds nothing to ItemGridAdapter, so labels come from getText: Brand rows show their name and
 * keywords show as themselves.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;

import com.dalrabex.finance.smartcar.interf.IItemClickListener;

import java.util.List;

/**
 * 搜索历史表格Adapter，条目是品牌(Brand)或关键字(String)
 */
public class SearchHistoryAdapter extends ItemGridAdapter {
	public SearchHistoryAdapter(Context context, List<Object> list, IItemClickListener listener) {
		super(context, list, listener);
	}
}
