/*
 * Collects a new password twice, validates it locally, then sends its MD5 hash with the phone
 * number and verification code from the previous step. onClick checks in order: network, empty
 * input, each field's length, then whether they match. It stops at the first problem and focuses
 * the field to fix. submit() and getTitleRes() are the hooks a subclass overrides to reuse the
 * same screen and checks for a different request. Back<T> supplies an empty fail(), so callbacks
 * here only implement success.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.util.Md5Util;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码第三步: 设置新密码. extra "Input_phone_strS" 为手机号, "Input_verify_str" 为已校验的验证码.
 * SignupInputPwActivity 沿用本页, 只改标题和提交的接口.
 */
public class ForgetPwNewPwActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtNewPassword;
    private EditText edtNewPasswordAgain;
    /**
     * Protected so subclasses can build their own requests from the same values that getData()
     * reads.
     */
    protected String strMobile;
    protected String strVerify;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forget_reset);
    }

    @Override
    public void findViews() {
        edtNewPassword = (EditText) findViewById(R.id.et_new_password);
        edtNewPasswordAgain = (EditText) findViewById(R.id.et_new_password_again);
        findViewById(R.id.img_header_back).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    protected void getData() {
        strMobile = getIntent().getStringExtra("Input_phone_strS");
        strVerify = getIntent().getStringExtra("Input_verify_str");
        ((TextView) findViewById(R.id.tv_header_title)).setText(getTitleRes());
        // The same Tools.filter is applied to both fields, so both accept the same characters.
        edtNewPassword.setFilters(new InputFilter[]{Tools.filter});
        edtNewPasswordAgain.setFilters(new InputFilter[]{Tools.filter});
    }

    @Override
    protected void showContent() {
    }

    protected int getTitleRes() {
        return R.string.title_find_password;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_header_back) {
            finish();
            return;
        }
        // Values are trimmed, so surrounding spaces never count towards the six characters. For
        // example, "  abc12 " becomes "abc12" (5 characters) and is rejected.
        String strNew = edtNewPassword.getText().toString().trim();
        String strRepeat = edtNewPasswordAgain.getText().toString().trim();
        if (!Tools.checkIsOnLine(context)) {
            ToastUtil.show(context, "请检查网络");
        } else if (strNew.length() == 0) {
            show("请输入新密码");
            edtNewPassword.requestFocus();
        } else if (strNew.length() < 6) {
            show("密码至少需要6位");
            edtNewPassword.requestFocus();
        } else if (strRepeat.length() < 6) {
            show("密码至少需要6位");
            edtNewPasswordAgain.requestFocus();
        } else if (!strNew.equals(strRepeat)) {
            show("请检查密码是否一致");
            edtNewPasswordAgain.requestFocus();
        } else {
            // Only the hash leaves this method, and subclasses receive it in submit().
            submit(Md5Util.getMD5Str(strNew));
        }
    }

    /**
     * 提交新密码(MD5)
     */
    protected void submit(String pwd) {
        Map<String, Object> request = new HashMap<>();
        request.put("iOp", "2");
        request.put("sMobile", strMobile);
        request.put("sVerifyCode", strVerify);
        request.put("sPwd", pwd);
        // Both password fields carry the same hash, since the two entries were already compared in
        // onClick.
        request.put("sRePwd", pwd);
        call(Http.getService().findPassword(Http.getParams(request)), new Back<String>() {
            @Override
            void success(Result<String> result) {
                show("修改密码成功,请登录");
                // Finishing returns to the screen below. No login happens on this path.
                finish();
            }
        });
    }

    /** 失败时 call() 已提示, 不再处理 */
    abstract class Back<T> extends IBack<T> {
        @Override
        void fail() {
        }
    }
}
