/*
 * Radio button that reports a double click when it is tapped again within 500 ms while already
 * checked. The listener is set separately and is called before the normal click handling runs.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部导航按钮：已选中时在短时间内再点一次即为双击
 */
public class DoubleClickRadioButton extends RadioButton {
    private static final long DOUBLE_CLICK_TIME = 500L;
    private DoubleClickListener mListener;
    private long mLastClickTime;

    public DoubleClickRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.uptimeMillis();
        // Only a click on an already checked button counts, because the check runs before
        // super.performClick; e.g. checked clicks at 1000 and 1400 ms fire, but 1000 and 1600 ms
        // do not.
        if (mListener != null && isChecked() && now - mLastClickTime < DOUBLE_CLICK_TIME) {
            mListener.doubleClick(this);
        }
        mLastClickTime = now;
        return super.performClick();
    }

    public interface DoubleClickListener {
        void doubleClick(DoubleClickRadioButton view);
    }
}
