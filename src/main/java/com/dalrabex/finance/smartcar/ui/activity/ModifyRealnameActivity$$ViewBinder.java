/*
 * Wires a ModifyRealnameActivity to its layout: bind finds and casts the title, name field, OK
 * button and back image into the target's fields. Both clickable views get debounced listeners
 * that forward to target.onClick, and unbind nulls the four fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ModifyRealnameActivity$$ViewBinder<T extends ModifyRealnameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.et_new_name, "field 'edtNewName'");
    target.edtNewName = finder.castView(view, R.id.et_new_name, "field 'edtNewName'");
    // The description marks this view as both a field and a click target; a missing id fails bind
    // with that text.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.bt_ok, "field 'btnOk'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.edtNewName = null;
    target.btnOk = null;
    target.imgHeaderBack = null;
  }
}
