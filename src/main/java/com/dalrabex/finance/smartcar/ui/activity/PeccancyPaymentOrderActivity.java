/*
 * Shows the traffic-violation records picked for payment, split into payable and non-payable
 * sections, totals the fines and service fees of the payable ones, and submits an order to the
 * server. getData fills the two lists from the launching Intent, and showContent then inflates one
 * row per record, so getData must run first. For payable rows, building the row also adds to
 * orderLists and the running totals. A coupon screen reports a discount through onActivityResult;
 * submit checks name and phone, then createOrder subtracts the discount, posts the order and opens
 * the payment screen with the returned order code.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CouponListInfo;
import com.dalrabex.finance.smartcar.model.PeccancyInfo;
import com.dalrabex.finance.smartcar.model.PeccancyOrderCreatResult;
import com.dalrabex.finance.smartcar.model.PeccancyOrderList;
import com.dalrabex.finance.smartcar.ui.dialog.QuickpaymentDialog;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class PeccancyPaymentOrderActivity extends BaseActivity {
	@Bind(R.id.lLayout_unpayable)
	LinearLayout mUnPayableLayout;
	@Bind(R.id.tv_header_title)
	TextView mTitle;
	@Bind(R.id.edt_name)
	EditText mName;
	@Bind(R.id.Other_causes)
	TextView Other_causes;
	@Bind(R.id.tv_sale_off)
	TextView tvSaleOff;
	/**
	 * Number of payable records, sent to the coupon screen as iWZCount; stays 0 when there are
	 * none.
	 */
	private int	count			= 0;
	private ArrayList<PeccancyInfo> mPayableOrders;
	private ArrayList<PeccancyInfo> mUnPayableOrders;
	/**
	 * One entry per payable record, added while its row is built and sent as aDetails.
	 */
	private List<PeccancyOrderList> orderLists;

	@Bind(R.id.lLayout_payable)
	LinearLayout mPayableLayout;
	@Bind(R.id.edt_phone)
	EditText mPhone;
	private LayoutInflater mInflater;
	private String sCarNo;
	/**
	 * Sum of fine plus service fee over all payable records; fines 200 and 100 with fees 10 each
	 * give 320.
	 */
	private double	totalCost		= 0;
	/**
	 * Set only in createOrder, as totalCost minus dSaleOff.
	 */
	private double	totalPay		= 0;
	private double	totalServiceFee	= 0;
	/**
	 * Both stay 0 until a coupon is chosen and are sent in the order even then.
	 */
	private double	dSaleOff		= 0;
	private long	lSaleCardPoolId	= 0;
	private String	sOrderCode;
	private String	sBuyName;
	private String	sBuyTel;

	@SuppressLint("InlinedApi")
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_peccancy_payment_order);
		// On API 19 and above the status bar is translucent and the content is laid out behind it.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);// 透明状态栏
		}
		// addPeccancyPaymentOrder uses this inflater, so it must be set before showContent runs.
		mInflater = LayoutInflater.from(context);
	}

	@Override
	protected void getData() {
		mTitle.setText("缴费订单");
		mPayableOrders = new ArrayList<PeccancyInfo>();
		mUnPayableOrders = new ArrayList<PeccancyInfo>();
		orderLists = new ArrayList<PeccancyOrderList>();
		// With no action, both lists stay empty and showContent hides both sections.
		if (getIntent().getAction() != null) {
			String action = getIntent().getAction();
			if ("payAllQuick".equals(action)) {
				Log.i("H2", "payAllQuick");
				if (getIntent().getSerializableExtra("canDeal") != null) {
					// Unchecked cast: the extra must be a collection of PeccancyInfo, or this
					// throws ClassCastException.
					mPayableOrders.addAll((Collection<? extends PeccancyInfo>) getIntent().getSerializableExtra("canDeal"));
					if (mPayableOrders.size() > 0) {
						// Only the first payable record's vehicle number is kept and sent as
						// sCarNo; if canDeal is missing or empty, sCarNo stays null.
						sCarNo = mPayableOrders.get(0).getsVehicleNum();
					}
				}
				if (getIntent().getSerializableExtra("cannotDeal") != null) {
					mUnPayableOrders.addAll((Collection<? extends PeccancyInfo>) getIntent().getSerializableExtra("cannotDeal"));
					if (mPayableOrders.size() > 0) {
						sCarNo = mPayableOrders.get(0).getsVehicleNum();
					}
				}
			} else if ("paySingle".equals(action)) {
				Log.i("H2", "paySingle");
				// A single record under "_CarDetail" becomes the only payable entry; if it is
				// missing, both lists stay empty.
				PeccancyInfo peccancyInfo = (PeccancyInfo) getIntent().getSerializableExtra("_CarDetail");
				if (peccancyInfo != null) {
					Log.i("H2", "paySingle" + peccancyInfo.toString());
					mPayableOrders.add(peccancyInfo);
					sCarNo = peccancyInfo.getsVehicleNum();
				}
			}
		}
	}

	@Override
	protected void showContent() {
		// Prefills the contact fields from saved preferences, and the user can still edit them.
		if (!TextUtils.isEmpty(SPUtil.getPhone(context))) {
			mPhone.setText(SPUtil.getPhone(context));
		}
		if (!TextUtils.isEmpty(SPUtil.getRealName(context))) {
			mName.setText(SPUtil.getRealName(context));
		}
		if (mPayableOrders.size() > 0) {
			mPayableLayout.setVisibility(View.VISIBLE);
			count = mPayableOrders.size();
			Log.i("FKH", mPayableOrders.toString());
			// Type 1 marks the rows as payable; each call adds rows and totals again, so it must
			// run once per list.
			addPeccancyPaymentOrder(mPayableLayout, mPayableOrders, 1);
		} else {
			mPayableLayout.setVisibility(View.GONE);
		}
		if (mUnPayableOrders.size() > 0) {
			mUnPayableLayout.setVisibility(View.VISIBLE);
			addPeccancyPaymentOrder(mUnPayableLayout, mUnPayableOrders, 0);
		} else {
			mUnPayableLayout.setVisibility(View.GONE);
		}
	}

	/********************* 添加违章明细 ****************************/
	@SuppressLint("InflateParams")
	private void addPeccancyPaymentOrder(final LinearLayout container, List<PeccancyInfo> orderInfos, int type) {
		// Builds one row per record and appends it to the container in list order.
		for (PeccancyInfo peccancyInfo : orderInfos) {
			View view = mInflater.inflate(R.layout.item_payment_order, null, false);
			TextView place = (TextView) view.findViewById(R.id.txt_item_peccancy_place);
			TextView content = (TextView) view.findViewById(R.id.txt_item_peccancy_content);
			TextView time = (TextView) view.findViewById(R.id.txt_item_peccancy_time);
			TextView deductMarks = (TextView) view.findViewById(R.id.txt_item_peccancy_deduct_marks);
			TextView fineAmount = (TextView) view.findViewById(R.id.txt_item_peccancy_fine_amount);
			TextView serviceFee = (TextView) view.findViewById(R.id.txt_item_peccancy_service_fee);
			LinearLayout llSerVice = (LinearLayout) view.findViewById(R.id.ll_service);
			ImageView ivInfo = (ImageView) view.findViewById(R.id.iv_info_tip);

			// The info icon opens a notice that service fees can differ by region; only its single
			// button acts, and it closes the dialog.
			ivInfo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

						@Override
						public void singleClick() {
							dismissDialog();
						}

						@Override
						public void rightClick() {
						}

						@Override
						public void middleClick() {
						}

						@Override
						public void leftClick() {
						}
					}.creatCustomDialog(context, "温馨提示", "由于违章缴费的地区不同，服务费可能会有所不同",
										new String[] { "我知道了" }, true, true);
				}
			});
			place.setText(peccancyInfo.getsAddress());
			content.setText(peccancyInfo.getsBehavior());
			time.setText(peccancyInfo.getsTime());
			// Appending "" makes the int text; setText(int) would treat it as a resource id.
			deductMarks.setText(peccancyInfo.getiDegree() + "");
			double dMoney = peccancyInfo.getdMoney();
			// Shows the double's default text form, so a fine of 200 displays as "¥200.0".
			fineAmount.setText("¥" + dMoney);
			if (type == 1) {
				double dServiceFee = peccancyInfo.getdServiceFee();
				PeccancyOrderList list = new PeccancyOrderList();
				list.setdAmount(dMoney);
				list.setdPlatformServiceCharge(dServiceFee);
				// The record id is sent as the string form of lId.
				list.setsRecordId(peccancyInfo.getlId() + "");
				list.setsProductCode(peccancyInfo.getsProductCode());
				orderLists.add(list);
				serviceFee.setText(dServiceFee + "");
				totalCost += dMoney;
				// Fine and fee both go into totalCost; a 200 fine with a 10 fee adds 210 here and
				// 10 to totalServiceFee.
				totalCost = totalCost + dServiceFee;
				totalServiceFee += dServiceFee;

			} else {

				// Non-payable rows hide the service-fee section and add nothing to the totals or
				// orderLists.
				llSerVice.setVisibility(View.GONE);
			}
			container.addView(view);
		}
	}

	@OnClick({ R.id.btn_peccancy_payment_order_submit, R.id.img_header_back, R.id.rLayout_peccancy_payment_order_coupon, R.id.Other_causes })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_peccancy_payment_order_submit:
			if (checkCanNext()) {
				// The loading dialog is closed in both request callbacks and again in onStop.
				ShowLoadingDialogUtil.showLoadingDialog(context, "生成订单中", false);
				createOrder();
			}
			break;
		case R.id.rLayout_peccancy_payment_order_coupon:
			Intent intentCoupon = new Intent(this, UseCouponActivity.class);
			// Passes the full total including service fees, before any coupon discount.
			intentCoupon.putExtra("iWZMoney", totalCost);
			intentCoupon.putExtra("iWZCount", count);
			// Request code 34 is the one onActivityResult handles.
			startActivityForResult(intentCoupon, 34);
			break;
		case R.id.img_header_back:
			finish();
			break;
		case R.id.Other_causes:
			// Shows an explanation dialog; both buttons only dismiss it.
			final QuickpaymentDialog customDialog = new QuickpaymentDialog(PeccancyPaymentOrderActivity.this);
			customDialog.setCanceledOnTouchOutside(true);
			customDialog.setOnPositiveListener("我知道了", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customDialog.dismiss();
				}
			});
			customDialog.setOnNegativeListener("", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customDialog.dismiss();
				}
			});
			customDialog.show();
			break;
		}
	}

	/**
	 * 判断可否进入下一步
	 */
	private boolean checkCanNext() {
		// The name is trimmed, so whitespace alone counts as empty.
		if (TextUtils.isEmpty(mName.getText().toString().trim())) {
			show("对不起，请先完善您的个人信息");
			return false;
		} else if (TextUtils.isEmpty(mPhone.getText())) {
			show("对不起，请先完善您的个人信息");
			return false;

		} else if (!TextUtils.isEmpty(mPhone.getText())) {
			String sContactMethod = mPhone.getText().toString().trim();

			if (!Tools.isPhone(sContactMethod)) {
				show("请输入正确的手机号");
				// Moves focus to the phone field so the user can correct it right away.
				mPhone.requestFocus();
				return false;
			}
		}
		return true;
	}

	private void createOrder() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sCarNo", sCarNo);

		sBuyName = mName.getText().toString().trim();
		map.put("sBuyName", sBuyName);

		sBuyTel = mPhone.getText().toString().trim();
		map.put("sBuyTel", sBuyTel);

		// A fixed order-source value is sent with every order.
		map.put("iOrderSource", 1);

		// A total of 320 with a 20 coupon sends dAmount 300.
		totalPay = totalCost - dSaleOff;
		map.put("dAmount", totalPay);

		map.put("dPlatformServiceCharge", totalServiceFee);

		map.put("dSaleOff", dSaleOff);

		map.put("lSaleCardPoolId", lSaleCardPoolId);

		map.put("aDetails", orderLists);

		Log.i("H2", "create begin");

		Call<Result<PeccancyOrderCreatResult>> call = Http.getService().createPencancyOrder(Http.getParams(map));
		call(call, new IBack<PeccancyOrderCreatResult>() {

			@Override
			void success(Result<PeccancyOrderCreatResult> result) {
				Log.i("H2", "创建订单" + result.toString());
				// The order code is passed to the payment screen, and this activity stays on the
				// back stack beneath it.
				sOrderCode = result.Item.getsOrderCode();
				ShowLoadingDialogUtil.closeLoadingDialog();
				Intent intent = new Intent(PeccancyPaymentOrderActivity.this, PeccancyPaymentActivity.class);
				intent.putExtra("sOrderCode", sOrderCode);
				PeccancyPaymentOrderActivity.this.startActivity(intent);
			}

			@Override
			void fail() {
				// On failure the form stays filled in, so the user can submit again.
				show("创建订单失败");
				ShowLoadingDialogUtil.closeLoadingDialog();
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the loading dialog when the screen is left, for example after the payment screen
		// opens.
		ShowLoadingDialogUtil.closeLoadingDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 34:// 违章优惠券选择后返回
			if (resultCode == RESULT_OK) {
				// data is read without a null check, so a RESULT_OK reply must carry an Intent.
				CouponListInfo coInfo = (CouponListInfo) data.getSerializableExtra("couponChoose");
				if (coInfo != null) {
					// A newly chosen coupon replaces the earlier one; discounts do not add up.
					lSaleCardPoolId = Long.valueOf(coInfo.getlId());
					dSaleOff = coInfo.getdMoney();
					tvSaleOff.setText(dSaleOff + "");
				}

			}

			break;
		}
	}
}
