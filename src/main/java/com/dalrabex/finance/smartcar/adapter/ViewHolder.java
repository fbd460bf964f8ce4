/*
 * Caches each list row's views by id and ties the cache to the row through the view's tag. get
 * makes a new holder when there is no convertView and otherwise reads the one stored on it.
 * getView looks each id up once, then serves it from the SparseArray.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表条目的控件缓存，随convertView复用
 */
public class ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<View>();
	private View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}

	/** convertView为空时新建，否则取回它携带的ViewHolder */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		// layoutId is not used on reuse, so one adapter must not mix layouts, and convertView must
		// have been built by this class.
		return (ViewHolder) convertView.getTag();
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (V) view;
	}

	public View getConvertView() {
		return mConvertView;
	}
}
