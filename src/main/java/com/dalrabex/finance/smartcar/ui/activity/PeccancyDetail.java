/*
 * Shows one traffic violation record for a vehicle and lets a logged-in user go on to pay it.
 * initData reads the record id and plate from the launching Intent, then loadData sends the id to
 * the peccancyCarDetail service through the base class's call helper, whose callbacks switch
 * between content, no-data, server-error and offline views. On success bindData fills the text
 * views and, only for status 2, stores the record in UsableCarDetail, which onClick later passes
 * to PeccancyPaymentOrderActivity; for other statuses the payment button is disabled. failRefresh
 * repeats the same request.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.PeccancyInfo;
import com.dalrabex.finance.smartcar.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;

public class PeccancyDetail extends BaseLoadActivity {

	@Bind(R.id.tv_header_title)
	TextView mTitle;
	@Bind(R.id.txt_peccancyDetail_time)
	TextView mPeccancyTime;
	@Bind(R.id.txt_peccancyDetail_place)
	TextView mPeccancyPlace;
	@Bind(R.id.btn_peccancyDetail_payment)
	Button btnPeccancyNext;

	// 扣分
	@Bind(R.id.txt_peccancyDetail_deduct_marks)
	TextView mDeductMarks;
	// 状态
	@Bind(R.id.txt_peccancyDetail_state)
	TextView mPeccancyState;
	// 金额
	@Bind(R.id.txt_peccancyDetail_fine_amount)
	TextView mFineAmount;
	@Bind(R.id.txt_peccancyDetail_content)
	TextView mPeccancyContent;
	/**
	 * Record id from the Intent extra peccancyDetail, which defaults to 0 when the extra is
	 * missing and is sent as the lId request parameter.
	 */
	private long ids;
	private String vehicleNum;
	private PeccancyInfo carDetail;
	/**
	 * Stays null unless bindData saw status 2, so a payment click on any other record does
	 * nothing.
	 */
	private PeccancyInfo UsableCarDetail;

	@OnClick({ R.id.img_header_back, R.id.btn_peccancyDetail_payment })
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.img_header_back:
				finish();
				break;
			case R.id.btn_peccancyDetail_payment:
				// Users who are not logged in are sent to LoginActivity instead of the payment
				// screen.
				if (AppContext.isLogin()){

					if(UsableCarDetail!=null){
						intent = new Intent(context,PeccancyPaymentOrderActivity.class);
						Log.i("H2","detail"+UsableCarDetail.toString());
						// The record goes to the payment screen as the _CarDetail extra with
						// action paySingle, which requires PeccancyInfo to be Parcelable or
						// Serializable.
						intent.putExtra("_CarDetail",UsableCarDetail);
						intent.setAction("paySingle");
						startActivity(intent);
					}
				}else {
					intent = new Intent(context, LoginActivity.class);
					startActivity(intent);
				}

				break;
		}
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_peccancy_detail;
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void initView() {
		// The translucent status flag needs KitKat, so only those devices let content draw under
		// the status bar while keeping a stable layout.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			Window window = getWindow();
			View decorView = window.getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
		}

	}

	@Override
	protected void initData() {
		// The loading view is shown before the request starts, and the success callback replaces
		// it through showContent.
		loading();
		ids = getIntent().getLongExtra("peccancyDetail", 0);
		vehicleNum = getIntent().getStringExtra("_vehicleNum");
		Log.i("FKH", "ids" + ids);
		// The plate from the Intent is shown until bindData replaces it with the plate returned by
		// the server.
		mTitle.setText(vehicleNum);
		setLoadTitle(vehicleNum);
		loadData();
	}

	@Override
	protected void failRefresh() {
		loadData();
	}

	private void loadData() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lId", ids);
		// Without a connection no request is made and the offline view is shown, and a retry
		// through failRefresh comes back to this check.
		if (NetUtil.isConnnected(context)) {
			Call<Result<PeccancyInfo>> peccancyCarCall = Http
					.getService().peccancyCarDetail(Http.getParams(params));
			call(peccancyCarCall, new IBack<PeccancyInfo>() {
				void success(Result<PeccancyInfo> result) {
					showContent();
					if (result != null) {
						carDetail = result.Item;
						bindData();
						// 只有“未处理可缴”(2) 时可以缴费

						if(carDetail.getiBusStatus()!=2){
							// Greys the button with the pressed shape and disables it, so records
							// with status 1, 3, 4 or 5 cannot reach the payment screen.
							btnPeccancyNext.setBackground(getResources().getDrawable(
									R.drawable.shape_btn_pressed
							));
							btnPeccancyNext.setEnabled(false);
						}

					}
				}

				@Override
				void noDate() {
					noDataView();
				}

				@Override
				void fail() {
					noServiceView();
				}
			});
		} else {
			noNetView();
		}
	}

	protected void bindData() {
		mTitle.setText(carDetail.getsVehicleNum());
		// Missing address, behavior and time are shown as -- rather than left blank.
		mPeccancyPlace.setText((carDetail.getsAddress() == null) ? "--"
				: carDetail.getsAddress());
		mPeccancyContent.setText((carDetail.getsBehavior() == null) ? "--" : carDetail
				.getsBehavior());
		mPeccancyTime.setText((carDetail.getsTime() == null) ? "--"
				: carDetail.getsTime());
		//iBusStatus：1 未处理不可缴；2 未处理可缴；3 处理中；4 已完成；5 处理失败
		if (carDetail.getiBusStatus()==1){
			mPeccancyState.setText("未处理不可缴");
		}else if (carDetail.getiBusStatus()==2){
			mPeccancyState.setText("未处理可缴");
			UsableCarDetail = carDetail;
		}else if (carDetail.getiBusStatus()==3){
			mPeccancyState.setText("处理中");
		}else if (carDetail.getiBusStatus()==4){
			mPeccancyState.setText("已完成");
		}else if (carDetail.getiBusStatus()==5){
			mPeccancyState.setText("处理失败");
		}


		// String.valueOf shows the raw fine and deducted points with no unit or formatting.
		mFineAmount.setText(String.valueOf(carDetail.getdMoney()));
		mDeductMarks.setText(String.valueOf(carDetail.getiDegree()));

	}

}
