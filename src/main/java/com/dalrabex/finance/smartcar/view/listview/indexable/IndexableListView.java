/*
 * List view that paints a section index column along its right edge from the adapter's
 * SectionIndexer and handles touches on it. A touch that starts inside the column takes over the
 * gesture: the finger's height picks a section, the list jumps to that section's first row, and
 * the section label is drawn large in the centre until the finger lifts. With an adapter that is
 * not a SectionIndexer, it behaves as a plain ListView.
 */
package com.dalrabex.finance.smartcar.view.listview.indexable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.dalrabex.finance.smartcar.util.ConversionUtil;

/**
 * 右侧带字母索引条的ListView，Adapter需实现SectionIndexer；
 * 按住索引条时列表跳到对应字母，并在中间显示该字母
 */
public class IndexableListView extends ListView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SectionIndexer mIndexer;
    private int mBarWidth;
    /**
     * -1 means no index drag is in progress; any other value is the section drawn large and keeps
     * later events routed to the index.
     */
    private int mCurrentSection = -1;

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarWidth = ConversionUtil.dp2px(context, 24);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter, or null, turns the index off.
        mIndexer = adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // 用自己的索引条代替系统快速滚动条
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIndexer == null) {
            return;
        }
        Object[] sections = mIndexer.getSections();
        // Sections share the full height evenly, and each label's baseline sits 80% of the way
        // down its slot.
        float itemHeight = (float) getHeight() / sections.length;
        mPaint.setTextSize(Math.min(itemHeight * 0.8f, mBarWidth * 0.6f));
        mPaint.setColor(Color.DKGRAY);
        float x = getWidth() - mBarWidth / 2f;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i].toString(), x, itemHeight * (i + 0.8f), mPaint);
        }
        if (mCurrentSection >= 0) {
            mPaint.setTextSize(mBarWidth * 2);
            mPaint.setColor(Color.GRAY);
            canvas.drawText(sections[mCurrentSection].toString(), getWidth() / 2f, getHeight() / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Index handling starts only on a down event inside the rightmost mBarWidth pixels, then
        // continues for every event until up or cancel.
        if (mIndexer != null && (mCurrentSection >= 0 || ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() > getWidth() - mBarWidth)) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                mCurrentSection = -1;
            } else {
                int count = mIndexer.getSections().length;
                // Maps y to a section and clamps it to the valid range; e.g. 26 sections over 1300
                // px put y=650 in section 13, and y beyond either edge goes to 0 or 25.
                mCurrentSection = count == 0 ? -1 : Math.max(0, Math.min(count - 1, (int) (ev.getY() * count / getHeight())));
                if (mCurrentSection >= 0) {
                    // Header views shift the list positions, so their count is added to reach the
                    // right row.
                    setSelection(mIndexer.getPositionForSection(mCurrentSection) + getHeaderViewsCount());
                }
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
