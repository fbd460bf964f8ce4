/*
 * Runs the verification step of a password reset: it shows the phone number passed in the intent,
 * asks the server to send a code by SMS or voice call, and checks the code the user types before
 * opening ForgetPwNewPwActivity. All clicks arrive at onClick, which starts the network calls.
 * Their Retrofit callbacks update the views and the isGetCode flag, and submission goes to the
 * server only after an SMS request has returned success. A Handler drives a 60-second countdown on
 * the request button by re-posting one message per second, and each response callback and queued
 * tick checks isDestroy first.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Context;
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

public class ForgetPwVerifyActivity extends BaseActivity {
    /**
     * The what value of countdown messages; the handler ignores any other value.
     */
    protected static final int MSGCODE = 1001;
    @Bind(R.id.et_verify_key_newui)
    EditText edtVerifyKey;

    @Bind(R.id.tv_signup_verify_phone_value)
    TextView tvPhoneValues;

    @Bind(R.id.tv_signup_verify_phone_value_hint)
    TextView tvPhoneValueHint;

    @Bind(R.id.tv_call_code_newui)
    TextView tvCallCode;

    @Bind(R.id.tv_call_code_gray_newui)
    TextView tvCallCodeGray;

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    /**
     * Not bound like the fields above but looked up by hand in setContentView, so it is null until
     * that method has run.
     */
    private Button btnGetVerifyKey;
    private String strSmsCode;
    private String strSmsCodeResult;
    private String strPhoneNum;
    /**
     * True only after the latest SMS request answered with ResultCode 1; any other code sets it
     * back to false. The voice request never changes it, and the submit button refuses to verify
     * while it is false.
     */
    private boolean isGetCode = false;
    /**
     * Seconds left in the resend countdown. It is decremented before display, so the first tick
     * shows 59, and it is reset to 60 when it reaches 0.
     */
    private int mimute = 60;
    private Intent intent;
    private String messages;

    /**
     * Each MSGCODE message decrements the counter, greys and disables the button and shows the
     * remaining seconds, then schedules the next message one second later. When the count reaches
     * 0 the button is re-enabled instead and the counter restored. Starting from 60 that is 60
     * messages, the last about 59 seconds after the first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSGCODE:
                    mimute--;
                    btnGetVerifyKey.setClickable(false);
                    btnGetVerifyKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button_gray));
                    btnGetVerifyKey.setText("重新获取(" + mimute + ")");
                    if (mimute == 0) {
                        btnGetVerifyKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button));
                        btnGetVerifyKey.setText("获取验证码");
                        btnGetVerifyKey.setClickable(true);
                        mimute = 60;
                    } else {
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // Skips the next tick once isDestroy is set, which ends the chain
                                // after the activity is torn down.
                                if (!isDestroy) {
                                    mHandler.sendEmptyMessage(MSGCODE);
                                }
                            }
                        }, 1000);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_signup_input_verify);
        btnGetVerifyKey = (Button) findViewById(R.id.bt_get_verify_key_newui);
        // The translucent status bar and its tint are applied only on API 19 or later; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
            tintManager.setTintColor(Color.parseColor("#E96E06"));
        }
    }

    @Override
    protected void getData() {
        // The number comes from the Input_phone_str extra. If that extra is absent, the label gets
        // null and later requests put null under sMobile.
        strPhoneNum = getIntent().getStringExtra("Input_phone_str");

        tvHeaderTitle.setText(R.string.login_forget_password);
        tvPhoneValues.setText(strPhoneNum);
    }

    @Override
    protected void showContent() {


    }

    /**
     * One handler for all four clickable views, reached through the listeners attached at bind
     * time; it branches on the view id.
     */
    @OnClick({R.id.tv_call_code_newui, R.id.bt_get_verify_key_newui, R.id.bt_signup_now_verify_newui, R.id.img_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call_code_newui: {
                // Hides the call-for-code link and reuses the grey text to tell the user to listen
                // for a call that reads out the code.
                tvCallCode.setVisibility(View.GONE);
                tvCallCodeGray.setText("请注意接听来电给您播报的验证码");
                try {
                    getVoiceVerifyKey();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.bt_get_verify_key_newui: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                strPhoneNum = getIntent().getStringExtra("Input_phone_str");
                if (Tools.checkIsOnLine(context)) {  //网络判断
                    // The countdown starts as soon as the request is sent, before any reply, so
                    // the button stays locked for 60 seconds whatever the server answers.
                    mHandler.sendEmptyMessage(MSGCODE);
                    try {
                        getVerifyKey();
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
            }
            case R.id.bt_signup_now_verify_newui: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                strSmsCode = edtVerifyKey.getText().toString().trim();
                if (Tools.checkIsOnLine(context)) {
                    // An empty or whitespace-only entry is rejected locally. A non-empty entry is
                    // sent only if an SMS code request has succeeded since the last failed one.
                    if (strSmsCode.length() == 0) {
                        show("请输入短信验证码");
                        edtVerifyKey.setText("");
                        edtVerifyKey.requestFocus();
                    } else {
                        if (isGetCode) {
                            isLoadGetVerify();  //验证
                        } else {
                            show("验证码有误");
                        }
                    }
                } else {
                    ToastUtil.show(this, "请检查网络");
                }
                break;
            }

            case R.id.img_header_back:
                finish();
                break;
            default:
        }
    }

    /**
     * Checks the entered code with the server through findPassword, sending iOp 1 and empty
     * password fields. With ResultCode 1 it opens ForgetPwNewPwActivity, passing the phone under
     * Input_phone_strS and the code under Input_verify_str, then finishes this screen. Any other
     * code shows a wrong-code toast, while a null body or a failed call shows nothing.
     */
    private void isLoadGetVerify() {
        Map<String, Object> condition = new HashMap<>();
        condition.put("iOp", "1");
        condition.put("sMobile", getIntent().getStringExtra("Input_phone_str"));
        condition.put("sVerifyCode", strSmsCode);
        condition.put("sPwd", "");
        condition.put("sRePwd", "");
        Call<Result<String>> call = Http.getService().findPassword(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                // Drops replies that arrive after destruction, so no view of a finished activity
                // is touched.
                if (isDestroy || response == null) {
                    return;
                }
                Result<String> re = response.body();
                if (re != null) {
                    Log.i("FXT", "验证码" + re.toString());
                    switch (re.ResultCode) {
                        case 1:
                            strPhoneNum = getIntent().getStringExtra("Input_phone_str");
                            intent = new Intent(ForgetPwVerifyActivity.this, ForgetPwNewPwActivity.class);
                            intent.putExtra("Input_phone_strS", strPhoneNum);
                            intent.putExtra("Input_verify_str", strSmsCode);
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            show("验证码有误");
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
     * Asks the server to send an SMS code to the phone, with eType 2. Success reveals the
     * voice-call link and the phone labels, sets isGetCode and keeps the returned Item. Any other
     * code clears isGetCode and shows the server's message text.
     */
    private void getVerifyKey() throws JSONException {
        Map<String, Object> condition = new HashMap<>();
        condition.put("eType", "2");
        condition.put("sMobile", getIntent().getStringExtra("Input_phone_str"));
        Log.i("FXT", "验证码" + condition.toString());
        Call<Result<String>> call = Http.getService().smsVerifyCode(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (isDestroy || response == null) {
                    return;
                }
                Result<String> re = response.body();
                if (re != null) {
                    Log.i("FXT", "验证码" + re.toString());
                    switch (re.ResultCode) {
                        case 1:
                            tvCallCode.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setVisibility(View.VISIBLE);
                            tvCallCodeGray.setText("若没收到验证码，请尝试");
                            show("获取成功");
                            tvPhoneValues.setVisibility(View.VISIBLE);
                            tvPhoneValueHint.setVisibility(View.VISIBLE);
                            isGetCode = true;
                            strSmsCodeResult = re.Item;
                            break;
                        default:
                            isGetCode = false;
                            MessageInfo content = re.Message;
                            messages = content.getsContent();
                            show(content.getsContent());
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
     * Same request shape as getVerifyKey but asks for a voice call. It only shows a toast and
     * leaves isGetCode, the countdown and the labels unchanged, so an SMS request must still
     * succeed before the code can be submitted.
     */
    private void getVoiceVerifyKey() throws JSONException {
        Map<String, Object> condition = new HashMap<>();
        condition.put("eType", "2");
        condition.put("sMobile", getIntent().getStringExtra("Input_phone_str"));
        Log.i("FXT", "语音验证码" + condition.toString());
        Call<Result<String>> call = Http.getService().voiceVerifyCode(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (isDestroy || response == null) {
                    return;
                }
                Result<String> re = response.body();
                if (re != null) {
                    Log.i("FXT", "语音验证码" + re.toString());
                    switch (re.ResultCode) {
                        case 1:
                            show("获取语音验证码成功");
                            break;
                        default:
                            MessageInfo content = re.Message;
                            show(content.getsContent());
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
