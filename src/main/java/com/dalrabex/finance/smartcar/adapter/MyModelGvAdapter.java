/*
 * Fills one grid cell per Module with an icon, an optional corner badge and a title. Both images
 * go through loadImage. An empty icon URL cancels any pending Picasso request on the recycled
 * ImageView and clears it, so a picture from an earlier cell does not remain.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Module;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的页面模块 grid view adapter
 * 
 * 
 */
public class MyModelGvAdapter extends CommonAdapter<Module> {

	public MyModelGvAdapter(Context mContext, List<Module> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {

		// Reads mList directly, so position must be within the list's bounds.
		Module module = mList.get(position);
		ImageView ivItemIcon = holder.getView(R.id.iv_itemss_checked);
		ImageView ivItemHot = holder.getView(R.id.iv_itemss_hot);
		TextView tvItemContent = holder.getView(R.id.tv_itemss_checked);

		if (!TextUtils.isEmpty(module.getsImg())) {
			loadImage(ivItemIcon, module.getsImg());
		} else {
			// Without cancelling, a request started for an earlier cell could still finish into
			// this reused view.
			Picasso.with(mContext).cancelRequest(ivItemIcon);
			ivItemIcon.setImageDrawable(null);
		}
		// The badge is shown only when the module has a corner image, and hidden otherwise.
		if (!TextUtils.isEmpty(module.getsCornerImg())) {
			ivItemHot.setVisibility(View.VISIBLE);
			loadImage(ivItemHot, module.getsCornerImg());
		} else {
			ivItemHot.setVisibility(View.GONE);
		}
		// The title is set on every bind, so a reused cell never keeps the previous module's text.
		tvItemContent.setText(module.getsTitle());

	}
}
