/*
 * Binds the five views that ConsultActivity declares with @Bind from a layout source into its
 * fields. Clicks on the confirm button and the header back image go through debounce listeners to
 * the activity's onClick. unbind drops the same five references, so the activity stops holding its
 * views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ConsultActivity$$ViewBinder<T extends ConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source. castView then checks the found view against the field's declared type.
    view = finder.findRequiredView(source, R.id.et_feedback_contact, "field 'edtContact'");
    target.edtContact = finder.castView(view, R.id.et_feedback_contact, "field 'edtContact'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.bt_ok, "field 'btnOk'");
    // The listener goes on the same view object stored in btnOk, so onClick receives that view and
    // can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.et_feedback_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, so a target that is unbound after bind keeps no view
   * references.
   */
  @Override public void unbind(T target) {
    target.edtContact = null;
    target.tvHeaderTitle = null;
    target.btnOk = null;
    target.edtContent = null;
    target.imgHeaderBack = null;
  }
}
