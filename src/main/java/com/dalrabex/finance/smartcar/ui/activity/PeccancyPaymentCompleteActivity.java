/*
 * Shows the result page after a violation payment has been made, using fixed success text and an
 * instruction string resource. getData keeps the "sOrderCode" extra for later. The view-order
 * button passes that code to PeccancyOrderDetailActivity and closes only this screen. The back
 * icon, the confirm button and the back key all use backToMain, which closes this screen and the
 * earlier payment screens and broadcasts "refresh".
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.R;

public class PeccancyPaymentCompleteActivity extends BaseActivity {


    @Bind(R.id.tv_header_title)
    TextView mTittle;
    @Bind(R.id.tv_recharge_result)
    TextView mComplete;
    @Bind(R.id.tv_recharge_result_msg)
    TextView mPaymentInfo;
    @Bind(R.id.txt_payment_instruction)
    TextView mPaymentInstruction;

    /**
     * Read from the intent in getData and forwarded unchanged when the order detail screen is
     * opened. It is null if the extra was absent.
     */
    private String strOrderCode;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_recharge_result);
        // On API 19 and later, the status bar is made translucent and the layout is extended under
        // it, the same as on the detail screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    @Override
    protected void getData() {
        strOrderCode=getIntent().getStringExtra("sOrderCode");
        mTittle.setText("缴费结果");
        mComplete.setText("违章缴费成功");
        // The text is fixed and does not depend on the order.
        mPaymentInfo.setText("违章缴费会在2-15个工作日处理完成");
        mPaymentInstruction.setText(getResources().getString(R.string.peccancy_payment_instruction));
    }

    @Override
    protected void showContent() {

    }

    @OnClick({R.id.img_header_back,R.id.btn_see_refuel_order,R.id.btn_refuel_order_comit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_header_back:
                backToMain();
                break;
            case R.id.btn_refuel_order_comit:
                backToMain();
                break;
            // Opens the order detail for the same code and finishes only this screen. The earlier
            // payment screens are closed later by the detail screen's own backToMain.
            case R.id.btn_see_refuel_order:
                Intent intent = new Intent(context, PeccancyOrderDetailActivity.class);
                intent.putExtra("sOrderCode",strOrderCode);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called here because backToMain already finishes this
        // activity.
        backToMain();
    }


    /**
     * Finishes this screen, asks AppManager to close the order, payment and violation-detail
     * activities, then broadcasts the "refresh" action.
     */
    private void backToMain() {
        finish();
        AppManager.getAppManager().finishActivity(PeccancyPaymentOrderActivity.class);
        AppManager.getAppManager().finishActivity(PeccancyPaymentActivity.class);
        AppManager.getAppManager().finishActivity(PeccancyDetail.class);
        sendBroadcast(new Intent("refresh"));
    }


}
