/*
 * Runs the signup screen. It validates the phone number, password and SMS code, requests a code,
 * and runs a countdown on the get-code button. It then registers and immediately logs in with the
 * same credentials, saving the returned login and profile data through SPUtil. Control flows from
 * onClick to getVerifyKey or signupNow, then to LoginNow and getUserCenter, each as an
 * asynchronous Retrofit call. Every response callback checks isDestroy before touching the UI, and
 * the countdown state (mimute, mHandler) is shared between getVerifyKey and the handler.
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

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.LoginInfo;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.model.UserCenter;
import com.dalrabex.finance.smartcar.util.Md5Util;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SignupActivity extends BaseActivity {

    @Bind(R.id.et_phone_num)
    EditText edtPhoneNum;
    @Bind(R.id.bt_signup_now)
    Button btnSignupNow;
    @Bind(R.id.et_verify_key)
    EditText edtVerifyKey;
    @Bind(R.id.et_password)
    EditText edtPassword;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_signup_agreement)
    TextView tvSignupAgreement;

    /**
     * These hold the trimmed input captured on each click for validation; signupNow and LoginNow
     * read the EditTexts again when building their requests.
     */
    private String strPhoneNum;
    private String strPassword;
    private String strSmsCode;
    /**
     * Filled from the profile response in getUserCenter, whatever its ResultCode, and read only
     * inside that callback.
     */
    private UserCenter mUserCenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_signup);
        // The get-code button has no @Bind field, so it is looked up here. getVerifyKey and the
        // countdown handler both rely on this assignment having run.
        btnGetVerifyKey = (Button)findViewById(R.id.bt_get_verify_key);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void getData() {
        // Reads bound fields, so it must run after ButterKnife has bound the views.
        tvHeaderTitle.setText(R.string.title_signup);
        // The same Tools.filter instance is applied to all three inputs, replacing any filters set
        // in the layout.
        edtPhoneNum.setFilters(new InputFilter[] { Tools.filter });
        edtVerifyKey.setFilters(new InputFilter[] { Tools.filter });
        edtPassword.setFilters(new InputFilter[] { Tools.filter });
    }

    @Override
    public void showContent() {

    }

    @OnClick({R.id.bt_get_verify_key, R.id.bt_signup_now,
            R.id.tv_signup_agreement,
            R.id.img_header_back
    })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_header_back:
                finish();
                break;
            case R.id.bt_get_verify_key://获取验证码按钮

                // Hides the soft keyboard using the decor view's window token, so it works
                // whichever field has focus.
                InputMethodManager imm0 = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm0 != null) {
                    imm0.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }

                strPhoneNum = edtPhoneNum.getText().toString().trim();

                // The network check comes first; with no connection, no field is validated. Empty
                // input is tested before format, so an input of "   " trims to empty, gets the
                // "enter phone" prompt, and setText("") clears the spaces.
                if(Tools.checkIsOnLine(context)){
                    if(strPhoneNum.length() == 0){
                        ToastUtil.show(context, "请输入手机号");
                        edtPhoneNum.setText("");
                        edtPhoneNum.requestFocus();
                    }else if(!Tools.isPhone(strPhoneNum)){
                        ToastUtil.show(context, "请输入正确的手机号");
                        edtPhoneNum.requestFocus();
                    }else{
                        edtPhoneNum.setEnabled(true);
                        try {

                            // getVerifyKey declares JSONException, so the call must sit in this
                            // try block; the exception is only printed.
                            getVerifyKey();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    ToastUtil.show(this, "请检查网络");
                }

                break;
            case R.id.bt_signup_now://注册按钮

                InputMethodManager imm1 = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm1 != null) {
                    imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }

                strPhoneNum = edtPhoneNum.getText().toString().trim();
                strPassword = edtPassword.getText().toString().trim();
                strSmsCode = edtVerifyKey.getText().toString().trim();

                // The checks run in a fixed order and stop at the first failure, which shows a
                // message and focuses that field: phone empty, phone format, password empty,
                // password shorter than 6, code empty. For example, a valid phone with password
                // "abc12" (length 5) stops at the length check.
                if(Tools.checkIsOnLine(context)){
                    if(strPhoneNum.length() == 0){
                        show("请输入手机号");
                        edtPhoneNum.setText("");
                        edtPhoneNum.requestFocus();
                    }else if(!Tools.isPhone(strPhoneNum)){
                        show("请输入正确的手机号");
                        edtPhoneNum.requestFocus();
                    }else if (strPassword.length() == 0){
                        show("请输入密码");
                        edtPassword.setText("");
                        edtPassword.requestFocus();
                    } else if (strPassword.length() < 6){
                        show("密码至少需要6位");
                        edtPassword.requestFocus();
                    } else if(strSmsCode.length() == 0){
                        show("请输入短信验证码");
                        edtVerifyKey.setText("");
                        edtVerifyKey.requestFocus();
                    }else{

                        // signupNow only enqueues the request and returns, so the following line
                        // runs before any server reply.
                        signupNow();
                        edtPhoneNum.setEnabled(true);
                    }
                }else{
                    ToastUtil.show(this, "请检查网络");
                }
                break;
            case R.id.tv_signup_agreement://用户协议
                Intent intent2 = new Intent(SignupActivity.this, UserAgreementActivity.class);
                startActivity(intent2);
                break;
        }

    }

    /**
     * 注册
     */
    private void signupNow(){

        // The loading dialog opened here is closed in onResponse or onFailure. LoginNow reopens it
        // for the chained login.
        ShowLoadingDialogUtil.showLoadingDialog(context, "请稍候...", true);

        Map<String, Object> condition = new HashMap<String, Object>();

        condition.put("sMobile", edtPhoneNum.getText().toString());
        condition.put("sVerifyCode", edtVerifyKey.getText().toString());
        // The password is sent as an Md5Util hash. LoginNow hashes it the same way, so the login
        // that follows registration submits a matching value.
        condition.put("sPwd", Md5Util.getMD5Str(edtPassword.getText().toString()));

        Log.i("FXT", "注册" + edtPhoneNum.getText().toString());

        Call<Result<String>> call = Http.getService().register(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                // If the activity is destroyed or the response is null, the callback returns
                // before any UI work, including closing the dialog.
                if (isDestroy || response == null) return;

                ShowLoadingDialogUtil.closeLoadingDialog();
                Result<String> result = response.body();
                if (null != result){
                    Log.i("FXT", "注册" + result.toString());
                    // ResultCode 1 means success and chains into LoginNow. Any other code shows
                    // the server's message content, which assumes result.Message is present on
                    // failures.
                    switch(result.ResultCode){
                        case 1:
                            ToastUtil.show(SignupActivity.this, "注册成功");

                            LoginNow();
                            break;
                        default:
                            ShowLoadingDialogUtil.closeLoadingDialog();

                            MessageInfo message = result.Message;
                            show(message.getsContent());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

                ShowLoadingDialogUtil.closeLoadingDialog();
            }
        });

    }

    /**
     * Assigned in setContentView rather than by ButterKnife; used as the countdown button.
     */
    private Button btnGetVerifyKey;
    /**
     * 获取验证码
     */
    private void getVerifyKey() throws JSONException {

        Map<String, Object> condition = new HashMap<String, Object>();

        condition.put("eType","1");
        condition.put("sMobile", edtPhoneNum.getText().toString());

        // Logs the whole request map, including the phone number, under the "FXT" tag.
        Log.i("FXT", "验证码" + condition.toString());

        Call<Result<String>> call = Http.getService().smsVerifyCode(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (isDestroy || response == null) return;

                Result<String> result = response.body();
                if (null != result){

                    Log.i("FXT", "验证码" + result.toString());
                    switch(result.ResultCode){
                        case 1:
                            // On success the button is disabled and all pending handler messages
                            // and runnables are removed, so only one one-second chain counts down
                            // mimute. The first MSGCODE then starts the countdown immediately.
                            btnGetVerifyKey.setEnabled(false);
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.sendEmptyMessage(MSGCODE);
                            show("获取成功");

                            break;
                        default:
                            MessageInfo message = result.Message;
                            show(message.getsContent());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Unlike the response path, a failure only shows a message and is ignored once the
                // activity is destroyed.
                if (isDestroy) return;
                show("获取验证码失败，请检查网络");
            }
        });


    }

    /**
     * 注册成功立即登录
     */
    private void LoginNow(){

        ShowLoadingDialogUtil.showLoadingDialog(context, "请稍候...", true);

        Map<String, Object> condition = new HashMap<String, Object>();

        condition.put("sAccount", edtPhoneNum.getText().toString());
        condition.put("sPwd",Md5Util.getMD5Str(edtPassword.getText().toString()));

        Log.i("FXT", "登录" + edtPhoneNum.getText().toString());

        Call<Result<LoginInfo>> call = Http.getService().login(Http.getParams(condition));
        call.enqueue(new Callback<Result<LoginInfo>>() {
            @Override
            public void onResponse(Response<Result<LoginInfo>> response, Retrofit retrofit) {
                if (isDestroy || response == null) return;

                ShowLoadingDialogUtil.closeLoadingDialog();

                Result<LoginInfo> result = response.body();
                if (null != result){
                    Log.i("FXT", "登录" + result.toString());
                    switch(result.ResultCode){
                        case 1:
                            LoginInfo loginInfo = result.Item;
                            // The user id, token and user number are saved before getUserCenter is
                            // enqueued, so they are stored by the time that request is built.
                            SPUtil.saveUserId(context, loginInfo.getsUserId());
                            SPUtil.saveToken(context, loginInfo.getsToken());
                            SPUtil.saveUseNo(context, loginInfo.getsUserNo());

                            Log.i("FXT", ""+loginInfo.toString());

                            // The profile request runs in the background; the activity shows the
                            // toast and finishes without waiting for it.
                            getUserCenter();

                            ToastUtil.show(SignupActivity.this,"登录成功");
                            finish();

                            break;
                        default:
                            MessageInfo message = result.Message;
                            show(message.getsContent());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ShowLoadingDialogUtil.closeLoadingDialog();
            }
        });

    }

    /**
     * 获取个人中心数据
     */
    private void getUserCenter() {

        // Passes null conditions to Http.getParams, so the request carries no fields built here.
        Call<Result<UserCenter>> call = Http.getService().userIndividualCenter(Http.getParams(null));
        call.enqueue(new Callback<Result<UserCenter>>() {
            @Override
            public void onResponse(Response<Result<UserCenter>> response, Retrofit retrofit) {
                if (isDestroy || response == null)
                    return;

                Result<UserCenter> result = response.body();
                if (null != result) {

                    Log.i("FXT", "个人中心数据" + result.toString());
                    // The item is stored before ResultCode is checked. Only code 1 copies avatar,
                    // names, phone and browse count into SPUtil; other codes save nothing.
                    mUserCenter = result.Item;

                    switch (result.ResultCode) {
                        case 1:
                            SPUtil.saveAvatar(context, mUserCenter.getsAvatar());
                            SPUtil.saveRealName(context, mUserCenter.getsRealName());
                            SPUtil.saveNickName(context, mUserCenter.getsNickName());
                            SPUtil.savePhone(context, mUserCenter.getsMobile());
                            SPUtil.saveBrowseCount(context, mUserCenter.getiBrowseCount());


                            break;

                        default:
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
     * The what value that marks countdown ticks; the handler ignores any other message.
     */
    protected static final int MSGCODE = 1001;

    /**
     * Seconds left in the countdown. It is reset to 60 only when a tick brings it to 0.
     */
    private int mimute = 60;
    // 验证码按钮倒计时，每秒一次
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSGCODE && !isDestroy) {
                mimute--;
                btnGetVerifyKey.setClickable(false);
                btnGetVerifyKey.setBackground(context.getResources().getDrawable(
                        R.drawable.selector_button_gray));
                btnGetVerifyKey.setText("重新获取(" + mimute + ")");
                if (mimute == 0) {
                    btnGetVerifyKey.setEnabled(true);
                    btnGetVerifyKey.setClickable(true);
                    btnGetVerifyKey.setBackground(context.getResources().getDrawable(
                            R.drawable.selector_button));
                    btnGetVerifyKey.setText("获取验证码");
                    btnGetVerifyKey.setText("重新获取验证码");
                    mimute = 60;
                }else {
                    // The next tick is posted as a delayed Runnable that sends MSGCODE.
                    // removeCallbacksAndMessages(null) in getVerifyKey cancels this Runnable as
                    // well as queued messages.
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


    public final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client = new OkHttpClient();
    JSONObject json = null;

}
