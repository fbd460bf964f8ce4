/*
 * Drives the first step of password recovery: it checks a phone number, asks the server to text a
 * verification code, then checks that code. A tap on the get-code button validates the phone and
 * calls getVerifyKey. When the server accepts, mHandler runs a countdown on that button through
 * the shared mimute field. A tap on next calls checkVerifyKey, which on success opens
 * ForgetResetActivity with the phone number and closes this screen. Both requests go through
 * Http.getService() with parameters packed by Http.getParams. Their callbacks do nothing once
 * isDestroy is set.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {
    @Bind(R.id.et_message_key)
    EditText edtMessageKey;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.bt_forget_next)
    Button btnForgetNext;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.et_phone_num)
    EditText edtPhoneNum;

    /**
     * Holds the trimmed text read at each click; the requests themselves read the EditText fields
     * again.
     */
    private String strMessageKey;
    private String strPhoneNum;
    /**
     * The message id the countdown handler reacts to; any other what value is ignored.
     */
    protected static final int MSGCODE = 1001;
    /**
     * Not bound by annotation, so it is filled by findViewById in setContentView, which the
     * countdown relies on.
     */
    private Button btnGetMessageKey;

    /**
     * Seconds left in the resend countdown, starting at 60; the handler restores it to 60 after
     * each run.
     */
    private int mimute=60;//时间
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_forget);
        // Must come after the layout is set, because findViewById finds nothing before the layout
        // is in place.
        btnGetMessageKey = (Button) findViewById(R.id.bt_get_message_key);
    }

    @Override
    public void findViews() {

    }

    @OnClick({R.id.bt_get_message_key, R.id.bt_forget_next, R.id.img_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // The keyboard is hidden first so the toast that follows is not covered.
            case R.id.bt_get_message_key://获取验证码

                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                }
                strPhoneNum = edtPhoneNum.getText().toString().trim();
                // Without a connection no field is checked and only the network toast shows.
                // Otherwise the phone is checked for emptiness first and then for format by
                // Tools.isPhone.
                if (Tools.checkIsOnLine(context)) {if (strPhoneNum.length() == 0) {
                    ToastUtil.show(context, "请输入手机号");
                    edtPhoneNum.setText("");
                    edtPhoneNum.requestFocus();
                } else if (!Tools.isPhone(strPhoneNum)) {
                    ToastUtil.show(context, "请输入正确的手机号");
                    edtPhoneNum.requestFocus();
                } else {
                    edtPhoneNum.setEnabled(true);
                    try {
                        // getVerifyKey declares JSONException, so it is caught here and only
                        // printed.
                        getVerifyKey();//获取验证码
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }}else {
                    ToastUtil.show(this,"请检查网络");
                }

                break;
            // The code is checked before the phone, and only for emptiness. The phone format is
            // not checked again on this path.
            case R.id.bt_forget_next://下一步
                strMessageKey = edtMessageKey.getText().toString().trim();
                strPhoneNum = edtPhoneNum.getText().toString().trim();
                if (Tools.checkIsOnLine(context)) {
                    if (strMessageKey.length() == 0) {
                        ToastUtil.show(context, "请输入验证码");
                        edtMessageKey.setText("");
                        edtMessageKey.requestFocus();
                    } else if (strPhoneNum.length() == 0) {
                        ToastUtil.show(context, "请输入手机号");
                        edtPhoneNum.requestFocus();
                    } else {
                        edtPhoneNum.setEnabled(true);
                        checkVerifyKey();
                    }
                }else {
                    ToastUtil.show(this, "请检查网络");
                }
                break;
            case R.id.img_header_back://返回
                finish();
                break;
        }
    }

    /**
     * 核对验证码
     */
    private void checkVerifyKey() {
        // iOp "1" asks the findPassword service to check the code; ForgetResetActivity sends iOp
        // "2" to the same service to set the new password.
        Map<String,Object> request = new HashMap<>();
        request.put("iOp","1");
        request.put("sMobile",edtPhoneNum.getText().toString());
        request.put("sVerifyCode",edtMessageKey.getText().toString());
        // Logs only the key names, not the phone number or the code.
        Log.i("FXT", ""+request.keySet().toString());
        Call<Result<String>> call = Http.getService().findPassword(
                Http.getParams(request));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                // A reply that arrives after the activity is destroyed is dropped, so no toast or
                // new activity starts from a dead screen.
                if (!isDestroy) {
                    if (response != null) {
                        Result<String> result = response.body();
                        if (result != null) {
                            Log.i("FXT", "" + result.toString());
                            // ResultCode 1 means success; any other code shows the server's own
                            // message from result.Message.
                            switch (result.ResultCode) {
                                case 1:
                                    show("核对成功");
                                    Intent it_forpass=new Intent(ForgetActivity.this,ForgetResetActivity.class);
                                    // The phone is handed on under "sMobile", the key
                                    // ForgetResetActivity reads from its intent.
                                    it_forpass.putExtra("sMobile",edtPhoneNum.getText().toString());
                                    startActivity(it_forpass);
                                    // Finishing here means back from the reset screen does not
                                    // return to this one.
                                    ForgetActivity.this.finish();
                                    break;
                                default:
                                    MessageInfo info = result.Message;
                                    show(info.getsContent());
                                    break;
                            }
                            return;
                        }
                    }

                }
            }
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerifyKey() throws JSONException {
        Map<String,Object> request = new HashMap<>();
        // eType "2" is sent along with the phone number to select the kind of code request.
        request.put("eType","2");
        request.put("sMobile",edtPhoneNum.getText().toString());
        Log.i("FXT", "smsVerifyCode"+ request.toString());
        Call<Result<String>> call = Http.getService().smsVerifyCode(
                Http.getParams(request));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (!isDestroy) {
                    if (response != null) {
                        Result<String> result = response.body();
                        if (result != null) {
                            Log.i("FXT", "" + result.toString());
                            switch (result.ResultCode) {
                                case 1:
                                            // The countdown starts only on a successful reply, so
                                            // a failed request leaves the button clickable.
                                            mHandler.sendEmptyMessage(MSGCODE);
                                            show("获取成功");
                                    break;
                                default:
                                    MessageInfo info = result.Message;
                                            show(info.getsContent());
                                    break;
                            }
                            return;
                        }
                    }

                }
            }
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }


    @Override
    public void getData() {
        tvHeaderTitle.setText(R.string.title_find_password);
        // setFilters replaces the whole filter array, so Tools.filter becomes the only filter on
        // both fields.
        edtPhoneNum.setFilters(new InputFilter[]{Tools.filter});
        edtMessageKey.setFilters(new InputFilter[]{Tools.filter});
    }

    @Override
    public void showContent() {

    }
    /**
     * Runs the resend countdown. Each MSGCODE message takes one second off and reschedules itself
     * until mimute reaches 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSGCODE:
                    // The first message already shows 59. Then 59 more ticks at one-second spacing
                    // bring it to 0, and the button is restored and mimute reset to 60.
                    mimute--;
                    btnGetMessageKey.setClickable(false);
                    btnGetMessageKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button_gray));
                    btnGetMessageKey.setText("重新获取(" + mimute + ")");
                    if (mimute == 0) {
                        btnGetMessageKey.setClickable(true);
                        btnGetMessageKey.setBackground(context.getResources().getDrawable(R.drawable.selector_button));
                        btnGetMessageKey.setText("获取验证码");
                        mimute = 60;
                    } else {
                        //每隔1秒，执行上面handler
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Stops the chain once the activity is destroyed, so no more
                                // messages touch its views.
                                if (!isDestroy) {
                                    mHandler.sendEmptyMessage(MSGCODE);
                                }
                            }
                        }, 1000);
                    }
            }
        }
    };

}
