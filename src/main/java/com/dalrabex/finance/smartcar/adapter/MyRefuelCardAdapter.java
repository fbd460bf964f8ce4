/*
 * Shows refuel cards by name and number and highlights the card that is myDefault. When
 * canEditAndDelete is true it shows edit and delete buttons that forward to DeleteAndEdit.
 * selectDefault moves the highlight and redraws. setCanEditAndDelete does not redraw, so the
 * caller must call notifyDataSetChanged.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.MyRefuelCard;

import java.util.List;

/**
 * 我的加油卡
 * 
 * 
 */
public class MyRefuelCardAdapter extends CommonAdapter<MyRefuelCard> {
	public MyRefuelCardAdapter(Context mContext, List<MyRefuelCard> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	/** 编辑 */
	private DeleteAndEdit deleteAndEdit;

	/** 是否显示删除和编辑按钮 */
	private boolean canEditAndDelete = false;
	/**
	 * Compared with ==, so only the same instance held in the list is highlighted; an equal copy
	 * is not.
	 */
	MyRefuelCard myDefault;

	public DeleteAndEdit getDeleteAndEdit() {
		return deleteAndEdit;
	}

	public void setDeleteAndEdit(DeleteAndEdit deleteAndEdit) {
		this.deleteAndEdit = deleteAndEdit;
	}
	
	public MyRefuelCard getMyDefault() {
		return myDefault;
	}

	public void setMyDefault(MyRefuelCard myDefault) {
		this.myDefault = myDefault;
	}


	@Override
	protected void convert(ViewHolder holder, final int position) {

		ImageView ivLogo = holder.getView(R.id.iv_refuel_station);
		ImageView ivEdit = holder.getView(R.id.iv_edit_refuel_card);
		ImageView ivDelete = holder.getView(R.id.iv_delete_refuel_card);
		RelativeLayout rlCard = holder.getView(R.id.rl_refuel_my_card);
		LinearLayout llDelete = holder.getView(R.id.ll_show_edit_delete);
		TextView tvName = holder.getView(R.id.tv_my_refuel_card_name);
		TextView tvNo = holder.getView(R.id.tv_my_refuel_card_no);

		final MyRefuelCard myRefuelCard = mList.get(position);
		tvName.setText(myRefuelCard.getsCardName());
		// Concatenating with "" turns the long card number into text.
		tvNo.setText(myRefuelCard.getlCardNo()+"");

		if (myRefuelCard == myDefault) {
			rlCard.setBackgroundResource(R.drawable.bg_my_refuel_card_type_pressed);
		} else {
			rlCard.setBackgroundResource(R.drawable.bg_my_refuel_card_type_unpressed);
		}

		// Buttons get listeners only when deleteAndEdit is set; with it null the panel still shows
		// but taps do nothing.
		if (canEditAndDelete) {
			llDelete.setVisibility(View.VISIBLE);
			if (deleteAndEdit != null) {
				ivEdit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// edit receives the card number while delete receives the card id, each
						// with the bound position.
						deleteAndEdit.edit(myRefuelCard.getlCardNo(), position);
					}
				});
				ivDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteAndEdit.delete(myRefuelCard.getlId(), position);
					}
				});
			}
		} else {
			llDelete.setVisibility(View.GONE);
		}
	}

	/** 设置默认卡 */
	public void selectDefault(MyRefuelCard myRefuelCard) {
		myDefault = null;
		myDefault = myRefuelCard;
		notifyDataSetChanged();
	}

	/** 是否显示删除和编辑按钮 */
	public boolean isCanEditAndDelete() {
		return canEditAndDelete;
	}

	/**
	 * Only stores the flag; rows change on the next redraw.
	 */
	public void setCanEditAndDelete(boolean canEditAndDelete) {
		this.canEditAndDelete = canEditAndDelete;
	}

	public interface DeleteAndEdit {
		/** 编辑 */
		void edit(long CardNo, int pos);

		/** 删除 */
		void delete(long plateNumber, int pos);
	}

}
