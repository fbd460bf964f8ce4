package com.dalrabex.finance.smartcar.interf;

import android.view.View;

/**
 * Click callback; item is an untyped Object, so implementers must cast it.
 */
public interface IItemClickListener {
    void onClick(View view, Object item, int position);
}
