/*
 * Adds no behaviour to ViewPager; it supplies only the constructor used for XML inflation.
 */
package com.dalrabex.finance.smartcar.view.gallerywidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片浏览的ViewPager
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
