/*
 * Binds a Module to a single featured image, which Picasso loads at a fixed size and center-crops.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

import java.util.List;

public class UseCarMoudelChoicenessAdapter extends CommonAdapter<Module> {

	public UseCarMoudelChoicenessAdapter(Context ctx, List<Module> mDataset,
										 int itemLayoutId) {
		super(ctx, mDataset, itemLayoutId);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {
		ImageView iv_choiceness = (ImageView) holder.getView(R.id.iv_choiceness);
		Module module = mList.get(position);
		// The target is half the screen width, with a height of 43/75 of that width. On a
		// 1080-pixel screen that is 540 by (int)(540*43/75) = 309, and centerCrop fills that box
		// by trimming the overflow.
		int maxWidth = (int) (ScreenUtils.getScreenWidth(mContext)/2.0);
		if(!TextUtils.isEmpty(module.getsImg())){
			Picasso.with(mContext).load(module.getsImg()).config(Bitmap.Config.RGB_565).resize(	maxWidth, (int)(maxWidth * 43.0 / 75.0)).centerCrop().into(iv_choiceness);
		}

	}
}
