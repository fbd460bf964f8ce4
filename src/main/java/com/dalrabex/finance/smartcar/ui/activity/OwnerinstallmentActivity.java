/*
 * Lets a car owner apply for an installment plan. initData reads the plan chosen earlier from the
 * intent and loads descriptive text from the server. onClick checks the name, phone and code
 * fields and sends requests. Getting an SMS code starts a countdown in mHandler: it re-sends
 * itself a message every second and keeps the button disabled until the count reaches zero or the
 * request fails. applyfor sends the form with the stored plan values and, on result code 1, hands
 * them to SuccessfulstagingActivity and closes. The SMS and voice callbacks check hasDestroied,
 * and onDestroy empties the handler queue, so late events leave the views alone.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.socialize.utils.Log;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Ownerinstall;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 车主分期申请界面
 */

public class OwnerinstallmentActivity extends BaseLoadActivity {

    @Bind(R.id.tv_Material)
    TextView tv_Material;
    @Bind(R.id.tv_Condition)
    TextView tv_Condition;
    @Bind(R.id.tv_express)
    TextView tv_express;
    @Bind(R.id.et_identowner)
    EditText et_identowner;
    @Bind(R.id.et_phoneowner)
    EditText phoneowner;
    @Bind(R.id.tv_header_title)
    TextView mTitle;
    @Bind(R.id.bt_immediate)//申请
            Button bt_immediate;
    @Bind(R.id.tv_call_code_gray_newui)
    TextView tvCallCodeGray;
    @Bind(R.id.tv_call_code_newui)
    TextView tvCallCode;
    /**
     * initView fetches this button by id; the countdown changes its text, background and
     * clickability.
     */
    private Button btnGetVerifyKey;
    @Bind(R.id.ed_nameow)
    EditText ed_nameow;
    /**
     * The what value the countdown handler reacts to; any other message is ignored.
     */
    protected static final int MSGCODE = 1001;
    /**
     * Seconds left in the countdown. It is decremented before each display, so the first tick
     * shows 59, and releaseVerifyButton resets it to 60.
     */
    private int mimute = 60;

    /**
     * These plan values are read in initData and passed on unchanged, both in the request and to
     * the next screen.
     */
    private int installmentType;//分期类型
    private int pickPeriod;
    /**
     * Kept as the intent's text. applyfor parses and scales it for the request but forwards this
     * raw string.
     */
    private String insAmount;
    private double monthRepayment;
    private String name;
    private String phone;

    @Override
    protected int getContentView() {
        return R.layout.activity_owner_installment;
    }

