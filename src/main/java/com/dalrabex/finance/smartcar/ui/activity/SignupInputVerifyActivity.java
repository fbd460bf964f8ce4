/*
 * Second signup screen: it shows the phone number passed in the Input_phone_str extra, requests an
 * SMS or voice code for that number, and sends the typed code to the register service before
 * opening SignupInputPwActivity. Requesting an SMS code starts a countdown on mHandler that locks
 * the get-code button, while the request's callback sets isGetCode. The sign-up click only calls
 * the register request once that flag is true. All three requests run through Retrofit enqueue,
 * and their callbacks return early once isDestroy is set, so no views are touched after teardown.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 输入验证码
 */
public class SignupInputVerifyActivity extends BaseActivity {


    @Bind(R.id.tv_call_code_gray_newui)
    TextView tvCallCodeGray; //灰色的提示语

    @Bind(R.id.tv_signup_verify_phone_value)
    TextView tvPhoneValues;

    @Bind(R.id.et_verify_key_newui)
    EditText edtVerifyKey;

    /**
     * Not bound by annotation: it is fetched with findViewById in setContentView, after the layout
     * is set, while its clicks still arrive through onClick.
     */
    private Button btnGetVerifyKey;

    private String strPhoneNum;

    /**
     * Seconds left on the countdown; it is reset to 60 when it reaches zero, so the next request
     * starts a fresh cycle.
     */
    private int mimute = 60;

    private String strSmsCode;

    /**
     * Message what value that drives the countdown in mHandler.
     */
    protected static final int MSGCODE = 1001;

    @Bind(R.id.tv_signup_verify_phone_value_hint)
    TextView tvPhoneValueHint;

    private Intent intent;

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @Bind(R.id.tv_call_code_newui)
    TextView tvCallCode;

    /**
     * Holds the server's message text from a failed SMS code request.
     */
    private String messages;

    private String strSmsCodeResult;



    /**
     * Only the SMS-code success path sets this true and any other SMS result code sets it false;
     * the voice-code request leaves it unchanged.
     */
    private boolean isGetCode = false; //判断是否成功获取了验证码

    /**
     * Also, on KitKat and later, makes the status bar translucent and gives it a solid tint
     * through SystemBarTintManager.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_signup_input_verify);
        btnGetVerifyKey = (Button) findViewById(R.id.bt_get_verify_key_newui);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tinTManager = new SystemBarTintManager(this);
            tinTManager.setStatusBarTintEnabled(true);
            tinTManager.setStatusBarTintResource(R.color.color_translucent_bar);
            tinTManager.setTintColor(Color.parseColor("#E96E06"));
        }
    }

    /**
     * Fills the header title and phone text, so the bound views must already be set when this
     * runs.
     */
    @Override
    protected void getData() {

        Intent intent = getIntent();
        strPhoneNum = intent.getStringExtra("Input_phone_str");
        tvHeaderTitle.setText(R.string.title_signup);
        tvPhoneValues.setText(strPhoneNum);

    }

    @Override
    protected void showContent() {

    }


