/*
 * Binds a Module to a row: its main and corner images load through Picasso in RGB_565, and its
 * title is set when present. Each image view either gets a new request, or has its pending request
 * cancelled and its drawable cleared.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Module;

import java.util.List;

public class UseCarMoudelAdapter extends CommonAdapter<Module> {

	public UseCarMoudelAdapter(Context ctx, List<Module> mDataset,
	int itemLayoutId) {
		super(ctx, mDataset, itemLayoutId);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {
		ImageView iv_use_car_moudel_icon = (ImageView) holder.getView(R.id.iv_use_car_moudel_icon);
		ImageView iv_use_car_moudel_conner_img = (ImageView) holder.getView(R.id.iv_use_car_moudel_conner_img);
		TextView tv_use_car_moudel_tittle = (TextView) holder.getView(R.id.tv_use_car_moudel_tittle);
		Module module = mList.get(position);
		// RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves bitmap
		// memory but drops transparency.
		if(!TextUtils.isEmpty(module.getsImg())){
			Picasso.with(mContext).load(module.getsImg()).config(Bitmap.Config.RGB_565).into(iv_use_car_moudel_icon);
		} else {
			// Cancelling first keeps an older request for this recycled view from finishing later
			// and restoring a previous item's image.
			Picasso.with(mContext).cancelRequest(iv_use_car_moudel_icon);
			iv_use_car_moudel_icon.setImageDrawable(null);
		}
		if(!TextUtils.isEmpty(module.getsCornerImg())){
			Picasso.with(mContext).load(module.getsCornerImg()).config(Bitmap.Config.RGB_565).into(iv_use_car_moudel_conner_img);
		} else {
			Picasso.with(mContext).cancelRequest(iv_use_car_moudel_conner_img);
			iv_use_car_moudel_conner_img.setImageDrawable(null);
		}
		// An empty title leaves the TextView's existing text unchanged.
		if(!TextUtils.isEmpty(module.getsTitle())){
			tv_use_car_moudel_tittle.setText(module.getsTitle());
		}

	}
}
