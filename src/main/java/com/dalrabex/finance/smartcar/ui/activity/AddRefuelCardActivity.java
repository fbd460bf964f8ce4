/*
 * Lets the user enter a fuel card number and type, either for a new card or for an existing one,
 * and posts it to the server. getData fills the form from a MyRefuelCard passed in the
 * "editRefuelCard" bundle extra, or titles the screen for adding, and registers the radio listener
 * that caps input length per type. onClick checks the length against the checked type, records
 * iCardType and calls saveCard. saveCard sends lId, user number, card number and type through
 * Retrofit, and on result code 1 or 2 returns RESULT_OK and finishes.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MyRefuelCard;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AddRefuelCardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.et_input_card_no)
    EditText etCardNo;
    @Bind(R.id.btn_comit_and_save)
    Button btnSave;
    @Bind(R.id.rg_refuel_card_type)
    RadioGroup rgRefuelType;
    //卡号
    private String sCardNo = "";
    //卡类型
    private int iCardType = 0;
    //卡id
    private long lId = 0;
    @Bind(R.id.img_header_back)
    ImageView ivBack;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTittle;


    @Override
    @SuppressLint("InlinedApi")
    protected void setContentView() {
        setContentView(R.layout.activity_add_refuel_card);
        // From API 19 the status bar is translucent and the layout extends under it; older
        // versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void getData() {
        ivBack.setVisibility(View.VISIBLE);
        rgRefuelType.setOnCheckedChangeListener(this);
        // Edit mode needs both the bundle and its "editRefuelCard" entry. A bundle without that
        // entry leaves the title unset, since the else branch only covers a missing bundle.
        if (this.getIntent().getBundleExtra("editRefuelCard") != null) {
            if (this.getIntent().getBundleExtra("editRefuelCard").get("editRefuelCard") != null) {
                MyRefuelCard myRefuelCard = (MyRefuelCard) this.getIntent().getBundleExtra("editRefuelCard").get("editRefuelCard");
                ((RadioButton) rgRefuelType.getChildAt(myRefuelCard.getiCardType() - 1)).setChecked(true);
                etCardNo.setText(myRefuelCard.getlCardNo() + "");
                lId = myRefuelCard.getlId();
                tvHeaderTittle.setText(this.getResources().getString(R.string.my_refuel_card_edit));
            }
        } else {
            tvHeaderTittle.setText(this.getResources().getString(R.string.add_refuel_card));
        }
    }

    @Override
    protected void showContent() {

    }

    @OnClick({R.id.btn_comit_and_save, R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comit_and_save:
                // Appending "" turns the Editable into a String; the length checks below count
                // characters, not only digits.
                sCardNo = etCardNo.getText() + "";

                if (TextUtils.isEmpty(sCardNo)) {
                    show("请输入加油卡卡号");
                    return;
                }
                // If neither button is checked, no case matches and the tap does nothing, with no
                // message. Example: 19 characters with rbtn_sinopec checked gives type 1 and a
                // save, while 18 characters only shows the prompt.
                int iCheckId = rgRefuelType.getCheckedRadioButtonId();
                switch (iCheckId) {
                    case R.id.rbtn_sinopec:
                        if (sCardNo.length() == 19) {
                            iCardType = 1;
                            saveCard();
                        } else {
                            show("请输入19位中石化加油卡号");
                            sCardNo.replaceAll(" ", "");
                        }
                        break;
                    case R.id.rbtn_petroChina:
                        if (sCardNo.length() == 16) {
                            iCardType = 2;
                            saveCard();
                        } else {
                            show("请输入16位中石油加油卡号");
                        }
                        break;
                }
                break;
            case R.id.img_header_back:
              finish();
                break;
        }
    }

    public void saveCard() {
        // Without a connection nothing is sent and no message is shown.
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> params = new HashMap<>();
            Log.i("H2", "lId" + lId);
            params.put("lId", lId);
            params.put("sUserNo", SPUtil.getUseNo(context));
            // The number must be all digits; Long.valueOf throws NumberFormatException otherwise.
            params.put("lCardNo", Long.valueOf(sCardNo));
            params.put("iCardType", iCardType);
            Call<Result<String>> sc = Http.getService().saveRefuelCard(Http.getParams(params));
            sc.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                    if (response != null) {
                        Result<String> result = response.body();
                        Log.i("H2", "添加加油卡" + result);
                        if (result != null) {
                            // Result codes 1 and 2 both count as saved; any other code, or a null
                            // body, leaves the screen open with no message.
                            switch (result.ResultCode) {
                                case 1:
                                case 2:
                                    // When the screen was opened with action
                                    // "addCardFromRefuelActivity", saveMyDefaultRefuelCard is
                                    // given 0 before returning.
                                    if (getIntent().getAction().equals("addCardFromRefuelActivity")) {
                                        SPUtil.saveMyDefaultRefuelCard(getApplicationContext(), 0);
                                    } else if (getIntent().getAction().equals("addCardFromMyRefuelCard")) {

                                    }
                                    setResult(RESULT_OK);
                                    finish();
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Request or parse failures only show a retry message, and the form keeps its
                    // input.
                    show("保存失败，请稍后重试");
                }
            });
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The filter caps typing at the exact length onClick requires for that type; setFilters
        // replaces any filters the layout defined.
        switch (checkedId) {
            case R.id.rbtn_sinopec:
                etCardNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                break;
            case R.id.rbtn_petroChina:
                etCardNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
        }
    }
}