    /**
     * One handler for all four clickable ids, wired through the binder; each case is picked by the
     * clicked view's id.
     */
    @OnClick({R.id.tv_call_code_newui, R.id.bt_signup_now_verify_newui, R.id.img_header_back, R.id.bt_get_verify_key_newui})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_call_code_newui: //获取语音验证码
                // Hides the voice-code link so it can't be tapped again until a later successful
                // SMS request shows it.
                tvCallCode.setVisibility(View.GONE);
                tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                try {
                    getVoiceVerifyKey();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.bt_get_verify_key_newui: //获取验证码

                //先收下键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getSystemService may return null, so the keyboard is hidden only when a manager
                // exists.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                //获取验证码操作
                strPhoneNum = getIntent().getStringExtra("Input_phone_str");

                // The countdown and the request start only when online; offline, a toast appears
                // and the phone number and its hint are hidden instead.
                if (Tools.checkIsOnLine(context)) {
                    //走定时器
                    mHandler.sendEmptyMessage(MSGCODE);

                    try {
                        getVerifyKey();  //网络请求
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    tvPhoneValues.setVisibility(View.VISIBLE);
                    tvPhoneValueHint.setVisibility(View.VISIBLE);

                } else {
                    ToastUtil.show(this, "请检查网络");
                    tvPhoneValues.setVisibility(View.INVISIBLE);
                    tvPhoneValueHint.setVisibility(View.INVISIBLE);
                }


                break;
            case R.id.bt_signup_now_verify_newui: //立即注册按钮

                //先收下键盘
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm2 != null) {
                    imm2.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                //注册操作
                strSmsCode = edtVerifyKey.getText().toString().trim();

                if (Tools.checkIsOnLine(context)) {

                    // An empty code clears the field and refocuses it; a code typed before any
                    // successful SMS request is rejected as wrong without contacting the server.
                    if (strSmsCode.length() != 0) {

                        if (isGetCode) {
                            isLoadGetVerify();
                        } else {
                            show("验证码有误");
                        }
                    } else {
                        show("请输入短信验证码");
                        edtVerifyKey.setText("");
                        edtVerifyKey.requestFocus();
                    }
                } else {
                    ToastUtil.show(this, "请检查网络");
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
     * 获取验证码按钮的倒计时
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSGCODE) {

                // Each pass decrements first, then reschedules itself one second later: from 60
                // the button shows 59 down to 1, and on the pass that reaches 0 it is restored and
                // re-enabled, about 59 seconds after the tap.
                mimute--;

                // Making the button unclickable is what keeps a second tap from starting a
                // parallel countdown.
                btnGetVerifyKey.setClickable(false);
                btnGetVerifyKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button_gray));
                btnGetVerifyKey.setText("重新获取(" + mimute + ")");

                if (mimute == 0) {
                    //定时器走完
                    btnGetVerifyKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button));
                    btnGetVerifyKey.setText("获取验证码");
                    btnGetVerifyKey.setClickable(true);
                    mimute = 60;
                } else {

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(MSGCODE);
                        }
                    }, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops the pending countdown messages and runnables so none fire against views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * 获取验证码网络请求
     *
     * @throws JSONException
     */
    private void getVerifyKey() throws JSONException {

        // Request parameters are eType 1 and the mobile number, read again from the intent extra
        // rather than from strPhoneNum.
        Map<String, Object> unp = new HashMap<>();

        unp.put("eType", "1"); //登录注册类型

        String strUserMobile = getIntent().getStringExtra("Input_phone_str");
        unp.put("sMobile", strUserMobile);

        Log.i("FXT", "验证码" + unp.toString());

        Call<Result<String>> call = Http.getService().smsVerifyCode(Http.getParams(unp));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {

                // Skips the update if the screen is gone or no response arrived; a null body is
                // ignored as well.
                if (isDestroy || response == null) {
                    return;
                }
                Result<String> result = response.body();
                if (result != null) {

                    Log.i("FXT", "验证码" + result.toString());

                    switch (result.ResultCode) {

                        // Success shows the voice-code link and its gray hint, and sets isGetCode
                        // so sign-up may proceed.
                        case 1:    // 成功
                            tvCallCode.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setText("若没收到验证码，请尝试");
                            show("获取成功");
                            tvPhoneValues.setVisibility(View.VISIBLE);
                            tvPhoneValueHint.setVisibility(View.VISIBLE);
                            isGetCode = true;
                            strSmsCodeResult = result.toString();

                            break;

                        // Any other code clears isGetCode and shows the server's message text.
                        default:

                            isGetCode = false;
                            MessageInfo messageInfo = result.Message;
                            messages = messageInfo.getsContent();

                            show(messageInfo.getsContent());
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }


    /**
     * 获取语音验证码
     */
    private void getVoiceVerifyKey() throws JSONException {
        Map<String, Object> unp = new HashMap<>();

        unp.put("eType", "1"); //登录注册类型

        String strUserMobile = getIntent().getStringExtra("Input_phone_str");
        unp.put("sMobile", strUserMobile);

        Log.i("FXT", "语音验证码" + unp.toString());

        final Call<Result<String>> call = Http.getService().voiceVerifyCode(Http.getParams(unp));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {

                if (isDestroy || response == null) {
                    return;
                }

                Result<String> result = response.body();

                if (result != null) {

                    Log.i("FXT", "语音验证码" + result.toString());

                    // The voice result only shows a message; it does not touch isGetCode or the
                    // countdown.
                    switch (result.ResultCode) {
                        case 1:
                            show("获取语音验证码成功");
                            break;
                        default:
                            MessageInfo messageInfo = result.Message;
                            show(messageInfo.getsContent());
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    /**
     * 立即注册时核对验证码的网络请求
     */
    private void isLoadGetVerify() {

        Map<String, Object> unp = new HashMap<>();

        // iOp 2 selects the register operation, and sPwd is sent as an empty string at this step.
        unp.put("iOp", "2");//iOp 注册操作码

        String strUserMobile_r = getIntent().getStringExtra("Input_phone_str");
        unp.put("sMobile", strUserMobile_r);
        unp.put("sVerifyCode", strSmsCode);

        unp.put("sPwd", "");   //sPwd 登录或注册密码


        Call<Result<String>> call = Http.getService().register(Http.getParams(unp));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {

                if (isDestroy || response == null) {
                    return;
                }
                Result<String> result = response.body();
                if (result != null) {

                    Log.i("FXT", "验证码" + result.toString());
                    switch (result.ResultCode) {

                        // On success the phone number and the entered code are handed to
                        // SignupInputPwActivity under the keys Input_phone_strS and
                        // Input_verify_str. This screen then finishes, so back does not return to
                        // it.
                        case 1:
                            strPhoneNum = getIntent().getStringExtra("Input_phone_str");
                            intent = new Intent(SignupInputVerifyActivity.this, SignupInputPwActivity.class);
                            intent.putExtra("Input_phone_strS", strPhoneNum);
                            intent.putExtra("Input_verify_str", strSmsCode);
                            startActivity(intent);

                            finish();
                            break;

                        // Any code other than 1 is reported as a wrong code, whatever message the
                        // server sent.
                        default:
                            show("验证码有误");
                            break;
                    }
                }

            }

            // Unlike the two code requests, a failed register call tells the user to check the
            // network.
            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) {
                    return;
                }
                show("请检查网络");
            }
        });

    }

}
