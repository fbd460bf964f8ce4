/*
 * Delete callback receiving the clicked view, a BuyCarFragment.Search item and its position.
 */
package com.dalrabex.finance.smartcar.interf;

import android.view.View;

import com.dalrabex.finance.smartcar.ui.fragment.BuyCarFragment;

public interface IDeleteItemListener {
    void delete(View view, BuyCarFragment.Search item, int position);
}
