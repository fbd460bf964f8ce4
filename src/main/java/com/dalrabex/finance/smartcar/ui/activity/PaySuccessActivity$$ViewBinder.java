/*
 * Connects PaySuccessActivity's four view fields to its layout and sends taps on the order,
 * more-car and back views to the activity's onClick. bind looks up each id in source, casts the
 * view to the field type and stores it on target. unbind clears all four fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class PaySuccessActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks bt_to_order, or that view has another type, binding stops with an
    // exception naming btnToOrder. The same holds for each lookup below.
    view = finder.findRequiredView(source, R.id.bt_to_order, "field 'btnToOrder' and method 'onClick'");
    target.btnToOrder = finder.castView(view, R.id.bt_to_order, "field 'btnToOrder'");
    // This listener is debounced, so a quick double tap on the button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.bt_more_car, "field 'btnMoreCar' and method 'onClick'");
    target.btnMoreCar = finder.castView(view, R.id.bt_more_car, "field 'btnMoreCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnToOrder = null;
    target.imgHeaderBack = null;
    target.tvHeaderTitle = null;
    target.btnMoreCar = null;
  }
}
