/*
 * Confirmation screen for recharging a refuel card, showing the card and amount chosen on the
 * previous screen. getData reads a MyRefuelCard and a RechargeMoney from the intent extras and
 * fills the type, card number, stored phone number and amount. One click handler covers four
 * actions: back finishes, the help link opens WebActivity with a title and URL, the tip icon opens
 * a one-button notice dialog, and submit starts RechargeResultActivity. Nothing from this screen
 * is passed to the result screen.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.MyRefuelCard;
import com.dalrabex.finance.smartcar.model.RechargeMoney;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;

/**
 * Description: 充值加油卡确认订单
 */
public class ComitRefuelOrderActivity extends BaseActivity {


    @Bind(R.id.img_header_back)
    ImageView ivBack;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTittle;
    @Bind(R.id.tv_refuel_card_number)
    TextView tvCardNumber;
    @Bind(R.id.iv_refuel_connect_tip)
    ImageView ivRefuelConnectTip;
    @Bind(R.id.tv_connect_phone_number)
    TextView tvConnectPhone;
    @Bind(R.id.tv_refuel_card_type)
    TextView tvCardType;
    @Bind(R.id.tv_know_more_refuel_msg)
    TextView tvKnowMore;
    @Bind(R.id.tv_refuel_money)
    TextView tvRefuelMoney;


    @Override
    @SuppressLint("InlinedApi")
    protected void setContentView() {
        setContentView(R.layout.activity_comit_refuel_order);

        // On API 19 and above the status bar is made translucent and content is laid out under it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void getData() {
        ivBack.setVisibility(View.VISIBLE);

        tvHeaderTittle.setText(getResources().getString(R.string.title_confirm_order));

        Bundle bundle = getIntent().getExtras();

        // Without extras the labels keep their layout defaults.
        if (bundle != null) {
            MyRefuelCard myRefuelCard = (MyRefuelCard) bundle.get("myRefuelCard");
            RechargeMoney rechargeMoney = (RechargeMoney) bundle.get("rechargeMoney");
            // Card type 1 gets the first label and any other value gets the second.
            tvCardType.setText(myRefuelCard.getiCardType() == 1 ? "中石化" : "中石油");
            // Appending "" turns the number into text, since setText with an int would be read as
            // a string resource id.
            tvCardNumber.setText(myRefuelCard.getlCardNo() + "");
            tvConnectPhone.setText(SPUtil.getPhone(getApplicationContext()) + "");
            // The cast drops the fraction, so an amount of 99.9 shows as 99.
            tvRefuelMoney.setText(((int) rechargeMoney.getdAmount()) + "");
        }
    }

    @Override
    protected void showContent() {

    }

    @OnClick({R.id.btn_comit_and_pay, R.id.tv_know_more_refuel_msg, R.id.iv_refuel_connect_tip, R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:    //backClick
                finish();
                break;
            case R.id.tv_know_more_refuel_msg:    //knowmore
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","加油充值常见问题");
                intent.putExtra("url","https://www.baidu.com/");
                startActivity(intent);
                break;
            case R.id.iv_refuel_connect_tip:    //connecttip
                // Anonymous subclass supplying the button callbacks; only singleClick does
                // anything, closing the dialog.
                TipsCustomDialogUtils tipsCustomDialogUtils = new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                    @Override
                    public void singleClick() {
                        dismissDialog();
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {

                    }
                };
                // A single button label is passed, so the only button is the one wired to
                // singleClick.
                tipsCustomDialogUtils.creatCustomDialog(context, "温馨提示", "联系信息仅供业务办理进度通知及联系用户功能,智慧汽车严格遵守保密协议与隐私协议,保障用户隐私安全", new String[]{"知道了"}, true, true);
                break;
            case R.id.btn_comit_and_pay:    //comitAndPay
                // The result screen is started with no extras and this screen stays open
                // underneath.
                Intent intentResult = new Intent(this, RechargeResultActivity.class);
                startActivity(intentResult);
                break;
        }
    }
}
