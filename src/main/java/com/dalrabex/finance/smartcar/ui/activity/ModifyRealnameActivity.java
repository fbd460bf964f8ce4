/*
 * Edits the user's real name. getData shows the current name from the "real_name" intent extra and
 * applies Tools.filter. OK checks connectivity and that the field is not empty, then
 * ModifyRealName sends the text to changeRealName. ResultCode 1 finishes the screen and broadcasts
 * "refresh"; any other code shows the server's message.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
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
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ModifyRealnameActivity extends BaseActivity {

    @Bind(R.id.et_new_name)
    EditText edtNewName;
    @Bind(R.id.bt_ok)
    Button btnOk;
    @Bind(R.id.tv_header_title)//标题
            TextView tvHeaderTitle;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;


    /**
     * Shared handler for the OK button and the back arrow, selected by view id.
     */
    @OnClick({R.id.bt_ok, R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                if (Tools.checkIsOnLine(context)) {
                    // This uses the raw text length, untrimmed, so only a completely empty field
                    // is rejected here.
                    if (edtNewName.length() == 0) {
                        ToastUtil.show(context, "请输入姓名");
                        edtNewName.setText("");
                        edtNewName.requestFocus();
                    } else {
                        // The request is asynchronous; the screen stays open until the reply
                        // arrives.
                        ModifyRealName();
                        edtNewName.setEnabled(true);
                    }
                } else {
                    ToastUtil.show(ModifyRealnameActivity.this, "请检查网络");
                }
                break;
            case R.id.img_header_back:
                finish();
                break;
        }
    }


    /**
     * Sends the name exactly as typed, without trimming, and shows a loading dialog until the
     * reply.
     */
    private void ModifyRealName() {
        ShowLoadingDialogUtil.showLoadingDialog(context, "请稍候...", true);
        Map<String, Object> condition = new HashMap<>();
        condition.put("sRealName", edtNewName.getText().toString());
        // Unlike the password screen, this logs the full map, including the name value.
        Log.i("FXT", "" + condition.toString());
        Call<Result<String>> call = Http.getService().changeRealName(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                // Late replies after destroy and null responses are ignored.
                if (!isDestroy && response != null) {
                    ShowLoadingDialogUtil.closeLoadingDialog();
                    Result<String> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "" + result.toString());
                        switch (result.ResultCode) {
                            // The "refresh" broadcast lets receivers registered for that action
                            // reload the name.
                            case 1://请求成功
                                finish();
                                show("修改成功");
                                Intent intent = new Intent("refresh");
                                sendBroadcast(intent);
                                break;
                            // Non-success codes show the server's message content rather than a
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
                show("修改失败，请检查网络");
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_modify_realname);
    }


    @Override
    public void showContent() {

    }

    @Override
    public void getData() {
        tvHeaderTitle.setText(R.string.modify_realname_title);
        Intent intent = getIntent();
        // If the extra is absent, getStringExtra returns null and the field shows as empty.
        edtNewName.setText(intent.getStringExtra("real_name"));
        edtNewName.setFilters(new InputFilter[]{Tools.filter});
    }
}
