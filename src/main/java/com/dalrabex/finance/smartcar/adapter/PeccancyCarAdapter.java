/*
 * Manages plate entries. Each row shows the plate, fine amount, deducted points and unprocessed
 * count, plus edit and delete icons that forward to PeccancyCarHolder. The public state field
 * picks the layout: 0 shows the unhandled summary and any other value shows the edit panel.
 * setCheckeds marks the row whose CarId matches. setDelete removes a row and signals when none
 * remain.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;

import java.util.List;

/**
 * 车牌号管理
 * 
 * 
 */
public class PeccancyCarAdapter extends CommonAdapter<PeccancyCarInfo> {

	ShowNoData showNoData;
	/**
	 * Starts as a non-null string because convert calls equals on it; setCheckeds must not pass
	 * null.
	 */
	private String checkedId = "";

	public ShowNoData getShowNoData() {
		return showNoData;
	}

	public PeccancyCarAdapter(Context mContext, List<PeccancyCarInfo> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	public void setShowNoData(ShowNoData showNoData) {
		this.showNoData = showNoData;
	}

	/**
	 * Read on every bind; change it and then notify to switch all rows between summary and edit
	 * panel.
	 */
	public int state;

	@Override
	protected void convert(ViewHolder holder, final int position) {

		final PeccancyCarInfo peccancyCarInfo = getItem(position);
		ImageView iv_checked = holder.getView(R.id.iv_checkeds_item);
		TextView txt_car_no = holder.getView(R.id.txt_car_no);
		TextView txt_car_fine_value = holder.getView(R.id.txt_car_fine_value);
		TextView txt_peccancy_deductMarks = holder.getView(R.id.txt_peccancy_deductMarks);
		TextView txt_unhandled_peccancy = holder.getView(R.id.txt_unhandled_peccancy);

		// Shows "--" for a missing plate or fine.
		txt_car_no.setText(peccancyCarInfo.vehicleNum==null?"--":peccancyCarInfo.vehicleNum);
		txt_car_fine_value.setText(peccancyCarInfo.money==null?"--":peccancyCarInfo.money);
		// Concatenating with "" makes the text a string rather than a number.
		txt_peccancy_deductMarks.setText(peccancyCarInfo.score + "");
		txt_unhandled_peccancy.setText(peccancyCarInfo.unprocessCount + "");

		holder.getView(R.id.img_peccancyCar_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPeccancyCarHolder != null) {
					mPeccancyCarHolder.edit(peccancyCarInfo);
				}
			}
		});
		holder.getView(R.id.img_peccancyCar_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPeccancyCarHolder != null) {
					// Passes the position captured when the row was bound, then redraws.
					mPeccancyCarHolder.delete(peccancyCarInfo, position);
					notifyDataSetChanged();
				}
			}
		});
		if (state == 0) {
			holder.getView(R.id.rLayout_peccancy_car_unhandled).setVisibility(View.VISIBLE);
			holder.getView(R.id.lLayout_peccancy_car_edit).setVisibility(View.GONE);

		} else {
			holder.getView(R.id.rLayout_peccancy_car_unhandled).setVisibility(View.GONE);
			holder.getView(R.id.lLayout_peccancy_car_edit).setVisibility(View.VISIBLE);

		}

		// A null CarId gives false here, so no checkmark is shown.
		if (checkedId.equals(peccancyCarInfo.CarId)) {
			iv_checked.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the checkmark's space in the layout, so rows stay aligned.
			iv_checked.setVisibility(View.INVISIBLE);
		}

	}

	public void setDelete(int pos) {
		// Removes by object via List.remove, which drops the first equal element; ShowNoData runs
		// before the redraw once the list is empty.
		PeccancyCarInfo peccancyCarInfo = getItem(pos);
		mList.remove(peccancyCarInfo);
		if (mList.size() <= 0) {
			if (showNoData != null) {
				showNoData.show();
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Stores the id and redraws so only the matching row shows its checkmark.
	 */
	public void setCheckeds(String intentCarId) {
		checkedId = intentCarId;
		notifyDataSetChanged();
	}

	public PeccancyCarHolder mPeccancyCarHolder;

	public interface PeccancyCarHolder {
		void delete(PeccancyCarInfo peccancyCarInfo, int pos);

		void edit(PeccancyCarInfo peccancyCarInfo);
	}

	public interface ShowNoData {
		public void show();
	}

}
