/*
 * Screen for entering a new car or changing an existing one. getData fills the form from an
 * optional PeccancyCarInfo extra. When the intent action is "edit", it also asks the server for
 * the car's details to restore ids the form does not show. Taps go to onClick, which opens pickers
 * for the plate prefix, brand and city through startActivityForResult, shows a date wheel for the
 * insurance due date, or validates and saves. onActivityResult and the date dialog store picked
 * values in fields that saveCar later sends together in one request map.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.utils.Log;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.model.Vehicledetail;
import com.dalrabex.finance.smartcar.ui.dialog.MyAlertDialog;
import com.dalrabex.finance.smartcar.util.InputLowerToUpper;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.wheelview.ScreenInfo;
import com.dalrabex.finance.smartcar.view.wheelview.WheelMain;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;

/**添加车辆的页面
 */

@SuppressLint("DefaultLocale")
public class AddCarActivity extends BaseActivity {

	@Bind(R.id.edit_add_car_licence)
	EditText mLicence;
	@Bind(R.id.edit_car_frame)
	EditText mCarFrame;
	@Bind(R.id.txt_add_car_licencePre)
	TextView mLicencePre;
	@Bind(R.id.tv_header_title)
	TextView mTitle;
	/** 车牌前部分 **/
	private String prefix;
	@Bind(R.id.tv_add_car_brand)
	TextView tvCarBrand;
	@Bind(R.id.edit_city)
	TextView tvCity;
	@Bind(R.id.edit_engine_code)
	EditText mEngineNo;
	@Bind(R.id.edit_safe_time)
	TextView tvTime;
	private String sBrandName;
	private String sSeriesName;
	private String sStyleName;
	private String cityName;

	private InputLowerToUpper inputLowerToUpper;
	/**
	 * Sent as uId in both requests. It stays empty for a new car and is filled from the intent
	 * extra or the detail response when editing.
	 */
	private String carId = "";

