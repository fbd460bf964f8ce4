/*
 * Lists the user's cars with brand logo, brand plus series name and plate, and sends edit and
 * delete taps to a PeccancyCarHolder. The public state field switches each row's edit panel: 0
 * hides it and any other value shows it. setDelete removes a row and calls ShowNoData once the
 * list is empty.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.Log;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;

import java.util.List;

/**
 * 编辑
 * 
 * 
 */
public class MyCarAdapter extends CommonAdapter<PeccancyCarInfo> {

	ShowNoData showNoData;

	public ShowNoData getShowNoData() {
		return showNoData;
	}

	public MyCarAdapter(Context mContext, List<PeccancyCarInfo> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	public void setShowNoData(ShowNoData showNoData) {
		this.showNoData = showNoData;
	}

	/**
	 * Read on every bind, so after changing it the caller must call notifyDataSetChanged for rows
	 * to update.
	 */
	public int state;

	@Override
	protected void convert(ViewHolder holder, final int position) {

		final PeccancyCarInfo peccancyCarInfo = getItem(position);
		TextView CarNo = holder.getView(R.id.tv_car);
		ImageView carlogo = holder.getView(R.id.iv_car_logo);
		TextView carinfo = holder.getView(R.id.tv_car_info);
		LinearLayout llayout = holder.getView(R.id.lLayout_peccancy_car_edit);

		String imgUrl = peccancyCarInfo.getsBrandIcon();
		Log.i("LYH" + imgUrl + "LYH");
		// Rows are recycled, so with no icon URL any pending Picasso load into this ImageView is
		// cancelled and the image cleared; otherwise another car's logo could land here.
		if (!TextUtils.isEmpty(imgUrl)) {
			Picasso.with(mContext.getApplicationContext()).load(imgUrl).into(carlogo);

		} else {
			Picasso.with(mContext.getApplicationContext()).cancelRequest(carlogo);
			carlogo.setImageDrawable(null);
		}

		String brandName = peccancyCarInfo.getsBrandName();
		String seriesName = peccancyCarInfo.getsSeriesName();
		if (!TextUtils.isEmpty(brandName)) {
			// A null series adds nothing, so the text is the brand name alone.
			carinfo.setText(brandName + (seriesName == null ? "" : seriesName));
		} else {
			carinfo.setText("未完善您的车辆型号");
		}

		// Shows "--" when the car has no plate.
		CarNo.setText(peccancyCarInfo.vehicleNum==null?"--":peccancyCarInfo.vehicleNum);

		holder.getView(R.id.img_peccancyCar_edit1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPeccancyCarHolder != null) {
					mPeccancyCarHolder.edit(peccancyCarInfo);
				}
			}
		});
		holder.getView(R.id.img_peccancyCar_delete1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPeccancyCarHolder != null) {
					// Passes the position captured at bind time; the row is redrawn afterwards
					// whether or not the holder removed it.
					mPeccancyCarHolder.delete(peccancyCarInfo, position);
					notifyDataSetChanged();
				}
			}
		});
		if (state == 0) {
			llayout.setVisibility(View.GONE);

		} else {
			llayout.setVisibility(View.VISIBLE);
			// The visible edit panel takes no click handling of its own; only its edit and delete
			// icons respond.
			llayout.setOnClickListener(null);

		}

	}

	public PeccancyCarHolder getmPeccancyCarHolder() {
		return mPeccancyCarHolder;
	}

	public void setmPeccancyCarHolder(PeccancyCarHolder mPeccancyCarHolder) {
		this.mPeccancyCarHolder = mPeccancyCarHolder;
	}

	/**
	 * Removes by object, so List.remove drops the first element equal to the item at pos. The
	 * empty-list callback runs after the redraw.
	 */
	public void setDelete(int pos) {
		PeccancyCarInfo peccancyCarInfo = getItem(pos);
		mList.remove(peccancyCarInfo);
		notifyDataSetChanged();
		if (mList.size() <= 0) {
			if (showNoData != null) {
				showNoData.show();
			}
		}

	}

	public void setCheckeds(String intentCarId) {
		notifyDataSetChanged();
	}

	/**
	 * May be null; edit and delete taps are then ignored.
	 */
	public PeccancyCarHolder mPeccancyCarHolder;

	public interface PeccancyCarHolder {
		void delete(PeccancyCarInfo peccancyCarInfo, int pos);

		void edit(PeccancyCarInfo peccancyCarInfo);

		void hasDeleteAll();
	}

	public interface ShowNoData {
		public void show();
	}

}
