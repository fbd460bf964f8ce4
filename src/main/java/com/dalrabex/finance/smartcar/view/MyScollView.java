/*
 * Behaves exactly like a ScrollView; this class adds no behaviour of its own.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 外层ScrollView，内部的轮播图通过CarouselView.setParentScrollView与它协调横竖滑动
 */
public class MyScollView extends ScrollView {

    public MyScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
