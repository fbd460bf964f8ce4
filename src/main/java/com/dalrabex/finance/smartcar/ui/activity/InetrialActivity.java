/*
 * Online installment trial calculator: the user types a loan amount in units of ten thousand (3 to
 * 50 per the filter and prompts), picks a period from the rgStage rows, and the server returns the
 * monthly repayment shown in tv_trial. initData reads the intent extras, loads the header image,
 * fetches service statistics, requests an initial calculation, then installs the input filter, a
 * text watcher and the period row listeners. Edits and row clicks recalculate without leaving the
 * screen, while bt_imme recalculates with navigation, and its success handler opens
 * OwnerinstallmentActivity. Both network requests are skipped silently when there is no
 * connection.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.socialize.utils.Log;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.DAmount;
import com.dalrabex.finance.smartcar.model.Ownerinstall;
import com.dalrabex.finance.smartcar.util.InputFilterMinMax;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;

/**
 * @describe 在线试算
 */
public class InetrialActivity extends BaseLoadActivity {
	@Bind(R.id.img_header_back)
	ImageView img_header_back;//返回键
	@Bind(R.id.ll_1)
	LinearLayout ll_1;//车主信息
	@Bind(R.id.iv_ow)
	ImageView iv_ow;
	@Bind(R.id.city)
	TextView city;//服务城市
	@Bind(R.id.tv_number1)
	TextView tv_number1;//你可申请分期
	@Bind(R.id.tv_number2)
	ImageView tv_number2;//需填写金额边框
	@Bind(R.id.tv_number4)
	ImageView tv_number4;//分期时长边框
	@Bind(R.id.ll_5)
	LinearLayout ll_5;//点击计算按钮
	@Bind(R.id.tv_number6)
	ImageView tv_number6;//窗口背景
	@Bind(R.id.ll_4)
	LinearLayout ll_4;//分期时长；
	@Bind(R.id.rg_choose_stage)
	LinearLayout rgStage;//分期时长选项；
	@Bind(R.id.ed_number)
	EditText ed_number;//输入的数字；
	@Bind(R.id.ll_3)
	LinearLayout ll_3;//计算按钮背景；
	@Bind(R.id.tv_number8)
	ImageView tv_number8;//计算器图标；
	@Bind(R.id.tv_number)
	TextView tv_number;//月还款金额；
	@Bind(R.id.tv_trial)
	TextView tv_trial;//月还款金额分配数字；
	@Bind(R.id.tv_number7)
	TextView tv_number7;//当前利率
	@Bind(R.id.tv_limit)
	ImageView tv_limit;//显示最大最小值提示
	@Bind(R.id.tv_totalloan)
	TextView tv_totalloan;//总借款金额，分配数字；
	@Bind(R.id.tv_people)
	TextView tv_people;//服务人次，分配数字；
	@Bind(R.id.tv_header_title)
	TextView tv_header_title;//标题
	@Bind(R.id.bt_imme)
	Button mbt_imme;//点击申请按钮
	@Bind(R.id.ll_2)
	LinearLayout ll_2;
	/**
	 * Focused view captured on each click so the soft keyboard can be hidden from its window
	 * token.
	 */
	private View focus;
	/**
	 * Assigned near the end of initData and used only by click handlers, which run after it is
	 * set.
	 */
	private InputMethodManager imm;
	/**
	 * Raw text of ed_number, captured just before navigation and passed as dInsAmount, so it is in
	 * ten-thousands, not the multiplied amount.
	 */
	private String insAmount;
	/**
	 * Read from the "InstallmentType" extra (0 when absent) and forwarded unchanged to the next
	 * screen.
	 */
	private int installmentType;
	/**
	 * Period used until a row is clicked; a click replaces it with the number shown in that row.
	 */
	private int pickPeriod = 18;
	/**
	 * Overwritten by every successful calculation before it is displayed or forwarded as
	 * dMonthRepayment.
	 */
	private Double dAmount = 6305.56d; // 每月还款金额
	@Override
	protected int getContentView() {
		return R.layout.activity_line_trial;
	}
    //判断输入金额是否有效
	public boolean  checkedInput(boolean toNext){
		// Returns true only for non-empty input that is at least 3 when toNext is set; with toNext
		// false any non-empty text passes. For example "2" passes a row click but fails bt_imme.
		// Empty input prompts, clears the field, refocuses it and returns false.
		boolean bReturn=false;
		String numberInput = ed_number.getText().toString().trim();
		if (TextUtils.isEmpty(numberInput)) {
			show("请输入金额");
			ed_number.setText("");
			ed_number.requestFocus();
		} else if (Integer.valueOf(String.valueOf(numberInput))>=3||!toNext){
			bReturn=true;
		}
		return bReturn;
	}
	@SuppressLint("InlinedApi")
	@Override
	protected void initView() {
		// The translucent status bar flag exists from KitKat on; the tint manager then paints a
		// colored view behind the now transparent bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			 getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
			tintManager.setTintColor(Color.parseColor("#E96E06"));
		}
	}

	@Override
	protected void initData() {
		tv_header_title.setText("申请分期");
		Intent intent=getIntent();
		// Installment type and header image name come from the launching intent.
		installmentType=intent.getIntExtra("InstallmentType", 0);
		String bigimg=intent.getStringExtra("BigImg");
		loadImage(iv_ow, bigimg);
		Tools.handleImageViewForDestny(context, iv_ow);
		//服务人次，总借款金额;
		ownerinsta();
		//初始化时长
		calculation(pickPeriod,false);
		// Limits what can be typed using the same 3 to 50 bounds the prompts mention.
		ed_number.setFilters(new InputFilter[]{new InputFilterMinMax(context, 3d,50d,2,1)});
		ed_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every non-empty change recalculates with the current period and no navigation;
				// clearing the field resets the shown repayment to 0.
				if(!TextUtils.isEmpty(s)){
					calculation(pickPeriod,false);
				}else {
					tv_trial.setText("0");
					show("请输入3~50万的金额");
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Runs after the views are bound, since it walks rgStage's children.
		initChooseStageClick();
	}
   /*
   *分期时长选择处理
   * */
	private void initChooseStageClick() {
		// Each row is tagged with its index so one shared listener can tell which row was clicked.
		// Each row must be a LinearLayout whose child 0 is a TextView holding the period number
		// and child 1 an ImageView marker.
		for (int i = 0; i <rgStage.getChildCount(); i++) {
			Log.i("H2","checkId"+i);
			LinearLayout layout = (LinearLayout) rgStage.getChildAt(i);
			layout.setTag(i);
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					focus = getCurrentFocus();
					if(focus !=null){
						imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
					}
					// The tag set during setup is the clicked row's index.
					int checkId=(int)v.getTag();
					for (int i = 0; i < rgStage.getChildCount(); i++) {
						//获取每一个分期
						LinearLayout layout = (LinearLayout) rgStage.getChildAt(i);
						//获得第一个和第二个子布局；
						TextView tv = (TextView) layout.getChildAt(0);
						ImageView iv = (ImageView) layout.getChildAt(1);
						// The clicked row is enlarged, colored orange and marked, and its number
						// becomes pickPeriod; for example, text "24" gives 24. All other rows are
						// reset to gray, 14 sp and a hidden marker.
						if(i==checkId){
							tv.setTextColor(getResources().getColor(R.color.orange_app));
							tv.setTextSize(18);
							pickPeriod=Integer.valueOf(tv.getText().toString());
							iv.setVisibility(View.VISIBLE);
						}else {
							tv.setTextColor(getResources().getColor(R.color.gray));
							tv.setTextSize(14);
							iv.setVisibility(View.INVISIBLE);

						}
					}
					// checkedInput(false) needs only non-empty input, so any typed amount
					// recalculates and also refreshes the statistics.
					if(checkedInput(false)){
						calculation(pickPeriod,false);
						ownerinsta();
					}else {
						tv_trial.setText("0");
					}
				}
			});
		}

	}

	@Override
	protected void failRefresh() {

	}

	@OnClick({R.id.bt_imme,R.id.img_header_back})
	public void onClick(View v){
		focus = getCurrentFocus();
		if(focus !=null){
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
		// Both cases first hide the keyboard above; only bt_imme needs a valid amount.
		switch (v.getId()) {
			case R.id.bt_imme:
				// Passes only for amounts of at least 3; calculation with toNext true then opens
				// the next screen from its success handler.
				if (checkedInput(true)) {
					calculation(pickPeriod,true);
				}else {
					show("请输入3~50万的金额");
				}
				break;
			case R.id.img_header_back:
				finish();
				break;
			default:
				break;
		}
	}

	/*
		*  在线计算器
		*  @param  iPeriod分期数
		*/
	private void calculation(int iPeriod,final boolean toNext) {
		// Without a connection nothing is sent and the shown result stays as it was.
		if (NetUtil.isConnnected(context)){
            Map<String,Object> params=new HashMap<>();
			String number = ed_number.getText().toString().trim();
			Double d = Double.parseDouble(number);
			// The amount is entered in ten-thousands, so "12.5" becomes 125000.0 for dLoanAmount.
			Double Loancal=d*10000;
			params.put("dLoanAmount", Loancal);//分期金额（金额*10000）
			params.put("iLoanPerion", iPeriod);//分期时长
			Call<Result<DAmount>> call=Http.getService().getLoancalculation(Http.getParams(params));
			call(call, new IBack<DAmount>() {
				@Override
				void success(Result<DAmount> result) {
					Log.i("zhensadiyiyun", "计算结果"+result.Item);
					DAmount item=result.Item;
					// The server's monthly repayment replaces dAmount and is shown in tv_trial
					// before any navigation.
					dAmount=item.getdAmount();
					Log.i("LYHLYH"+dAmount+"");
					tv_trial.setText(dAmount.toString());
					// Navigation happens only for the bt_imme path, and connectivity is checked
					// again because the response arrives later.
					if(toNext&&NetUtil.isConnnected(context)){
						insAmount=ed_number.getText().toString();
						Intent intent=new Intent();
						intent.setClass(InetrialActivity.this, OwnerinstallmentActivity.class);
						intent.putExtra("InstallmentType", installmentType);
						intent.putExtra("pickPeriod", pickPeriod);
						intent.putExtra("dInsAmount", insAmount);
						intent.putExtra("dMonthRepayment", dAmount);//月还款额
						Log.i("LYH"+dAmount, "LYH");
						startActivity(intent);
					}

				}

				@Override
				public void fail() {

				}
			});
		}
	}

	private void ownerinsta() {
		if (NetUtil.isConnnected(context)){
			// The statistics request carries no parameters; it fills the total loan amount,
			// service city and service count.
			Call<Result<Ownerinstall>> call=Http.getService().getStatistics(Http.getParams(null));
			call(call, new IBack<Ownerinstall>() {

				@Override
				public void fail() {

				}

				@Override
				void success(Result<Ownerinstall> result) {
					Log.i("lyh", "LYH"+result.Item);
					Ownerinstall item=result.Item;
					String mount = item.getdAmount();

					int Count = item.getiCount();
					String City = item.getsServiceCity();
					// The amount is shown with a ￥ prefix and the count with 人 appended, for
					// example 1200 becomes "1200人".
					tv_totalloan.setText("￥"+mount);//总借款金额
					city.setText(City.toString());
					tv_people.setText(Count+"人");//服务人次
					// Occurrences of "Warp" in the experience text are turned into line breaks,
					// and the result is only logged.
					String replaceExperience = item
							.getsExperience().replaceAll("Warp", "\n");
					Log.i("lyh", replaceExperience);
				}
			});
		}

	}

}
