/*
 * Handles the first sign-up step, where the user types a phone number. Tapping sign-up checks
 * connectivity, then that the number is non-empty, then its format. Only when all three pass does
 * it open the verification screen with the number as the "Input_phone_str" extra and close this
 * screen. The agreement text opens the user agreement, and the back image closes the screen.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

public class SignupInputPhoneActivity extends BaseActivity {


    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_signup_agreement_newui)
    TextView tvSignupAgreement;
    @Bind(R.id.et_phone_num_newui)
    EditText edtPhoneNum;

    private String strPhoneNum;
    private Intent intent;
    /**
     * The status bar tint is set right after the layout, before getData runs. It only applies on
     * API 19 and above, where the translucent status flag exists.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_signup_input_phone);
        if(Build.VERSION.SDK_INT >= 19){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
            tintManager.setTintColor(Color.parseColor("#E96E06"));
        }
    }

    @Override
    protected void getData() {
        tvHeaderTitle.setText(R.string.title_signup);
    }

    @Override
    protected void showContent() {
    }


    @OnClick({R.id.bt_signup_now_newui,R.id.tv_signup_agreement_newui,R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.bt_signup_now_newui:
                // The input is trimmed, so an entry of only spaces counts as empty.
                strPhoneNum = edtPhoneNum.getText().toString().trim();
                // Connectivity is checked before the input, so when offline only the network toast
                // appears, even if the field is empty.
                if (Tools.checkIsOnLine(context)) {
                    if (strPhoneNum.length() == 0) {
                        show("请输入手机号");
                        // Clearing the field removes any whitespace-only text left in it before
                        // focus is returned.
                        edtPhoneNum.setText("");
                        edtPhoneNum.requestFocus();
                    } else {
                        if (!Tools.isPhone(strPhoneNum)) {
                            show("请输入正确的手机号");
                            edtPhoneNum.requestFocus();
                        } else {
                            strPhoneNum = edtPhoneNum.getText().toString().trim();
                            // The trimmed number travels to SignupInputVerifyActivity under the
                            // key "Input_phone_str".
                            intent = new Intent(this, SignupInputVerifyActivity.class);
                            intent.putExtra("Input_phone_str",strPhoneNum);
                            startActivity(intent);
                            edtPhoneNum.setEnabled(true);
                            // This screen finishes, so pressing back on the verification screen
                            // does not return here.
                            finish();
                        }
                    }
                } else {
                    ToastUtil.show(this, "请检查网络");
                }
                break;
            // The agreement screen opens on top of this one, which stays open.
            case R.id.tv_signup_agreement_newui:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code falls through to the default case, so no result is acted on.
        switch (requestCode){
            default:
                break;
        }
    }
}
