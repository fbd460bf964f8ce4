/*
 * Wires SuccessfulstagingActivity's seven fields to their views in source and routes clicks on the
 * header back image to target.onClick; unbind clears the same seven fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class SuccessfulstagingActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.SuccessfulstagingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids fails binding with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.proide, "field 'proide'");
    target.proide = finder.castView(view, R.id.proide, "field 'proide'");
    view = finder.findRequiredView(source, R.id.proid, "field 'proid'");
    target.proid = finder.castView(view, R.id.proid, "field 'proid'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // The back image is the only view here that is both kept in a field and given a click
    // listener; the listener is a debouncing one, so rapid repeat taps reach onClick once.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'img_header_back' and method 'onClick'");
    target.img_header_back = finder.castView(view, R.id.img_header_back, "field 'img_header_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_name, "field 'ed_name'");
    target.ed_name = finder.castView(view, R.id.ed_name, "field 'ed_name'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tv_header_title'");
    target.tv_header_title = finder.castView(view, R.id.tv_header_title, "field 'tv_header_title'");
  }

  /**
   * Listeners are left on the views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.proide = null;
    target.proid = null;
    target.et_phone = null;
    target.money = null;
    target.img_header_back = null;
    target.ed_name = null;
    target.tv_header_title = null;
  }
}
