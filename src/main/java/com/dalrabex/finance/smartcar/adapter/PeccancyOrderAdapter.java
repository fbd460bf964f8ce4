/*
 * Fills rows for fine payments in progress with a car number, a fee and a state. The texts are
 * fixed strings, and the car and fee texts end with the row position.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.PeccancyOrderInfo;

import java.util.List;

/** 
* 说明 ：代缴罚款处理中处的Adapter
 */
public class PeccancyOrderAdapter extends CommonAdapter<PeccancyOrderInfo> {

	public PeccancyOrderAdapter(Context mContext, List<PeccancyOrderInfo> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}


	@Override
	protected void convert(ViewHolder holder, int position) {
		
		PeccancyOrderInfo info = mList.get(position);
		
		TextView txtCarNo = holder.getView(R.id.txt_item_peccancyOrder_carNo);
		TextView txtFee = holder.getView(R.id.txt_item_peccancyOrder_fee);
		TextView txtState = holder.getView(R.id.txt_item_peccancyOrder_state);
		// For row 2 this gives "沪 140882" and "¥ 97.02"; the state is always "办理中".
		txtCarNo.setText("沪 14088"+position);
		txtFee.setText("¥ 97.0"+position);
		txtState.setText("办理中");
	}

}
