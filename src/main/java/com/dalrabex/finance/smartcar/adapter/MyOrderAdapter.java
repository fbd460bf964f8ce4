/*
 * Binds each order to four text views: type name, content, amount and state, each taken straight
 * from the item's getter with no formatting.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.OrderListItem;

import java.util.List;

/**
 * 我的订单 list view adapter
 * 
 * 
 */
public class MyOrderAdapter extends CommonAdapter<OrderListItem> {

	public MyOrderAdapter(Context mContext, List<OrderListItem> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {

		OrderListItem item = getItem(position);
		TextView tvOrderContent = holder.getView(R.id.tv_order_content);
		TextView tvPlateNumber = holder.getView(R.id.tv_plate_number);
		TextView tvOrderMoney = holder.getView(R.id.tv_order_money);
		TextView tvOrderStatus = holder.getView(R.id.tv_order_status);

		tvOrderContent.setText(item.getsOrderTypeName());
		// The view named for the plate number is filled from the order content, not from a plate
		// field.
		tvPlateNumber.setText(item.getsOrderContent());
		tvOrderMoney.setText(item.getdAmount());
		tvOrderStatus.setText(item.getsOrderState());
	}

}
