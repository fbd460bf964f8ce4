/*
 * Sets a new password as the second step of recovery, for the phone number that ForgetActivity
 * passes in under "sMobile". On submit, onClick checks both password fields locally and then calls
 * changPassword. changPassword posts iOp "2" with the MD5 of each field to the findPassword
 * service and closes the screen when the server returns ResultCode 1. Callbacks skip all UI work
 * once isDestroy is set.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;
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
import com.dalrabex.finance.smartcar.util.Md5Util;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 忘记密码重置
 */
public class ForgetResetActivity extends BaseActivity {

    @Bind(R.id.et_new_password_again)
    EditText edtNewPasswordAgain;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.et_new_password)
    EditText edtNewPassword;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    private String strNew;
    private String strRepeat;
    private String strMobile;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forget_reset);
        // The phone number comes only from the intent. If the extra is absent, strMobile stays
        // null and is sent as null.
        strMobile=getIntent().getStringExtra("sMobile");
    }


    @OnClick({R.id.img_header_back, R.id.bt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.bt_submit:
                strNew = edtNewPassword.getText().toString().trim();
                strRepeat = edtNewPasswordAgain.getText().toString().trim();
                // The checks run in order and stop at the first failure, each on trimmed text. For
                // example "  abc12 " trims to 5 characters and fails the 6-character minimum,
                // while "abcdef" against "abcdeg" passes both length checks and fails only the
                // match.
                if (Tools.checkIsOnLine(context)) {
                    if (strNew.length() == 0) {
                        ToastUtil.show(context, "请输入新密码");
                        edtNewPassword.setText("");
                        edtNewPassword.requestFocus();
                    } else if (strNew.length() <6) {
                        show("密码至少需要6位");
                        edtNewPassword.requestFocus();
                    } else if (strRepeat.length() == 0) {
                        ToastUtil.show(context, "请再次输入密码");
                        edtNewPasswordAgain.requestFocus();
                    }else if (strRepeat.length()<6) {
                        show("密码至少需要6位");
                        edtNewPasswordAgain.requestFocus();
                    }else if (!strNew.equals(strRepeat)) {
                        show("请检查密码是否一致");
                        edtNewPasswordAgain.requestFocus();
                        // Focus is requested twice; the second call wins, so focus ends in the
                        // first password field.
                        edtNewPassword.requestFocus();
                    }else {
                        edtNewPassword.setEnabled(true);
                        changPassword();
                    }
                }else {
                    ToastUtil.show(this,"请检查网络");
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    private void changPassword() {
        Map<String,Object> request = new HashMap<>();
        request.put("iOp","2");
        request.put("sMobile",strMobile);
        // Both fields are hashed from their untrimmed text, while the checks above used trimmed
        // values.
        request.put("sPwd",Md5Util.getMD5Str(edtNewPassword.getText().toString()));
        request.put("sRePwd",Md5Util.getMD5Str(edtNewPasswordAgain.getText().toString()));
        Log.i("FXT", ""+request.keySet().toString());
        Call<Result<String>> call = Http.getService().findPassword(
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
                                    // On success the screen closes. ForgetActivity has already
                                    // finished itself, so the user returns to whatever screen
                                    // opened the recovery flow.
                                    show("修改密码成功,请登录");
                                    finish();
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
                // A failed request shows a network toast, but only while the activity is alive.
                if (!isDestroy) {
                    show("请求失败,请检查网络");
                }
            }
        });
    }


    @Override
    protected void getData() {
        tvHeaderTitle.setText(R.string.title_find_password);
        // setFilters replaces any filters set in the layout, leaving Tools.filter as the only one
        // on each password field.
        edtNewPassword.setFilters(new InputFilter[] { Tools.filter});
        edtNewPasswordAgain.setFilters(new InputFilter[] { Tools.filter});
    }

    @Override
    protected void showContent() {

    }
}
