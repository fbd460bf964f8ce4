/*
 * Keeps an Activity so getHeight can ask ScreenUtils for its screen height on each call.
 */
package com.dalrabex.finance.smartcar.view.wheelview;

import android.app.Activity;

import com.dalrabex.finance.smartcar.util.ScreenUtils;

/**
 * 屏幕尺寸
 */
public class ScreenInfo {
    private Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    public int getHeight() {
        return ScreenUtils.getScreenHeight(activity);
    }
}