    @Override
    protected void initView() {
        btnGetVerifyKey = (Button) findViewById(R.id.bt_get_verify_keyowner);

        // The translucent, tinted status bar is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
            tintManager.setTintColor(Color.parseColor("#E96E06"));
        }
    }


    //接口申请接受值
    @Override
    protected void initData() {
        mTitle.setText("申请分期");

        Intent intent = getIntent();
        // Missing int or double extras default to 0. A missing dInsAmount leaves insAmount null.
        installmentType = intent.getIntExtra("InstallmentType", 0);//分期类型
        pickPeriod = intent.getIntExtra("pickPeriod", 0);//分期期数
        insAmount = intent.getStringExtra("dInsAmount");//分期金额
        monthRepayment = intent.getDoubleExtra("dMonthRepayment", 0);//每月还款
        Log.i("LYH" + insAmount, "LYH");
        // Fills the condition, material and experience text views from the server.
        ownerinsta();
    }

    @Override
    protected void failRefresh() {

    }

    @OnClick({R.id.bt_get_verify_keyowner, R.id.img_header_back, R.id.bt_immediate, R.id.tv_call_code_newui})
    public void onClick(View view) {
        switch (view.getId()) {

            // Hides the voice link, shows a hint, then requests a voice code for whatever is in
            // the phone field. Unlike the SMS path, no network or number check comes first.
            case R.id.tv_call_code_newui:
                tvCallCode.setVisibility(View.GONE);
                tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                try {
                    getVoiceVerifyKey();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.bt_get_verify_keyowner://验证码
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                String strphoneowner = phoneowner.getText().toString().trim();
                // Checks run in this order: network, empty phone, phone format. Only a number that
                // passes Tools.isPhone starts the countdown and the SMS request.
                if (Tools.checkIsOnLine(context)) {
                    if (strphoneowner.length() == 0) {
                        ToastUtil.show(context, "请输入手机号");
                        phoneowner.setText("");
                        phoneowner.requestFocus();
                    } else if (!Tools.isPhone(strphoneowner)) {
                        ToastUtil.show(context, "请输入正确的手机号");
                        phoneowner.requestFocus();
                    } else {
                        phoneowner.setEnabled(true);
                        // The countdown starts before the request. The button is released early
                        // if the request fails.
                        mHandler.sendEmptyMessage(MSGCODE);
                        try {
                            getVerifyKey();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtil.show(this, "请检查网络");
                }
                break;
            case R.id.bt_immediate://立即申请


                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm1 != null) {
                    imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                String strPhoneNum = phoneowner.getText().toString().trim();
                String strSmsCode = et_identowner.getText().toString().trim();
                String strnameow = ed_nameow.getText().toString().trim();
                // The first failing check, in the order name, phone, phone format, code, shows a
                // message and moves focus to that field. Only when all pass is applyfor called.
                // The format check here uses Tools.isPhoneExceptInner with a fixed range instead
                // of Tools.isPhone, so the two buttons accept numbers by different rules.
                if (Tools.checkIsOnLine(context)) {

                    if (strnameow.length() == 0) {
                        show("请输入姓名");
                        ed_nameow.setText("");
                        ed_nameow.requestFocus();

                    } else if (strPhoneNum.length() == 0) {
                        show("请输入手机号");
                        phoneowner.setText("");
                        phoneowner.requestFocus();

                    } else if (!Tools.isPhoneExceptInner(strPhoneNum, 870000000, 870009999)) {
                        show("请输入正确的手机号");
                        phoneowner.requestFocus();

                    } else if (strSmsCode.length() == 0) {
                        show("请输入短信验证码");
                        et_identowner.setText("");
                        et_identowner.requestFocus();

                    } else {
                        //输入框是否能输入
                        phoneowner.setEnabled(true);
                        et_identowner.setEnabled(true);
                        ed_nameow.setEnabled(true);
                        applyfor();


                    }
                } else {
                    ToastUtil.show(this, "请检查网络");
                }
                break;
            case R.id.img_header_back:
                finish();
                break;
        }
    }

    //获取验证码runnable
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick decrements mimute, grays and disables the button and shows the count. At 0
            // the button is released; otherwise a runnable re-sends MSGCODE after 1000 ms.
            // Starting from 60, ticks run from 59 down to 0, about 59 seconds.
            if (msg.what == MSGCODE) {
                mimute--;
                btnGetVerifyKey.setClickable(false);
                btnGetVerifyKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button_gray));
                btnGetVerifyKey.setText("重新获取(" + mimute + ")");
                if (mimute == 0) {
                    releaseVerifyButton();
                } else {
                    // The next tick is a posted runnable, so stopping the countdown needs
                    // removeCallbacksAndMessages(null), as onFailure and onDestroy do.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mHandler.sendEmptyMessage(MSGCODE);
                        }
                    }, 1000);
                }
            }
        }
    };

    /** Ends the countdown: the button can ask again, and the next countdown starts from 60. */
    private void releaseVerifyButton() {
        // Restores the normal drawable, label and clickability, so the countdown's end and a
        // failed request leave the button alike.
        btnGetVerifyKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button));
        btnGetVerifyKey.setText("获取验证码");
        btnGetVerifyKey.setClickable(true);
        mimute = 60;
    }

    //短信验证码接口
    private void getVerifyKey() throws JSONException {
        Map<String, Object> condition = new HashMap<>();
        // This request sends eType "4" and the voice request sends "1". The phone is sent
        // untrimmed, although onClick checked the trimmed text.
        condition.put("eType", "4");
        condition.put("sMobile", phoneowner.getText().toString());
        Log.i("LYH", "验证码" + condition.toString());
        Call<Result<String>> call = Http.getService().smsVerifyCode(Http.getParams(condition));
        call.enqueue(new retrofit.Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                // A reply that arrives after the activity is flagged destroyed is dropped before
                // any view is touched.
                if (hasDestroied) {
                    return;
                }
                // A null response or body ends the request with no message to the user.
                if (null == response) {
                    return;
                }
                Result<String> result = response.body();
                if (result != null) {
                    Log.i("FXT", "验证码" + result.toString());
                    // Code 1 reveals the voice-code link and its hint; any other code shows the
                    // server's message. The countdown keeps running either way.
                    switch (result.ResultCode) {
                        case 1:
                            tvCallCode.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setText("若没收到验证码，请尝试");
                            OwnerinstallmentActivity.this.show("获取成功");
                            break;
                        default:
                            OwnerinstallmentActivity.this.show(result.Message.getsContent());
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                if (hasDestroied) {
                    return;
                }
                // The queued tick is cleared before the release. Otherwise it would fire after
                // mimute is reset and restart the countdown from 59.
                mHandler.removeCallbacksAndMessages(null);
                releaseVerifyButton();
                OwnerinstallmentActivity.this.show("获取验证码失败，请重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop so no tick reaches the views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void ownerinsta() {
        Call<Result<Ownerinstall>> call = Http.getService().getStatistics(Http.getParams(null));
        call(call, new BaseLoadActivity.IBack<Ownerinstall>() {

            @Override
            void success(Result<Ownerinstall> result) {
                Log.i("zhensadiyiyun", "LYH" + result.Item);
                Ownerinstall item = result.Item;
                item.getiCount();
                String Condition = item.getsCondition();
                String Material = item.getsMaterial();
                String Experience = item.getsExperience();
                item.getsServiceCity();
                //替换
                String replaceExperience = Experience.replaceAll("Warp", "\n");
                String replaceCondition = Condition.replaceAll("Warp", "\n");
                String replaceMaterial = Material.replaceAll("Warp", "\n");
                //赋值
                tv_express.setText(replaceExperience.toString());
                tv_Condition.setText(replaceCondition.toString());
                tv_Material.setText(replaceMaterial.toString());


                Log.i("LYH" + Condition, "LYH");
                Log.i("LYH" + Material, "LYH");
                Log.i("LYH" + Experience, "LYH");


            }

            @Override
            public void fail() {

            }
        });
    }



    //车主申请分期
    private void applyfor() {
        Map<String, Object> params = new HashMap<>();
        name = ed_nameow.getText().toString();
        phone = phoneowner.getText().toString();

        // parseDouble throws if the dInsAmount extra was missing or not numeric text.
        Double d = Double.parseDouble(insAmount);
        //实际大小
        Double Loancal = d * 10000;
        params.put("dInsAmount", Loancal);//分期金额
        params.put("sName", name.trim());//名字
        params.put("sMobile", phone.trim());
        params.put("sVerifyCode", et_identowner.getText().toString().trim());
        params.put("iInstallmentType", installmentType);
        params.put("iStageNumber", pickPeriod);
        params.put("dMonthRepayment", monthRepayment);

        Call<Result<String>> call = Http.getService().getLoan_Apply(Http.getParams(params));
        call(call, new BaseLoadActivity.IBack<String>() {

            @Override
            void success(Result<String> result) {
                Log.i("LYH", result.toString() + "LYH");
                // On code 1 the next screen gets the incoming plan extras plus the entered name
                // and phone, and finish takes this activity off the back stack. Other codes only
                // show the server's message.
                switch (result.ResultCode) {
                    case 1:
                        //申请成功
                        show("申请成功");
                        Intent intent = new Intent();
                        intent.setClass(OwnerinstallmentActivity.this, SuccessfulstagingActivity.class);
                        intent.putExtra("InstallmentType", installmentType);
                        intent.putExtra("pickPeriod", pickPeriod);
                        intent.putExtra("dInsAmount", insAmount);
                        intent.putExtra("sMobile", phone);
                        intent.putExtra("sName", name);
                        intent.putExtra("dMonthRepayment", monthRepayment);
                        startActivity(intent);
                        show(result.Message.getsContent());
                        finish();
                        break;
                    default:
                        show(result.Message.getsContent());
                        break;
                }
            }

            @Override
            void fail() {

            }

            @Override
            void noDate() {

            }
        });
    }

    private void getVoiceVerifyKey() throws JSONException {
        Map<String, Object> condition = new HashMap<>();
        condition.put("eType", "1");
        // The number comes from the phone field the user typed into.
        condition.put("sMobile", phoneowner.getText().toString());
        Log.i("FXT", "语音验证码" + condition.toString());
        Call<Result<String>> call = Http.getService().voiceVerifyCode(Http.getParams(condition));
        call.enqueue(new retrofit.Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (hasDestroied) {
                    return;
                }
                // The same guards as the SMS callback: destroyed flag, then null response, then
                // null body.
                if (null == response) {
                    return;
                }
                Result<String> result = response.body();
                if (result != null) {
                    Log.i("FXT", "语音验证码" + result.toString());
                    // No countdown runs for voice codes, so either outcome only shows a message.
                    switch (result.ResultCode) {
                        case 1:
                            OwnerinstallmentActivity.this.show("获取语音验证码成功");
                            break;
                        default:
                            OwnerinstallmentActivity.this.show(result.Message.getsContent());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }
}
