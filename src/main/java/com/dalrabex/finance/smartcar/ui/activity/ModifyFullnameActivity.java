/*
 * Edits the user's nickname. getData() fills the field with the current name from the Intent.
 * After checking the network and that the input is non-empty, the OK button sends the name through
 * Retrofit directly rather than through BaseActivity.call(). A loading dialog covers the request.
 * On success the screen finishes and broadcasts "refresh"; on any other ResultCode, the server's
 * message is shown.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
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
 * 修改昵称 (extra "full_name" 为当前昵称)
 */
public class ModifyFullnameActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtNewName;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                if (Tools.checkIsOnLine(context)) {
                    // Checks the raw, untrimmed length. For example, a single space counts as one
                    // character and is sent.
                    if (edtNewName.length() == 0) {
                        ToastUtil.show(context, "请输入昵称");
                        edtNewName.setText("");
                        edtNewName.requestFocus();
                    } else {
                        modifyNickName();
                    }
                } else {
                    ToastUtil.show(context, "请检查网络");
                }
                break;
            case R.id.img_header_back:
                finish();
                break;
        }
    }

    private void modifyNickName() {
        // Shown before the request is sent. onFailure closes it, and onResponse closes it only
        // while the screen is alive.
        ShowLoadingDialogUtil.showLoadingDialog(context, "请稍候...", true);
        Map<String, Object> condition = new HashMap<>();
        condition.put("sNickName", edtNewName.getText().toString());
        Call<Result<String>> call = Http.getService().changeNickName(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (!isDestroy && response != null) {
                    ShowLoadingDialogUtil.closeLoadingDialog();
                    // A null body, such as from an HTTP error, shows nothing more. The dialog has
                    // already been closed by then.
                    Result<String> result = response.body();
                    if (result != null) {
                        switch (result.ResultCode) {
                            case 1://请求成功
                                // finish() only schedules the close, so the toast and broadcast
                                // below still run in this callback.
                                finish();
                                show("修改成功");
                                // Uses the same "refresh" action that SignupInputPwActivity sends
                                // after login.
                                sendBroadcast(new Intent("refresh"));
                                break;
                            default:
                                // Every code other than 1 shows the server's message, including
                                // the codes BaseActivity.call() treats as no data or not logged
                                // in.
                                show(result.Message.getsContent());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ShowLoadingDialogUtil.closeLoadingDialog();
                if (!isDestroy) {
                    show("修改失败，请稍后重试");
                }
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_modify_realname);
    }

    @Override
    public void findViews() {
        edtNewName = (EditText) findViewById(R.id.et_new_name);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.img_header_back).setOnClickListener(this);
    }

    @Override
    public void showContent() {
    }

    @Override
    public void getData() {
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.modify_fullname_title);
        edtNewName.setHint("请输入昵称");
        // A missing extra passes null, which leaves the field empty.
        edtNewName.setText(getIntent().getStringExtra("full_name"));
        // Set after the text, so the prefilled name is not run through the filter. Only later
        // edits are filtered.
        edtNewName.setFilters(new InputFilter[]{Tools.filter});
    }
}
