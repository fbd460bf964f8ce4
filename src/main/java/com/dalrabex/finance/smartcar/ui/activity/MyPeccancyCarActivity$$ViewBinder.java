/*
 * Connects the views of the car-management layout to MyPeccancyCarActivity's fields and sends
 * clicks from four of them to the activity's single onClick handler. bind looks up each required
 * view by id, casts it to the field's type and stores it, attaching a debounced click listener
 * where one is needed. unbind sets the seven view fields back to null.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class MyPeccancyCarActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.MyPeccancyCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    // The debounced listener drops repeat clicks that arrive before it re-enables itself, then
    // passes the view on so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xlist_peccancy_car, "field 'mPeccancyCarListView'");
    target.mPeccancyCarListView = finder.castView(view, R.id.xlist_peccancy_car, "field 'mPeccancyCarListView'");
    view = finder.findRequiredView(source, R.id.view_divide_middle, "field 'viewDivide'");
    // No cast is needed because viewDivide is declared as a plain View.
    target.viewDivide = view;
    view = finder.findRequiredView(source, R.id.txt_peccancy_car_operation, "field 'mOperation' and method 'onClick'");
    target.mOperation = finder.castView(view, R.id.txt_peccancy_car_operation, "field 'mOperation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The add-car layout has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lLayout_peccancy_add_car, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvHeaderRight = null;
    target.mTitle = null;
    target.tvNoData = null;
    target.imgHeaderBack = null;
    target.mPeccancyCarListView = null;
    target.viewDivide = null;
    target.mOperation = null;
  }
}
