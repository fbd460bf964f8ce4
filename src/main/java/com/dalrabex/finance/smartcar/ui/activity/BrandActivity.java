/*
 * Hosts the brand and model picker. It records whether it was opened from the sell-car flow, and
 * choose hands the picked brand, model and car back to the caller as the activity result. Every
 * close slides the screen down.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;

import butterknife.Bind;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.Model;

public class BrandActivity extends BaseActivity {

    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    public static final String CAR = "car";
    /**
     * Static, so it can be read from outside this instance; setContentView sets it from the
     * "formSellCar" extra (false when the extra is absent) and choose resets it to false.
     */
    public static boolean sellCarChoose = false;
    public static final int RESULT = 1;

    @Bind(R.id.drawer_layout_search)
    DrawerLayout mDrawerLayout;

    @Override
    protected void setContentView() {
        boolean isSellCar = getIntent().getBooleanExtra("formSellCar", false);
        if (isSellCar) {
            sellCarChoose = true;
        } else {
            sellCarChoose = false;
        }
        setContentView(R.layout.activity_brand);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void showContent() {
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means none is played; only the exit slides out.
        overridePendingTransition(0, R.anim.translate_bottom_out);
    }

    /**
     * 返回选中的车型
     */
    public void choose(Brand brand, Model model, Model car) {
        Intent intent = new Intent();
        intent.putExtra(BRAND, brand);
        intent.putExtra(MODEL, model);
        intent.putExtra(CAR, car);
        // The caller receives result code 1 and reads the three objects under the BRAND, MODEL and
        // CAR keys.
        setResult(RESULT, intent);
        sellCarChoose = false;
        finish();
    }

}
