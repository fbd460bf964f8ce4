/*
 * Draws adapter items in rows centred on mCurrentItem and turns vertical drags into item changes.
 * Drag distance builds up in mOffset, which shifts the drawn rows. Each time it passes half a row,
 * the current item moves by one and mOffset is pulled back a full row; any other touch action
 * resets it to 0. setCurrentItem wraps the index when cyclic, clamps it otherwise, and notifies
 * the changing listeners on each change.
 */
package com.dalrabex.finance.smartcar.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrabex.finance.smartcar.util.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动换选中项，中间一行为当前项
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    /** 文字大小(px) */
    public int TEXT_SIZE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    private String mLabel = "";
    private float mLastY;
    /**
     * Can grow past half a row only at a non-cyclic end, where the loops in onTouchEvent stop.
     */
    private float mOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TEXT_SIZE = ConversionUtil.sp2px(context, 16);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** 跟在当前项后面的单位，如“年” */
    public void setLabel(String label) {
        mLabel = label;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mAdapter.getItemsCount();
        // Example with 12 items: cyclic -1 becomes 11 and 13 becomes 1; otherwise -1 becomes 0 and
        // 13 becomes 11.
        index = mCyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private int getItemHeight() {
        return TEXT_SIZE * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height it asks for five rows: at TEXT_SIZE 48 that is 480 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : getItemHeight() * VISIBLE_ITEMS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mAdapter.getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
        mPaint.setTextSize(TEXT_SIZE);
        // i runs from -3 to 3, one row beyond the five visible on each side, so rows sliding in
        // during a drag are already painted.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            String text = mAdapter.getItem(index) + (i == 0 ? mLabel : "");
            // Each row sits i rows from the centre plus the drag offset, plus a third of
            // TEXT_SIZE, which lowers the baseline toward the row's middle.
            canvas.drawText(text, getWidth() / 2f, centerY + i * itemHeight + mOffset + TEXT_SIZE / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return true;
        }
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 拖过半行即换到相邻项
                while (mOffset > itemHeight / 2f && (mCyclic || mCurrentItem > 0)) {
                    mOffset -= itemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                while (mOffset < -itemHeight / 2f && (mCyclic || mCurrentItem < mAdapter.getItemsCount() - 1)) {
                    mOffset += itemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                invalidate();
                break;
            default:
                mOffset = 0;
                invalidate();
                break;
        }
        // Returns true even without an adapter, so the view consumes each gesture it receives.
        return true;
    }
}
