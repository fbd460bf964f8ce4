/*
 * Collects a consultation message and a mobile number, checks connectivity and the inputs, then
 * posts them with the stored user id and real name through the consultFeedback service call with
 * type "5". onClick validates the input and disables the confirm button before the asynchronous
 * request. The callback either finishes the activity on result code 1 or re-enables the button so
 * the user can retry. The product number stored by getData prefixes the content sent.
 */
package com.dalrabex.finance.smartcar.ui.activity;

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
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/*
 * 在线咨询
 */
public class ConsultActivity extends BaseActivity {

    /**
     * Intent extra key set by callers; getData copies its value into mProductNo.
     */
    public static final String PRODUCT_NO = "productNo";

    @Bind(R.id.et_feedback_contact)
    EditText edtContact;
    @Bind(R.id.bt_ok)
    Button btnOk;
    @Bind(R.id.et_feedback_content)
    EditText edtContent;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    /**
     * Trimmed copies of the two fields, used only for validation; consultFeedback reads the fields
     * again.
     */
    private String strContent;
    private String strContact;
    /**
     * Starts empty and is overwritten in getData; it prefixes the submitted content.
     */
    private String mProductNo = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_consult);
    }

    @OnClick({R.id.img_header_back, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.bt_ok:
                // Trimmed text is checked, so input of only spaces counts as empty. A break inside
                // the checks below leaves the switch without sending anything.
                strContent = edtContent.getText().toString().trim();
                strContact = edtContact.getText().toString().trim();
                if (Tools.checkIsOnLine(context)) {
                    // Checks run in a fixed order (network, content, contact, phone format), and
                    // only the first failing one shows a message. For example, empty content with
                    // a bad number reports only the missing content.
                    if (strContent.length() == 0) {
                        show("请输入咨询内容");
                        // Clearing the field removes any whitespace-only input before focus
                        // returns to it.
                        edtContent.setText("");
                        edtContent.requestFocus();
                        break;
                    }
                    if (strContact.length() == 0) {
                        show("请输入联系号码");
                        edtContact.setText("");
                        edtContact.requestFocus();
                        break;
                    }
                    if (!Tools.isPhone(strContact)) {
                        show("请输入正确的手机号");
                        edtContact.requestFocus();
                        break;
                    }
                    consultFeedback();
                    edtContent.setEnabled(true);
                    edtContact.setEnabled(true);
                    // Stays disabled until a callback runs, so a second tap cannot enqueue a
                    // duplicate request while the first is pending.
                    btnOk.setEnabled(false);
                } else {
                    show("请检查网络");
                }
                break;
        }
    }

    private void consultFeedback() {
        Map<String, Object> condition = new HashMap<>();
        condition.put("sUserId", SPUtil.getUserId(context));
        condition.put("iType", "5");
        // The content sent is the product number, a space, then the untrimmed field text. For
        // example, product "A1" and text "hi" give "A1 hi".
        condition.put("sContent", mProductNo + " " + edtContent.getText().toString());
        condition.put("sContactPerson", SPUtil.getRealName(context));
        condition.put("sContactMobile", edtContact.getText().toString());

        // enqueue runs the call asynchronously. The callback below is the only place that
        // re-enables btnOk or closes the screen.
        Call<Result<String>> call = Http.getService().consultFeedback(Http.getParams(condition));
        call.enqueue(new retrofit.Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                // The isDestroy check keeps the callback from touching views or showing messages
                // after the activity is gone.
                if (isDestroy || response == null) return;

                Result<String> result = response.body();
                if (result != null) {
                    Log.i("FXT", "提交咨询：" + result.toString());
                    // Code 1 closes the screen. Codes 3 and 4 show a message and any other code
                    // re-enables silently, so every non-null result except success allows another
                    // attempt.
                    switch (result.ResultCode) {
                        case 1:    //提交成功
                            show("提交成功");
                            finish();
                            break;
                        case 3:    //请求失败
                            show("请求失败");
                            btnOk.setEnabled(true);
                            break;
                        case 4:    //身份验证失败
                            show("身份验证失败");
                            btnOk.setEnabled(true);
                            break;
                        default:
                            btnOk.setEnabled(true);
                            break;
                    }
                }
            }

            // Transport failures show a message and re-enable the button.
            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) return;
                show("请求失败");
                btnOk.setEnabled(true);
            }
        });
    }

    @Override
    public void getData() {
        tvHeaderTitle.setText(R.string.title_consult);
        // Replaces the empty default with the extra passed under PRODUCT_NO.
        mProductNo = getIntent().getStringExtra(PRODUCT_NO);
    }

    @Override
    public void showContent() {

    }
}
