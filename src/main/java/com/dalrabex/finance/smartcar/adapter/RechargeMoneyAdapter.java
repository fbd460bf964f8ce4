/*
 * Shows recharge amounts as square tiles sized so four fit across the screen, each with the
 * amount, the discounted price and a title. The tile found in listSelect gets the selected
 * background. select keeps at most one entry there and redraws.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.RechargeMoney;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值金额Adapter
 */
public class RechargeMoneyAdapter extends CommonAdapter<RechargeMoney> {

	private List<RechargeMoney> listSelect = new ArrayList<RechargeMoney>();

	public RechargeMoneyAdapter(Context mContext, List<RechargeMoney> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {

		RelativeLayout rlMoney = holder.getView(R.id.rl_recharge_money);
		ViewGroup.LayoutParams params = rlMoney.getLayoutParams();
		// Example: if the screen is 1080px wide and dp2px gives 120px for 40dp, each side is (1080
		// - 120) / 4 = 240px.
		params.height = (int) ((ScreenUtils.getScreenWidth(mContext) - ConversionUtil.dp2px(mContext, 40F)) / 4.0);
		// The width copies the height, which makes the tile square.
		params.width = params.height;
		rlMoney.setLayoutParams(params);

		TextView tvMoney = holder.getView(R.id.tv_recharge_money);
		TextView tvMoneyActual = holder.getView(R.id.tv_recharge_money_actual);
		TextView tvTittle = holder.getView(R.id.tv_recharge_tittle);
		RechargeMoney rechargeMoney = mList.get(position);
		// The int cast drops any fraction, so 50.5 shows as "50元".
		tvMoney.setText((int) rechargeMoney.getdAmount() + "元");
		// "#.00" always prints two decimals and may omit the integer digit: 9.5 becomes "9.50" and
		// 0.5 becomes ".50".
		DecimalFormat df = new DecimalFormat("#.00");  
		tvMoneyActual.setText(df.format(Double.valueOf(rechargeMoney.getdDiscountAmount()))+"");
		tvTittle.setText(rechargeMoney.getsTitle());

		if (listSelect.contains(rechargeMoney)) {
			rlMoney.setBackgroundResource(R.drawable.recharge_money_selceted);
		} else {
			rlMoney.setBackgroundResource(R.drawable.recharge_money_unselceted);
		}

	}

	public void select(RechargeMoney rechargeMoney) {
		// Selecting the tile that is already chosen keeps it selected; a different tile replaces
		// it.
		if (!listSelect.contains(rechargeMoney)) {
			listSelect.clear();
			listSelect.add(rechargeMoney);
		}
		notifyDataSetChanged();
	}

}
