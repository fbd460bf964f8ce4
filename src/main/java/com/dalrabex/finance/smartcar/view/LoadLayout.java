/*
 * Vertical, centred loading view built in code: an indeterminate spinner above a fixed loading
 * text. Callers show or hide the whole layout.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中视图：转圈加提示文字，由页面控制显示/隐藏
 */
public class LoadLayout extends LinearLayout {

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        addView(text);
    }
}
