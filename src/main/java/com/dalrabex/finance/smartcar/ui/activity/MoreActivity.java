/*
 * Hosts a car filter screen. getData keeps the launching intent's extras as mBundle, and the
 * MoreFragment calls choose to record one CarConfig per MoreInfo key. reset empties the bundle,
 * and commit returns it with result code 2. Every finish slides the screen out downward.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;

import butterknife.Bind;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.MoreInfo;
import com.dalrabex.finance.smartcar.ui.fragment.MoreFragment;

public class MoreActivity extends BaseActivity {

    @Bind(R.id.drawer_layout_more)
    DrawerLayout mDrawerLayout;

    private FragmentManager mFragmentManager;

    /**
     * Holds the current choices keyed by MoreInfo key; it starts as the caller's extras and is
     * returned as-is by commit.
     */
    private Bundle mBundle;

    public static final String CAR_CONFIG = "carConfig";
    public static final String MORE_INFO = "moreInfo";

    /**
     * Result code the caller checks to read the chosen filters from the returned extras.
     */
    public static final int RESULT = 2;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_more);
    }

    @Override
    protected void getData() {
        mBundle = getIntent().getExtras();
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void showContent() {

    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void choose(MoreInfo moreInfo, CarConfig carConfig) {
        moreInfo.setCurrentChoose(carConfig.getsValue());
        // Choosing "不限" removes an existing key, but if the key is absent it falls to the else
        // branch and "不限" is stored like any other value.
        if (carConfig.getsValue().equals("不限") && mBundle.containsKey(moreInfo.getKey())) {
            mBundle.remove(moreInfo.getKey());
        } else {
            mBundle.putSerializable(moreInfo.getKey(), carConfig);
        }
        mDrawerLayout.closeDrawers();
        ((MoreFragment) mFragmentManager.findFragmentById(R.id.fragment_more)).change(moreInfo);
    }

    public void reset() {
        if (mBundle != null) {
            mBundle.clear();
        }
    }

    public void commit() {
        Intent intent = new Intent();
        intent.putExtras(mBundle);
        setResult(RESULT, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation; the exit slides this screen out toward the bottom.
        overridePendingTransition(0, R.anim.translate_bottom_out);
    }
}
