/*
 * Confirmation screen for an installment application. It reads the applicant's name, phone,
 * amount, monthly repayment and period count from the launching intent and shows them. Leaving the
 * screen, by system back or by the header back image, also asks AppManager to finish
 * OwnerinstallmentActivity and InetrialActivity.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.R;

public class SuccessfulstagingActivity extends BaseLoadActivity{
    @Bind(R.id.proide)
    TextView proide;
    @Bind(R.id.proid)
    TextView proid;
    @Bind(R.id.et_phone)
    TextView et_phone;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.img_header_back)
    ImageView img_header_back;
    @Bind(R.id.ed_name)
    TextView ed_name;
    @Bind(R.id.tv_header_title)
    TextView tv_header_title;
    private String amount;
    private Double monthRepayment;
    private int pickPeriod;
    private String name;
    private String phone;
    @Override
    protected int getContentView() {
        return R.layout.activity_sucessfulstaing;
    }

    @Override
    protected void initData() {

        tv_header_title.setText("申请分期");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
            tintManager.setTintColor(Color.parseColor("#E96E06"));
        }
        Intent intent = getIntent();
        // Missing numeric extras default to 0 and 0.0. The three string extras have no default, so
        // the caller must send dInsAmount, sName and sMobile or the toString calls below throw.
        pickPeriod = intent.getIntExtra("pickPeriod",0 );
        amount = intent.getStringExtra("dInsAmount");
        monthRepayment = intent.getDoubleExtra("dMonthRepayment", 0d);
        name = intent.getStringExtra("sName");
        phone = intent.getStringExtra("sMobile");

        ed_name.setText(name.toString());
        et_phone.setText(phone.toString());
        // The amount is shown in units of ten thousand: an extra of "5" displays as 5万.
        money.setText(amount.toString()+"万");
        // Double.toString keeps a decimal part, so a repayment of 1500 shows as 1500.0.
        proid.setText(monthRepayment.toString());
        // A period of 12 displays as 12期.
        proide.setText(pickPeriod+"期");
    }

    @Override
    protected void failRefresh() {

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, then the two other activities are closed
        // through AppManager.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(OwnerinstallmentActivity.class);
        AppManager.getAppManager().finishActivity(InetrialActivity.class);
    }

    @OnClick({R.id.img_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header_back:
                // Routed through onBackPressed so the header button closes the same activities as
                // the system back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
