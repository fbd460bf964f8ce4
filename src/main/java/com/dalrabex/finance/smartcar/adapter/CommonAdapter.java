/*
 * Base list adapter over one item layout: getView gets or builds a ViewHolder, then the subclass's
 * convert fills it for the position. The caller's list is kept by reference, so after changing it
 * the caller must call notifyDataSetChanged.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 通用Adapter：子类只需在convert中把第position条数据填到ViewHolder的控件上
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	public List<T> mList;
	protected Context mContext;
	private int mItemLayoutId;

	public CommonAdapter(Context mContext, List<T> mList, int itemLayoutId) {
		this.mContext = mContext;
		this.mList = mList;
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay tied to an item when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
		convert(holder, position);
		return holder.getConvertView();
	}

	/** 加载网络图片，地址为空时不加载 */
	protected void loadImage(ImageView view, String url) {
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(mContext).load(url).into(view);
		}
	}

	/**
	 * Runs on every getView for new and recycled rows alike, so it must set every view state a row
	 * can change.
	 */
	abstract protected void convert(ViewHolder holder, int position);
}
