/*
 * Self-drawn switch that flips its on/off state on each click, redraws, and then passes the new
 * state to the listener. The view registers itself as its own click listener, so replacing that
 * listener through setOnClickListener would stop it toggling.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关，绿色为开、灰色为关
 */
public class MyToggleButton extends View implements View.OnClickListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOn;
    private OnToggleChanged mListener;

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mOn = !mOn;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(mOn);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The track is a pill whose corner radius is half the height; the knob is a circle of the
        // same radius inset by 2 px, drawn at the right end when on and the left end when off.
        float radius = h / 2;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(mOn ? Color.rgb(76, 217, 100) : Color.rgb(204, 204, 204));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOn ? getWidth() - radius : radius, radius, radius - 2, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
