/*
 * The same non-scrolling, fully expanded GridView as its parent, offering only the XML-inflation
 * constructor.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的GridView，同ItemGridView
 */
public class NoScrollGridView extends ItemGridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
