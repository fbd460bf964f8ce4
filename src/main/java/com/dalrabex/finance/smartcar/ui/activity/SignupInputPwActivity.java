/*
 * Reuses the new-password screen with a sign-up title and a register request instead of password
 * recovery. The inherited validation hashes the password before submit() receives it. After a
 * successful registration, the same hash is passed to login(). Its result is stored in preferences
 * before a "refresh" broadcast and finish().
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.LoginInfo;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册第三步: 设置密码. 注册成功后立即登录, 与 SignupActivity 相同.
 */
public class SignupInputPwActivity extends ForgetPwNewPwActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_signup;
    }

    @Override
    protected void submit(final String pwd) {
        Map<String, Object> condition = new HashMap<>();
        condition.put("iOp", "2");
        condition.put("sMobile", strMobile);
        condition.put("sVerifyCode", strVerify);
        // Unlike the recovery request, no sRePwd is sent. The two entries were already compared in
        // onClick.
        condition.put("sPwd", pwd);
        call(Http.getService().register(Http.getParams(condition)), new Back<String>() {
            @Override
            void success(Result<String> result) {
                show("注册成功");
                // pwd is final so the anonymous callback can capture it. It is the MD5 hash, so
                // login sends the hash, not the typed text.
                login(pwd);
            }
        });
    }

    /**
     * 注册成功立即登录
     */
    private void login(String pwd) {
        Map<String, Object> condition = new HashMap<>();
        condition.put("sAccount", strMobile);
        condition.put("sPwd", pwd);
        // Back's fail() is empty, so a failed login leaves the screen open with no session stored.
        // Registration has already succeeded by this point.
        call(Http.getService().login(Http.getParams(condition)), new Back<LoginInfo>() {
            @Override
            void success(Result<LoginInfo> result) {
                LoginInfo loginInfo = result.Item;
                // Among the saved values are the name and phone that ConfirmOrderActivity reads
                // when creating an order.
                SPUtil.saveUserId(context, loginInfo.getsUserId());
                SPUtil.saveToken(context, loginInfo.getsToken());
                SPUtil.saveDeviceToken(context, loginInfo.getsDeviceToKen());
                SPUtil.saveRealName(context, loginInfo.getsRealName());
                SPUtil.savePhone(context, loginInfo.getsMobile());
                SPUtil.saveUseNo(context, loginInfo.getsUserNo());
                show("登录成功");
                // 刷新个人中心
                sendBroadcast(new Intent("refresh"));
                finish();
            }
        });
    }
}
