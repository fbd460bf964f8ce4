/*
 * Implements the login screen: it checks the network and the form, sends the credentials, stores
 * the returned session and then the profile before closing. A tap on the login button hides the
 * keyboard and validates the phone number and password, then LoginNow posts the account and an MD5
 * digest of the password. A result code of 1 saves user id, token and contact data through SPUtil
 * and chains into getUserCenter, which saves profile data, sends a "refresh" broadcast and
 * finishes. Both request callbacks check the inherited isDestroy flag before touching the UI, so
 * responses arriving after the activity is gone are dropped.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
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

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_phone_num)
    EditText edtPhoneNum;
    @Bind(R.id.et_password)
    EditText edtPassword;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.bt_login_now)
    Button btnSignupNow;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.tv_header_text_right)
    TextView tvHeaderRight;
    /**
     * Trimmed copies used only for validation; LoginNow reads the EditText contents again rather
     * than these strings.
     */
    private String strPhoneNum;
    private String strPassword;
    /**
     * Filled from the profile response in getUserCenter, before its result code is checked.
     */
    private UserCenter mUserCenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void getData() {
        tvHeaderTitle.setText(R.string.title_login);
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(R.string.title_login_right);
        //不能输入空格
        edtPhoneNum.setFilters(new InputFilter[]{Tools.filter});
        edtPassword.setFilters(new InputFilter[]{Tools.filter});
    }

    @Override
    public void showContent() {

    }

    @OnClick({R.id.bt_login_now, R.id.tv_forget_password, R.id.img_header_back,
            R.id.tv_header_text_right})
    public void onClick(View view) {
        // Only the four ids declared in @OnClick reach here; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.img_header_back:
                this.finish();
                break;
            case R.id.bt_login_now:
                /**
                 * 当键盘弹出时隐藏键盘
                 */
                InputMethodManager imm = ((InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE));
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
                strPhoneNum = edtPhoneNum.getText().toString().trim();
                strPassword = edtPassword.getText().toString().trim();
                // The network check comes first, so offline the form is not validated and only the
                // toast appears.
                if (Tools.checkIsOnLine(context)) {
                    // Checks run in a fixed order and stop at the first failure: empty phone,
                    // invalid phone, empty password, short password. For example, password "abc12"
                    // has length 5 and stops at the six-character check.
                    if (strPhoneNum.length() == 0) {
                        show("请输入手机号");
                        // Clearing the field removes any whitespace-only input that trimmed to
                        // length 0.
                        edtPhoneNum.setText("");
                        edtPhoneNum.requestFocus();
                        return;
                    }

                    if (!Tools.isPhone(strPhoneNum)) {
                        show("请输入正确的手机号");
                        edtPhoneNum.requestFocus();
                        return;
                    }

                    if (strPassword.length() == 0) {
                        show("请输入密码");
                        edtPassword.setText("");
                        edtPassword.requestFocus();
                        return;
                    }

                    if (strPassword.length() < 6) {
                        show("密码至少需要6位");
                        edtPassword.requestFocus();
                        return;
                    }
                    LoginNow();
                    // This runs right after the request is queued, not after the server replies.
                    edtPhoneNum.setEnabled(true);
                } else {
                    ToastUtil.show(this, "请检查网络");
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_header_text_right:
                startActivity(new Intent(this, SignupActivity.class));
                break;
        }
    }

    /**
     * 登录功能
     */
    private void LoginNow() {
        // The dialog is closed in onResponse only when the activity is alive and a response
        // exists; onFailure always closes it.
        ShowLoadingDialogUtil.showLoadingDialog(context, "正在登录...", true);
        Map<String, Object> condition = new HashMap<>();
        condition.put("sAccount", edtPhoneNum.getText().toString());
        // Only the digest from Md5Util is sent for the password, never the plain text.
        condition.put("sPwd", Md5Util.getMD5Str(edtPassword.getText().toString()));
        Log.i("FXT", "登录" + condition.get("sAccount"));
        Call<Result<LoginInfo>> call = Http.getService().login(Http.getParams(condition));
        call.enqueue(new Callback<Result<LoginInfo>>() {
            @Override
            public void onResponse(Response<Result<LoginInfo>> response, Retrofit retrofit) {
                // isDestroy guards every UI call after the asynchronous reply, because the user
                // may leave the screen while the request is in flight.
                if (!isDestroy && response != null) {
                    ShowLoadingDialogUtil.closeLoadingDialog();
                    Result<LoginInfo> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "登录" + result.toString());
                        // Code 1 means success; every other code shows the server's message text
                        // and leaves the form in place for another try.
                        switch (result.ResultCode) {
                            case 1:
                                LoginInfo loginInfo = result.Item;
                                // These SPUtil values form the stored session that later requests
                                // and other screens read.
                                SPUtil.saveUserId(context, loginInfo.getsUserId());
                                SPUtil.saveToken(context, loginInfo.getsToken());
                                SPUtil.saveDeviceToken(context, loginInfo.getsDeviceToKen());
                                SPUtil.saveRealName(context, loginInfo.getsRealName());
                                SPUtil.savePhone(context, loginInfo.getsMobile());
                                SPUtil.saveUseNo(context, loginInfo.getsUserNo());
                                Log.i("FXT", "" + loginInfo.toString());
                                //获取用户信息，刷新首页
                                getUserCenter();
                                show("登录成功");
                                setResult(1);
                                break;
                            default:
                                //其余的接口返回码
                                MessageInfo message = result.Message;
                                show(message.getsContent());
                                break;

                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The dialog is closed before the liveness check, so it never stays up after a
                // failed request.
                ShowLoadingDialogUtil.closeLoadingDialog();
                if (!isDestroy) {
                    show("登录失败，请检查网络");
                }
            }
        });
    }

    /**
     * 获取个人中心数据
     */
    private void getUserCenter() {
        // An empty condition map is sent; this call is made only after the login reply has saved
        // the user id and token.
        Call<Result<UserCenter>> call = Http.getService().userIndividualCenter(Http.getParams(null));
        call.enqueue(new Callback<Result<UserCenter>>() {
            @Override
            public void onResponse(Response<Result<UserCenter>> response, Retrofit retrofit) {
                if (!isDestroy && response != null) {
                    Result<UserCenter> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "个人中心数据" + result.toString());
                        mUserCenter = result.Item;
                        // Both branches broadcast "refresh" and finish; only code 1 also saves
                        // avatar, names, phone and browse count. For example, code 0 closes the
                        // screen and leaves the profile values stored earlier unchanged. If the
                        // body is null, neither branch runs and the screen stays open.
                        switch (result.ResultCode) {
                            case 1://表示成功
                                SPUtil.saveAvatar(context, mUserCenter.getsAvatar());
                                SPUtil.saveRealName(context, mUserCenter.getsRealName());
                                SPUtil.saveNickName(context, mUserCenter.getsNickName());
                                SPUtil.savePhone(context, mUserCenter.getsMobile());
                                SPUtil.saveBrowseCount(context, mUserCenter.getiBrowseCount());
                                //发送刷新广播
                                sendBroadcast(new Intent("refresh"));
                                finish();
                                break;
                            default:
                                sendBroadcast(new Intent("refresh"));
                                finish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed profile request still closes the screen, since the login itself has
                // already succeeded and its session is stored.
                if (!isDestroy) {
                    //发送刷新广播
                    sendBroadcast(new Intent("refresh"));
                    finish();
                }
            }
        });

    }
}
