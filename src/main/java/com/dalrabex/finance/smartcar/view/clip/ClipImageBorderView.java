/*
 * Draws the crop overlay: a white-outlined frame spanning the width minus twice the horizontal
 * padding, with its height set by the ratio and centred vertically, and a translucent dark mask
 * over everything outside the frame.
 */
package com.dalrabex.finance.smartcar.view.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 裁剪框：中间宽为(宽度-2*边距)、宽高比为ratio的框，框外半透明遮罩
 */
public class ClipImageBorderView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHorizontalPadding;
    private float mRatio = 1f;

    public ClipImageBorderView(Context context) {
        super(context);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - 2 * mHorizontalPadding;
        // Frame height is width / ratio, with the leftover split evenly above and below; e.g. a
        // 1080x1920 view with padding 40 and ratio 2 gives width 1000, top (1920-500)/2 = 710 and
        // bottom 1210.
        float top = (getHeight() - width / mRatio) / 2;
        float bottom = getHeight() - top;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xaa000000);
        canvas.drawRect(0, 0, getWidth(), top, mPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, top, mHorizontalPadding, bottom, mPaint);
        canvas.drawRect(getWidth() - mHorizontalPadding, top, getWidth(), bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2);
        canvas.drawRect(mHorizontalPadding, top, getWidth() - mHorizontalPadding, bottom, mPaint);
    }
}
