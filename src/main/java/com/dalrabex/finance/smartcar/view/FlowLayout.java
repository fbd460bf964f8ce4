/*
 * Lays out children left to right and starts a new row when the next child would overflow the
 * content width, with one gap between children and between rows. setListTags fills the layout with
 * padded TextView tags, which toggle their selected state on click unless clicking was turned off
 * first. onMeasure and onLayout run the same wrapping walk, so they must stay in step or the
 * children will not fit the measured height.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.util.ConversionUtil;

/**
 * 标签流式布局：子View从左到右排列，一行放不下时换行
 */
public class FlowLayout extends ViewGroup {
    /**
     * Read only while tags are built, so it must be set before setListTags to take effect.
     */
    private boolean mCanClick = true;
    private int mSpace;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One gap in pixels, used both between children in a row and between rows.
        mSpace = ConversionUtil.dp2px(context, 8);
    }

    /** 为false时标签只展示，点击不切换选中 */
    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    /**
     * @param tags         标签文字
     * @param bgDrawableRes 标签背景
     * @param textColorRes  文字颜色
     */
    public void setListTags(String[] tags, int bgDrawableRes, int textColorRes) {
        // Replaces any earlier tags rather than appending to them.
        removeAllViews();
        int padding = ConversionUtil.dp2px(getContext(), 6);
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setBackgroundResource(bgDrawableRes);
            tv.setTextColor(getResources().getColor(textColorRes));
            tv.setPadding(padding * 2, padding, padding * 2, padding);
            if (mCanClick) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setSelected(!v.isSelected());
                    }
                });
            }
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child wraps only if it is not first in its row (x > 0), so a child wider than the
            // row still gets a row of its own. E.g. maxWidth 300, gap 10, widths 120, 150, 50: x
            // becomes 130, then 290, and 290+50 > 300 wraps the third child.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width always takes the full spec size; height is the last row's top plus its tallest
        // child plus vertical padding, with no trailing gap.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + lineHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Same wrap rule as onMeasure on the already measured widths, so the positions land
            // inside the measured height.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + child.getMeasuredHeight());
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
