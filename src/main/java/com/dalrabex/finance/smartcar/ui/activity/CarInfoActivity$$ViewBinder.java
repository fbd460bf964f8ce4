/*
 * Binds the views of a CarInfoActivity by resource id so its fields and click handling are ready
 * before the activity fills them with car data. Each required view is looked up and, for the text
 * and image fields, cast to the field's type. The back image, the car info row, the insurance row
 * and the edit icon each get a debounced listener that forwards to the activity's onClick, which
 * switches on the view id. unbind clears every stored field.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class CarInfoActivity$$ViewBinder<T extends CarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_safe_time, "field 'tvCarSafeTime'");
    target.tvCarSafeTime = finder.castView(view, R.id.tv_car_safe_time, "field 'tvCarSafeTime'");
    view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'");
    target.tvCarBrand = finder.castView(view, R.id.tv_car_brand, "field 'tvCarBrand'");
    // One lookup serves both the field and the click listener, so the description names both uses.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.rlayout_car_info, "field 'rl_carintent' and method 'onClick'");
    target.rl_carintent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_fine, "field 'tvCarFine'");
    target.tvCarFine = finder.castView(view, R.id.tv_car_fine, "field 'tvCarFine'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_car_safe_city, "field 'tvCarSafeCity'");
    target.tvCarSafeCity = finder.castView(view, R.id.tv_car_safe_city, "field 'tvCarSafeCity'");
    view = finder.findRequiredView(source, R.id.tv_car_undeal, "field 'tvCarUndeal'");
    target.tvCarUndeal = finder.castView(view, R.id.tv_car_undeal, "field 'tvCarUndeal'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_car_mark, "field 'tvCarMark'");
    target.tvCarMark = finder.castView(view, R.id.tv_car_mark, "field 'tvCarMark'");
    // The insurance row has no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.rlayout_safe_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same for the edit icon: its click reaches onClick, but the view is not kept.
    view = finder.findRequiredView(source, R.id.iv_edit_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * All ten fields set in bind are cleared here; the listeners on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvCarSafeTime = null;
    target.tvCarBrand = null;
    target.imgHeaderBack = null;
    target.rl_carintent = null;
    target.tvCarFine = null;
    target.tvHeaderTitle = null;
    target.tvCarSafeCity = null;
    target.tvCarUndeal = null;
    target.tvCarNumber = null;
    target.tvCarMark = null;
  }
}
