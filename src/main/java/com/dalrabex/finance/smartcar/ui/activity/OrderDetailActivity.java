/*
 * Shows one order's detail page. The car, buyer and amount fields come from a server lookup keyed
 * by the order id in the Intent, and the price text comes from a second Intent extra.
 * setContentView inflates the layout, reads both extras and queues getOrderDetail. Its callback
 * stores the result in morderDetail and fills the views through bindData. The cancel and finish
 * buttons both send OrderRefund with the current iOrderState, and the call-seller dialog dials the
 * number held in that same morderDetail. Each network callback returns early once isDestroy is
 * set.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.OrderDetail;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity {

	@Bind(R.id.img_usedCar_listViewItem_car)
	ImageView mCarImg;
	@Bind(R.id.txt_userName)
	TextView mUserName;
	@Bind(R.id.txt_usedCar_listViewItem_title)
	TextView mTitle;
	@Bind(R.id.txt_usedCar_listViewItem_mileage)
	TextView mMileage;
	@Bind(R.id.txt_phoneNumber)
	TextView mPhoneNumber;
	@Bind(R.id.tv_order_money_count)
	TextView mDepositRemark;
	@Bind(R.id.txt_usedCar_listViewItem_buyTime)
	TextView mBuyTime;
	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.btn_call_seller)
	Button btnCallSeller;
	@Bind(R.id.btn_cancle_order)
	Button btnCancleOrder;
	@Bind(R.id.ll_bottom_button)
	LinearLayout llBottom;
	@Bind(R.id.btn_finish)
	Button btnFinish;
	@Bind(R.id.tv_refund)
	TextView tvRefund;
	@Bind(R.id.txt_usedCar_listViewItem_price)
	TextView mPrice;
	@Bind(R.id.rlayout_userName)
	RelativeLayout mUserNameLayout;
	/**
	 * Stays null until the detail request returns ResultCode 1. The dialog, OrderRefund and
	 * bindData all read it directly.
	 */
	private OrderDetail morderDetail;
	private String mOrderId;
	/**
	 * Price string from the Intent, used only to build the price text. It is not taken from the
	 * server response.
	 */
	private String mOrderPrice;
	/**
	 * State sent with OrderRefund. It starts at "103", and the finish button switches it to "104"
	 * before its request. The refund callbacks branch on it.
	 */
	private String iOrderState="103";
	
	/**
	 * The extras are read before getOrderDetail runs because the request uses mOrderId. Views are
	 * filled only later, in the response callback.
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_order_detail);
		mOrderId = getIntent().getStringExtra("orderId");
		mOrderPrice = getIntent().getStringExtra("orderPrice");
		getOrderDetail();
	}

	@Override
	protected void getData() {
		tvHeaderTitle.setText(R.string.title_order_detail);
	}

	@Override
	protected void showContent() {

	}

	/**
	 * 事件处理
	 * 
	 * @param view
	 */
	@OnClick({ R.id.img_header_back,R.id.btn_call_seller,R.id.btn_cancle_order,R.id.btn_finish })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_header_back:
			finish();
			break;
		case R.id.btn_call_seller:
			// rightClick starts ACTION_DIAL, which opens the dialer with the number filled in but
			// does not place the call. leftClick dismisses the dialog, and singleClick and
			// middleClick do nothing.
			TipsCustomDialogUtils tSvKDialog=new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
				@Override
				public void singleClick() {
					
				}
				
				@Override
				public void rightClick() {
					Intent intent = new Intent(Intent.ACTION_DIAL)  ; 
					// The number is read again from morderDetail at tap time. It is the same value
					// shown as the dialog message.
					Uri data = Uri.parse("tel:" +morderDetail.getsContactWay());  ; 
					intent.setData(data);
					startActivity(intent);
				}
				
				@Override
				public void middleClick() {	
				}
				
				@Override
				public void leftClick() {
					dismissDialog();
				}
			};
			tSvKDialog.creatCustomDialog(context, "拨打电话", morderDetail.getsContactWay(), new String[] { "取消","确定" }, true, true);
			break;
		case R.id.btn_cancle_order:
			// The online check comes before the request. When offline, the button stays enabled
			// and only a toast is shown.
			if(Tools.checkIsOnLine(context)){
				OrderRefund();
				// Disabled right after the request is queued, so a second tap cannot send it
				// again. It stays disabled unless the request fails.
				btnCancleOrder.setEnabled(false);
				btnCancleOrder.setBackground(getResources().getDrawable(R.drawable.selector_btn_checked));
			}
			else{
				show("请检查网络");
			}
			break;
		case R.id.btn_finish:
			if(Tools.checkIsOnLine(context)){
				// Set before OrderRefund because that method reads the field while building the
				// request.
				iOrderState = "104";
				OrderRefund();
				// Works like the cancel button: disabled once the request is queued, and enabled
				// again only by the failure callback.
				btnFinish.setEnabled(false);
				btnFinish.setBackground(getResources().getDrawable(R.drawable.selector_btn_checked));
			}
			else{
				show("请检查网络");
			}
		
			break;
		default:
			break;
		}
	}

	/**
	 * 获取订单详情
	 */
	private void getOrderDetail() {
		// The lookup sends the id as sOrderId, while OrderRefund sends the same id as sId.
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("sOrderId", mOrderId);
		Call<Result<OrderDetail>> call = Http.getService().getOrderDetail(Http.getParams(condition));
		call.enqueue(new Callback<Result<OrderDetail>>() {

			@Override
			public void onResponse(Response<Result<OrderDetail>> response,
					Retrofit retrofit) {
				// A destroyed activity or a null response ends here so no view is touched. A null
				// body is skipped the same way below.
				if (isDestroy || response == null)
					return;
				Result<OrderDetail> result = response.body();
				if (null != result) {
					Log.i("FXT", "订单详情：" + result.toString());
					// Only code 1 fills the page. Codes 3 and 4 show a toast, and any other code
					// is dropped silently, leaving morderDetail unchanged.
					switch (result.ResultCode) {
					case 1:
						morderDetail=result.Item;
						bindData();
						break;
					case 3:
						show("请求失败");
						break;
					case 4:
						show("身份验证失败");
						break;
					default:
						break;
					}
				}
			}

			// A network failure leaves the page empty and shows a message.
			@Override
			public void onFailure(Throwable t) {
				if (isDestroy)
					return;
				show("请求失败");
			}
		});
	}
	/**
	 * 绑定数据
	 */
	protected void bindData() {
		// TextUtils.isEmpty also treats null as empty, so a null or empty path skips loadImage and
		// leaves mCarImg as the layout set it.
		if (!TextUtils.isEmpty(morderDetail.getsThumbPath())) {
			loadImage(mCarImg, morderDetail.getsThumbPath());
			}
		//显示退款申请部分
		if(morderDetail.getiPayState().equals("104")){
			// Only ever made visible here, when the pay state is "104". Nothing on this page hides
			// the refund text again.
			tvRefund.setVisibility(View.VISIBLE);
		}
		//显示底部操作按钮
		if(morderDetail.getiOrderState().equals("102")){
			// Made visible only when the order state is "102". Nothing here hides the bottom
			// buttons again.
			llBottom.setVisibility(View.VISIBLE);
		}
		mTitle.setText(morderDetail.getsName());
		mBuyTime.setText(morderDetail.getsCarBuyTime());
		mMileage.setText(morderDetail.getsMileage());
		//设置价格的字体大小
		Spannable priceSpan = new SpannableString("¥ " + mOrderPrice + " 万");
		priceSpan.setSpan(new RelativeSizeSpan(2.0f), 1,
				priceSpan.length() - 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mPrice.setText(priceSpan);
		mUserName.setText(morderDetail.getsBuyName());
		mPhoneNumber.setText(morderDetail.getsBuyTel());
		// Shows getdAmount, the same value OrderRefund sends as dRefundAmount.
		mDepositRemark.setText(morderDetail.getdAmount());
		
	}
	/**
	 * 订单退款申请
	 */
	private void OrderRefund(){
		// Reads mOrderId, iOrderState and morderDetail when called, so the detail must already be
		// loaded.
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("sId", mOrderId);
		condition.put("iOrderState", iOrderState);
		condition.put("dRefundAmount", morderDetail.getdAmount());
		Call<Result<String>> call = Http.getService().orderRefund(Http.getParams(condition));
		call.enqueue(new Callback<Result<String>>() {
			
			@Override
			public void onResponse(Response<Result<String>> response,
					Retrofit retrofit) {
				if (isDestroy || response == null)
					return;
				Result<String> result = response.body();
				if (null != result) {
					Log.i("FXT", "退款申请："+result.toString());
					switch (result.ResultCode) {
					case 1:
						// A state still at its initial "103" shows the refund-submitted text.
						// After the finish button has run, the completed-trade text is shown.
						if(iOrderState=="103")
						show("退款申请已提交");
						else{
							show("完成交易，已退定金");	
						}
						break;
					// A server error code only shows a toast. The button disabled in onClick stays
					// disabled, since only onFailure enables it again.
					case 3:
						show("请求失败");
						break;
					case 4:
						show("身份验证失败");
						break;
					default:
						break;
					}
				}
			}
			
			@Override
			public void onFailure(Throwable t) {
				if (isDestroy)
					return;
				show("请求失败");
				// The layout's colours come back with the button, as the disabled drawable is white
				// when enabled.
				if ("103".equals(iOrderState)) {
					btnCancleOrder.setEnabled(true);
					btnCancleOrder.setBackgroundColor(0xFF999999);
				} else {
					btnFinish.setEnabled(true);
					btnFinish.setBackgroundColor(0xFFFF7A00);
				}
			}
		});
	}
			
		
}
