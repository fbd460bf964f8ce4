/*
 * Attaches five views of the buy-car and used-car screen to fields of a UsedCarActivity through
 * ButterKnife's Finder. bind looks up each id, casts the view to the field's declared type and
 * assigns it, and unbind sets the same five fields back to null, so bind must run after the layout
 * exists.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.DoubleClickRadioButton;

public class UsedCarActivity$$ViewBinder<T extends UsedCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup: each pair of lines finds a view by id, then
    // casts it into its field.
    View view;
    view = finder.findRequiredView(source, R.id.rbt_buyCar, "field 'mBuyCarButton'");
    target.mBuyCarButton = finder.castView(view, R.id.rbt_buyCar, "field 'mBuyCarButton'");
    view = finder.findRequiredView(source, R.id.rbt_usedCar, "field 'mUsedCarButton'");
    target.mUsedCarButton = finder.castView(view, R.id.rbt_usedCar, "field 'mUsedCarButton'");
    view = finder.findRequiredView(source, R.id.btn_usedCar, "field 'mUsedCar'");
    target.mUsedCar = finder.castView(view, R.id.btn_usedCar, "field 'mUsedCar'");
    view = finder.findRequiredView(source, R.id.btn_buyCar, "field 'mBuyCar'");
    target.mBuyCar = finder.castView(view, R.id.btn_buyCar, "field 'mBuyCar'");
    view = finder.findRequiredView(source, R.id.base_ragroup_bottom, "field 'rgUsedCar'");
    target.rgUsedCar = finder.castView(view, R.id.base_ragroup_bottom, "field 'rgUsedCar'");
  }

  /**
   * Nulling each field bound above drops the references to the layout's views, and the fields must
   * not be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mBuyCarButton = null;
    target.mUsedCarButton = null;
    target.mUsedCar = null;
    target.mBuyCar = null;
    target.rgUsedCar = null;
  }
}
