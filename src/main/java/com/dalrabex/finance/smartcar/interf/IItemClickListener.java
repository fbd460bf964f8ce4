package com.dalrabex.finance.smartcar.interf;

import android.view.View;

/**
 * Click callback for an item of type T; raw users receive it as Object and cast it.
 */
public interface IItemClickListener<T> {
    void onClick(View view, T item, int position);
}
