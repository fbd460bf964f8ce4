/*
 * Runs a two-step password change screen. In step 1 only the original-password row is visible; OK
 * validates it locally, then checkPassword sends its MD5 hash with iOp 1. A ResultCode of 1 shows
 * the new and repeat rows, hides the original row and sets step to 2. In step 2, OK validates the
 * new and repeat inputs, then changePassword sends all three hashes with iOp 2. On success the
 * user is logged out, a "refresh" broadcast is sent and the screen finishes with result code 1.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.util.Md5Util;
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
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.et_password_new)
    EditText edtNew;
    @Bind(R.id.bt_ok)
    Button btOk;
    @Bind(R.id.ll_password_repeat)
    LinearLayout llayoutRepeat;
    @Bind(R.id.ll_password_original)
    LinearLayout llayoutOriginal;
    @Bind(R.id.et_password_original)
    EditText edtOriginal;
    @Bind(R.id.et_password_repeat)
    EditText edtRepeat;
    @Bind(R.id.ll_password_new)
    LinearLayout llayoutNew;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    /**
     * Starts at 1 and becomes 2 only when the server accepts the original password; nothing shown
     * here sets it back to 1.
     */
    private int step = 1;//密码验证所处的第几步

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_modify_password);
    }

    /**
     * OK's behaviour depends on step, while the back arrow just finishes the screen.
     */
    @OnClick({R.id.bt_ok, R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                if (step == 1) {
                    // Length checks use the trimmed text, but checkPassword hashes the untrimmed
                    // field contents.
                    String strOriginal = edtOriginal.getText().toString().trim();
                    // The connectivity check runs before any validation, so offline the user only
                    // sees the network toast.
                    if (Tools.checkIsOnLine(context)) {
                        // Whitespace-only input such as "   " trims to length 0, so the field is
                        // cleared; "abc" trims to length 3 and gets the six-character message.
                        if (strOriginal.length() == 0) {
                            ToastUtil.show(context, "请输入原始密码");
                            edtOriginal.setText("");
                            edtOriginal.requestFocus();
                        } else if (strOriginal.length() < 6) {
                            show("密码至少需要6位");
                            edtOriginal.requestFocus();
                        } else {
                            // The request is asynchronous, and step changes only in its callback,
                            // so pressing OK again before the reply sends another step-1 check.
                            checkPassword();
                            edtOriginal.setEnabled(true);
                        }
                    } else {
                        ToastUtil.show(this, "请检查网络");
                    }
                } else {
                    // Checks run in a fixed order (new empty, new short, repeat empty, repeat
                    // short, mismatch), and only the first failing one is reported.
                    String strNew = edtNew.getText().toString().trim();
                    String strRepeat = edtRepeat.getText().toString().trim();
                    if (Tools.checkIsOnLine(context)) {
                        if (strNew.length() == 0) {
                            ToastUtil.show(context, "请输入新密码");
                            edtNew.setText("");
                            edtNew.requestFocus();
                        } else if (strNew.length() < 6) {
                            show("密码至少需要6位");
                            edtNew.requestFocus();
                        } else if (strRepeat.length() == 0) {
                            ToastUtil.show(context, "请输入确认密码");
                            edtRepeat.setText("");
                            edtRepeat.requestFocus();
                        } else if (strRepeat.length() < 6) {
                            show("密码至少需要6位");
                            edtRepeat.requestFocus();
                        } else if (!strNew.equals(strRepeat)) {
                            show("请检查密码是否一致");
                            // Focus ends on the new-password field, since the later requestFocus
                            // takes it.
                            edtRepeat.requestFocus();
                            edtNew.requestFocus();
                        } else {
                            changePassword();
                            edtOriginal.setEnabled(true);
                        }
                    } else {
                        ToastUtil.show(this, "请检查网络");
                    }
                }
                break;
            case R.id.img_header_back:
                finish();
                break;
        }

    }

    /**
     * Sends iOp 2 with MD5 hashes of the untrimmed original, new and repeat fields, and shows a
     * loading dialog until the reply arrives.
     */
    private void changePassword() {
        ShowLoadingDialogUtil.showLoadingDialog(context, "请稍候...", true);
        Map<String, Object> condition = new HashMap<>();
        condition.put("iOp", "2");
        condition.put("sOldPwd", Md5Util.getMD5Str(edtOriginal.getText().toString()));
        condition.put("sPwd", Md5Util.getMD5Str(edtNew.getText().toString()));
        condition.put("sRePwd", Md5Util.getMD5Str(edtRepeat.getText().toString()));
        // Logs only the key names, not the hashed values.
        Log.i("FXT", "" + condition.keySet());
        // The same changePassword endpoint serves both steps; the server tells them apart by iOp.
        Call<Result<String>> call = Http.getService().changePassword(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                // Replies that arrive after the activity is destroyed are ignored, as are null
                // responses.
                if (!isDestroy && response != null) {
                    ShowLoadingDialogUtil.closeLoadingDialog();
                    Result<String> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "" + result.toString());
                        // Codes 1 to 4 each produce a toast; any other code produces no message.
                        switch (result.ResultCode) {
                            case 1://请求成功
                                ToastUtil.show(ModifyPasswordActivity.this, "修改成功");
                                // Logging out comes before finishing, so the cleared login state
                                // and the "refresh" broadcast happen before the caller receives
                                // result code 1.
                                logOut();
                                // The intent names MyProfileActivity but only carries the result
                                // back; it is never started.
                                Intent intent = new Intent(context, MyProfileActivity.class);
                                setResult(1, intent);
                                finish();
                                break;
                            case 2://请求成功无数据
                                ToastUtil.show(ModifyPasswordActivity.this, "请求成功无数据");
                                break;
                            case 3: //请求失败
                                ToastUtil.show(ModifyPasswordActivity.this, "请求失败");
                                break;
                            case 4: //身份验证失败
                                ToastUtil.show(ModifyPasswordActivity.this, "身份验证失败");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Unlike onResponse, this path does not check isDestroy.
                ShowLoadingDialogUtil.closeLoadingDialog();
                ToastUtil.show(ModifyPasswordActivity.this, "请求失败");
            }
        });
    }

    /**
     * Step-1 request: sends only the hashed original password with iOp 1 and reuses the
     * changePassword endpoint.
     */
    private void checkPassword() {
        ShowLoadingDialogUtil.showLoadingDialog(context, "密码校验中...", true);
        Map<String, Object> condition = new HashMap<>();
        condition.put("iOp", "1");
        condition.put("sOldPwd", Md5Util.getMD5Str(edtOriginal.getText().toString()));
        Log.i("FXT", "" + condition.keySet());
        Call<Result<String>> call = Http.getService().changePassword(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (!isDestroy && response != null) {
                    ShowLoadingDialogUtil.closeLoadingDialog();
                    Result<String> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "" + result.toString());
                        switch (result.ResultCode) {
                            // Success switches the UI to step 2: the new and repeat rows appear,
                            // the original row is hidden and the button reads "保存".
                            case 1:
                                ToastUtil.show(ModifyPasswordActivity.this, "校验成功");
                                llayoutNew.setVisibility(View.VISIBLE);
                                llayoutRepeat.setVisibility(View.VISIBLE);
                                llayoutOriginal.setVisibility(View.GONE);
                                btOk.setText("保存");
                                step = 2;
                                break;
                            // Any non-1 code shows the server-supplied message text instead of a
                            // fixed string.
                            default:
                                MessageInfo message = result.Message;
                                show(message.getsContent());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ShowLoadingDialogUtil.closeLoadingDialog();
                ToastUtil.show(ModifyPasswordActivity.this, "请求失败");
            }
        });
    }

    /**
     * Clears the login state through AppContext, then broadcasts the "refresh" action so any
     * registered receivers can update.
     */
    private void logOut() {
        AppContext.logOut();
        show("修改成功，请重新登录");
        Intent intent = new Intent("refresh");
        sendBroadcast(intent);
    }

    @Override
    public void showContent() {
    }

    /**
     * Drops an inserted chunk only when it is exactly one space, returning "" to discard it; null
     * keeps the input as typed. A single typed space is therefore removed, but pasting "a b" or
     * two spaces gets through.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source.toString().equals(" ") ? "" : null;
        }
    };

    /**
     * Hides the step-2 rows so the screen opens in step 1. Each setFilters call replaces any
     * filters declared in the layout, such as a maxLength.
     */
    @Override
    public void getData() {
        tvHeaderTitle.setText(R.string.modify_password_title);
        llayoutNew.setVisibility(View.GONE);
        llayoutRepeat.setVisibility(View.GONE);
        edtOriginal.setFilters(new InputFilter[]{filter});
        edtNew.setFilters(new InputFilter[]{filter});
        edtRepeat.setFilters(new InputFilter[]{filter});
    }
}
