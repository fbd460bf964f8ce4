/*
 * Lists violations by behaviour, address and time, with a status label and colour chosen from the
 * iBusStatus code. Codes 1 and 2 get fixed grey labels. Code 3 shows the status text returned for
 * the item, in orange. Code 4 is green and code 5 is red. The time text always takes the same
 * colour as the label.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.PeccancyInfo;

import java.util.List;

/** 
* 说明 ：违章查询界面的Adapter
 */
public class PeccancyAdapter extends CommonAdapter<PeccancyInfo> {


	public PeccancyAdapter(Context mContext, List<PeccancyInfo> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {
		TextView txtTitle = holder.getView(R.id.txt_item_peccancy_title);
		TextView txtState = holder.getView(R.id.txt_item_peccancy_state);
		TextView txtPlace = holder.getView(R.id.txt_item_peccancy_place);
		TextView txtTimeOne = holder.getView(R.id.txt_item_peccancy_time_one);
		
		PeccancyInfo info = mList.get(position);
		
		txtTitle.setText(info.getsBehavior());
		txtPlace.setText(info.getsAddress());
		txtTimeOne.setText(info.getsTime());

		//1 未处理不可缴 2未处理可缴 4已完成 5处理失败；3 显示返回的状态文字
		int state = info.getiBusStatus();
		// Example: code 4 sets the label to "已完成" and colours label and time green.
		switch (state) {
		case 1:
			txtState.setText("未处理不可缴");
			// Colours are looked up through the application context's resources on every bind.
			txtState.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.gray));
			txtTimeOne.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.gray));
			break;
		case 2:
			txtState.setText("未处理可缴");
			txtState.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.gray));
			txtTimeOne.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.gray));
			break;
		case 3:
			// Only code 3 takes its label from getsBusStatus; the other codes use fixed text.
			txtState.setText(info.getsBusStatus());
			txtState.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.orange_app));
			txtTimeOne.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.orange_app));
			break;
		case 4:
			txtState.setText("已完成");
			txtState.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.car_peccancyinfo_green));
			txtTimeOne.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.car_peccancyinfo_green));
			break;
		case 5:
			txtState.setText("处理失败");
			txtState.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.red));
			txtTimeOne.setTextColor(mContext.getApplicationContext().getResources().getColor(R.color.red));
			break;
		// Any other code leaves the label text and both colours untouched, so a recycled row keeps
		// what its previous binding set.
		default:
			break;
		}
		
	}

}
