/*
 * ViewPager whose paging can be switched off. While scrolling is disabled it neither intercepts
 * nor consumes touches, so the events go to the child views.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 涂鸦编辑用的ViewPager：涂鸦时禁止左右滑动翻页
 */
public class MyTuyaViewPager extends ViewPager {
    private boolean mCanScroll = true;

    public MyTuyaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation means super never sees the event while disabled, so the pager's
        // drag tracking never starts.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
