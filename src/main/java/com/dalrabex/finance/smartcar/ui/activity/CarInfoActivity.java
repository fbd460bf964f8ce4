/*
 * Shows one car's details from a PeccancyCarInfo passed in the intent. Its rows lead to the
 * violation screen, an insurance web page or the edit screen. getData sets the header title and
 * fills the labels, so the views must already be bound when it runs. After an edit,
 * onActivityResult chains to the violation screen and finishes this activity once that screen
 * returns.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.util.SPUtil;

/**
 *我的车辆信息
 */
public class CarInfoActivity extends BaseActivity {

	@Bind(R.id.tv_car_safe_time)
	TextView tvCarSafeTime;
	@Bind(R.id.tv_car_brand)
	TextView tvCarBrand;
	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.rlayout_car_info)
	View rl_carintent;
	@Bind(R.id.tv_car_fine)
	TextView tvCarFine;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.tv_car_safe_city)
	TextView tvCarSafeCity;
	@Bind(R.id.tv_car_undeal)
	TextView tvCarUndeal;
	@Bind(R.id.tv_car_number)
	TextView tvCarNumber;
	@Bind(R.id.tv_car_mark)
	TextView tvCarMark;

	/**
	 * Taken from the "carInfo" extra and used by bindData and by every row's click.
	 */
	private PeccancyCarInfo carInfo;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_car_info);

	}
	@Override
	protected void getData() {
		tvHeaderTitle.setText(R.string.title_car_info);
		Intent intent = getIntent();
		carInfo = (PeccancyCarInfo) intent.getSerializableExtra("carInfo");
		bindData();
	}
	@Override
	protected void showContent() {

	}
	private void bindData() {
		tvCarNumber.setText(carInfo.getVehicleNum());
		// Brand and series are joined with no separator.
		tvCarBrand.setText(carInfo.getsBrandName()+carInfo.getsSeriesName());
		tvCarFine.setText(carInfo.getMoney());
		// Appending "" turns the value into a string so it is shown as text.
		tvCarMark.setText(carInfo.getScore()+"");
		tvCarUndeal.setText(carInfo.getUnprocessCount()+"");
		tvCarSafeCity.setText("行使城市  "+carInfo.getsUseCityName());
		tvCarSafeTime.setText("到期时间  "+carInfo.getsInsuranceDueDate());

	}


	/***************************************************************************
	 * 点击事件
	 */
	@OnClick({R.id.img_header_back, R.id.rlayout_car_info,R.id.rlayout_safe_time,R.id.iv_edit_info})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_header_back://退出
			finish();
			break;
		case R.id.rlayout_car_info: // 违章详情
			// Started without a request code, so its return never reaches onActivityResult.
			Intent carInfoIntent = new Intent(context, PeccancyActivity.class);
			carInfoIntent.putExtra("carInfo",carInfo);
			startActivity(carInfoIntent);
			break;
		case R.id.rlayout_safe_time://保险
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("title", "购买车险");
			// Adds user and car details as query parameters to the car's insurance URL.
			// insurDueDate takes the 5th and 6th characters of the due date when it has at least 6
			// characters, so an 8-character value gives its characters at index 4 and 5; a shorter
			// or null value gives "".
			intent.putExtra("url",carInfo.getsInsuranceUrl()+"&uid="+ SPUtil.getUseNo(context)
					+"&areaName="+carInfo.getsUseCityName()+"&hasPlateNo=1"
					+"&carOwner="+SPUtil.getRealName(context)+"&insurDueDate="+(carInfo.getsInsuranceDueDate()!=null&&carInfo.getsInsuranceDueDate().length()>=6?carInfo.getsInsuranceDueDate().substring(4,6):"")
					+"&mobile="+SPUtil.getPhone(context));
			startActivity(intent);
			break;
		case R.id.iv_edit_info://编辑按钮
			// This branch alone checks carInfo before using it.
			if (carInfo!=null){
				Intent intentEdit = new Intent(context, AddCarActivity.class);
				intentEdit.setAction("edit");
				intentEdit.putExtra("_peccancyCarInfo", carInfo);
				// Request code 35 is matched in onActivityResult.
				startActivityForResult(intentEdit, 35);
			}
			break;
		default:
			break;
		}
	}



	/***************************************************************************
	 * 处理页面返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 35 with result 82 opens PeccancyActivity for result 136. When 136 returns, with any
		// result code, this screen sets 131 and finishes. Other request codes are ignored.
		switch (requestCode){
			case 35:
				if (resultCode==82){
					Intent intent = new Intent(context, PeccancyActivity.class);
					intent.setAction("seePeccancyFromMyCar");
					startActivityForResult(intent, 136);
				}
				break;
			case 136:
				setResult(131);
				finish();
				break;
		}
	}

}