	private String sBrandId = "";
	/**
	 * Has no initial value, so a car saved without picking a series sends null for sSeriesId.
	 */
	private String sSeriesId;
	/**
	 * iCtiyId is the use city and is replaced by the city picker; lCityId is set only from the
	 * detail response, so a new car sends 0.
	 */
	private int iCtiyId = 0;
	private String sInsuranceDueDate = "";
	private String vehicleNo = "";
	private long lCityId = 0;
	/**
	 * Hold the plate number from the extra split into its first character and the remainder.
	 */
	private CharSequence subSequence;
	private CharSequence subSequence2;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_add_car);
	}

	@Override
	protected void getData() {
		// One transformation object is shared by the three fields. A TransformationMethod changes
		// only the displayed text, not what getText returns, which is why checkToSave and saveCar
		// call toUpperCase themselves.
		inputLowerToUpper = new InputLowerToUpper();
		mLicence.setTransformationMethod(inputLowerToUpper);
		mEngineNo.setTransformationMethod(inputLowerToUpper);
		mCarFrame.setTransformationMethod(inputLowerToUpper);

		mTitle.setText("添加车辆");
		//判断是否是修改车辆信息
		PeccancyCarInfo _data = (PeccancyCarInfo) getIntent().getSerializableExtra("_peccancyCarInfo");
		if (_data != null){
			Log.i("FKH_ADD", _data.toString());
			mTitle.setText("修改车辆");
			String vehicleNum = _data.vehicleNum;
			 // vehicleNum must hold at least one character, since subSequence(0, 1) throws on an
			 // empty string; for example "A12345" puts "A" in mLicencePre and "12345" in mLicence.
			 subSequence = vehicleNum.subSequence(0, 1);
			 subSequence2 = vehicleNum.subSequence(1, vehicleNum.length());
			mLicencePre.setText(subSequence.toString());
			mLicence.setText(subSequence2.toString());
			carId = _data.CarId;
			if (!TextUtils.isEmpty(_data.getsBrandName())){
				tvCarBrand.setText(_data.getsBrandName() +
						(TextUtils.isEmpty(_data.getsSeriesName())?"":_data.getsSeriesName()));
			}else {
				tvCarBrand.setText("请选择");
			}
			tvCity.setText(TextUtils.isEmpty(_data.getsUseCityName())?"请选择":_data.getsUseCityName());
			String defaulData = _data.getsInsuranceDueDate();
			Log.i("lyh",defaulData+"");
			// A missing date and any date containing "1900" both leave the prompt text in place of
			// a date.
			if (TextUtils.isEmpty(defaulData)){
				tvTime.setText("请选择");
			}else if(defaulData.contains("1900")){
				tvTime.setText("请选择");
			}else{
				tvTime.setText(_data.getsInsuranceDueDate());
			}
			Log.i("lyh","lyh"+carId);
		}

		//判断是否是从我的车辆点击的编辑进去的
		if (getIntent().getAction() != null && getIntent().getAction().equals("edit")) {
			edit();
		}
	}

	@Override
	protected void showContent() {
		initPopWindow();
	}

	private void initPopWindow() {

	}

	@SuppressLint("InflateParams")
	@OnClick({ R.id.btn_save_and_inquiry,
			R.id.txt_add_car_licencePre,
			R.id.iv_engine_info,
			R.id.rlayout_brand,
			R.id.rlayout_city,
			R.id.rlayout_safe_time
			,R.id.img_header_back
	})
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

			// Request codes 22, 17 and 51 must match the cases in onActivityResult; changing one
			// here needs the same change there.
			case R.id.txt_add_car_licencePre:
				intent = new Intent();
				intent.setClass(context, AddvehicleActvity.class);
				startActivityForResult(intent, 22);
				break;
			case R.id.iv_engine_info:

				// The dialog is shown first and its window content is then replaced with the
				// custom layout; tapping the tip image is the handler that dismisses it.
				final AlertDialog dlg = new AlertDialog.Builder(this).create();
				dlg.show();
				Window window = dlg.getWindow();
				// 设置窗口的内容页面
				View localView = LayoutInflater.from(context).inflate(R.layout.dialog_car_num_info, null);
				window.setContentView(localView);
				ImageView ivTip = (ImageView) localView.findViewById(R.id.iv_car_num_tip);
				ivTip.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dlg.dismiss();
					}
				});
				break;
			case R.id.rlayout_brand:
				intent = new Intent(this, BrandActivity.class);
				intent.putExtra("formSellCar", true);
				startActivityForResult(intent, 17);
				break;
			case R.id.rlayout_city:
				intent = new Intent(this, CityActivity.class);
				intent.putExtra("sellCarChooseCity", false);
				startActivityForResult(intent, 51);
				break;
			case R.id.rlayout_safe_time:
				showchosedate(tvTime);
				break;
			case R.id.btn_save_and_inquiry:
				// Validation also builds vehicleNo, which saveCar reads, so checkToSave has to run
				// first.
				if (checkToSave()) {
					saveCar();
				}
				break;

			case R.id.img_header_back:
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * 检查信息的完整性,如果不完整弹出提示框
	 *
	 */
	private boolean checkToSave() {
		boolean result = false;
		// Joins the prefix text with the trimmed, upper-cased licence text; prefix "A" and input "
		// b123 " give "AB123", and IsVehiclenumber checks this combined string.
		vehicleNo = mLicencePre.getText().toString() + mLicence.getText().toString().trim().toUpperCase();
		// Checks run in order and only the first failure is shown. Emptiness is tested on the raw
		// text, so a licence made only of spaces passes here and is left to IsVehiclenumber.
		if (TextUtils.isEmpty(mLicence.getText())) {
			show("请输入车牌号码");
		} else if (!Tools.IsVehiclenumber(vehicleNo)) {
			show("请输入标准格式的 车牌号码");
		} else if (TextUtils.isEmpty(mEngineNo.getText()+"")){
			show("请输入发动机号");
		} else if (TextUtils.isEmpty(mCarFrame.getText()+"")){
			show("请输入车架号");
		}else {
			result = true;
		}
		return result;
	}

	/**
	 * 保存车辆信息接口
	 */
	private void saveCar() {
		// Anything not picked on this screen goes out with its initial value: an empty brand id
		// and due date, a null series id, and 0 for both city ids.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sCarNum", vehicleNo);
		map.put("sEngineno", mEngineNo.getText().toString().trim().toUpperCase());
		map.put("sFrameNo", mCarFrame.getText().toString().trim().toUpperCase());
		map.put("sOwner", SPUtil.getRealName(getApplicationContext()));
		map.put("sUserNo", SPUtil.getUseNo(getApplicationContext()));
		map.put("uId", carId);
		map.put("lCityId", lCityId);
		map.put("iUseCity", iCtiyId);
		map.put("sBrandId", sBrandId);
		map.put("sSeriesId", sSeriesId);
		map.put("sInsuranceDueDate", sInsuranceDueDate);
		Call<Result<String>> call_savequery = Http.getService().getSavequery(Http.getParams(map));
		call(call_savequery, new IBack<String>() {
			@Override
			void success(Result<String> response) {
				Log.i("H2",response.toString());
				// Result code 82 tells the calling screen the car was saved; fail and noDate leave
				// this screen open.
				setResult(82);
				finish();
			}

			@Override
			void fail() {}

			@Override
			void noDate() {

			}
		});
	}

	//车辆明细输入编辑框
	private void edit() {
		// The reply arrives later, and its success handler overwrites carId and the hidden ids.
		// Brand, city or date picks made before it arrives are therefore replaced by server
		// values, while the labels set from the extra are left as they are.
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("uId", carId);
		Call<Result<Vehicledetail>> call2 = Http.getService().getVehicledetail(Http.getParams(map2));

		call(call2, new IBack<Vehicledetail>() {
			@Override
			void success(Result<Vehicledetail> response) {
				Log.i("zhensadiyiyun", "车辆明细" + response.Item);
				Vehicledetail item = response.Item;
				String engineo = item.getsEngineno();
				mEngineNo.setText(engineo);
				String classno = item.getsClassno();
				mCarFrame.setText(classno);
				carId = item.getuId();
				// 车主城市id
				lCityId = item.getlCityid();
				// 使用城市
				iCtiyId = item.getiUseCityId();
				sBrandId = item.getsBrandId();
				sSeriesId = item.getsSeriesId();
				sInsuranceDueDate = item.gettInsuranceDueDate();
			}
			@Override
			public void fail() {

			}
		});
	}


	/**
	 * 回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 22:
				// Only result code 37 from the prefix picker is taken; any other result keeps the
				// current prefix.
				if (resultCode == 37) {
					prefix = data.getStringExtra("Prefix");
					mLicencePre.setText(prefix);
				}
				break;
			// 回调汽车品牌
			case 17:
				// Any result with data is accepted. The "model" extra supplies the series id and
				// name, while the "car" extra adds only a style name that is shown but not saved.
				// Parts are appended in order, so brand "X", series "Y" and style "Z" show "XYZ".
				if (data != null) {
					Brand brand = (Brand) data.getSerializableExtra("brand");
					Model car = (Model) data.getSerializableExtra("model");
					Model model = (Model) data.getSerializableExtra("car");
					StringBuilder textBuilder = new StringBuilder();
					if (!TextUtils.isEmpty(brand.getsName())) {
						sBrandId = brand.getsCarBrandId();// ID
						sBrandName = brand.getsName();
						textBuilder.append(sBrandName);
					}
					if (!TextUtils.isEmpty(car.getsName()) && !TextUtils.isEmpty(car.getId())) {
						sSeriesId = car.getId();// ID
						sSeriesName = car.getsName();
						textBuilder.append(sSeriesName);
					}
					if (!TextUtils.isEmpty(model.getsName()) && !TextUtils.isEmpty(model.getId())) {
						sStyleName = model.getsName();
						textBuilder.append(sStyleName);
					}
					if (textBuilder.toString() != null) {
						tvCarBrand.setText(textBuilder.toString());
					}
				}
				break;
			// 回调使用城市
			case 51:
				// Result code 0 is accepted, which is also the code a cancelled activity returns;
				// a null data intent then skips the update.
				if (resultCode == 0) {
					if (data != null) {
						City city = (City) data.getSerializableExtra("city");
						if (!TextUtils.isEmpty(city.getsCityName())) {
							cityName = city.getsCityName();
							tvCity.setText(cityName);
							// The city id is narrowed to int because it is sent as iUseCity.
							iCtiyId = (int) city.getiCityId();
						}
					}
				}
				break;
			default:break;
		}
	}

	/**
	 * 时间选择器
	 */
	@SuppressLint("InflateParams")
	private void showchosedate(final TextView tv) {
		final View view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(this);
		final WheelMain wheelMain = new WheelMain(view);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// These setters are called on the class, so the wheel range, from 2010 to at least ten
		// years past the current year, is shared by every WheelMain.
		WheelMain.setSTART_YEAR(2010);
		WheelMain.setEND_YEAR(Math.max(2020, year + (2020 - 2010)));

		wheelMain.screenheight =screenInfo.getHeight();
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		// Calendar.MONTH is zero-based and is passed as it is, so the wheel opens on today's date.
		wheelMain.initDateTimePicker(year, month, day);

		// 选择保险到期时间
		MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder().setView(view).setNegativeButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		myAlertDialog.setPositiveButton("保存", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the save button writes the due date, both into the field saveCar sends and
				// into the passed view; the cancel handler does nothing itself.
				sInsuranceDueDate = wheelMain.getTime();
				tv.setText(sInsuranceDueDate.toString());
			}
		});
		myAlertDialog.show();
	}

}
