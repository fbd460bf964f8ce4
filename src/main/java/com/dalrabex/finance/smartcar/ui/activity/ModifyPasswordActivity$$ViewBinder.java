/*
 * Wires a ModifyPasswordActivity to its layout. bind looks up each required view by id through the
 * Finder and casts it into the matching field of the target. It also attaches click listeners to
 * the OK button and the header back image, and both forward to target.onClick. unbind later clears
 * every bound field, so bind must run before the activity reads its fields, and the fields are
 * null after unbind.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when this id is
    // missing from the inflated layout, so a renamed or removed view fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.et_password_new, "field 'edtNew'");
    target.edtNew = finder.castView(view, R.id.et_password_new, "field 'edtNew'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener filters out rapid repeat taps, so a double tap on OK reaches
      // onClick once.
      @Override
      public void doClick(View p0) {
        // Both the OK button and the back image call the same onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_password_repeat, "field 'llayoutRepeat'");
    target.llayoutRepeat = finder.castView(view, R.id.ll_password_repeat, "field 'llayoutRepeat'");
    view = finder.findRequiredView(source, R.id.ll_password_original, "field 'llayoutOriginal'");
    target.llayoutOriginal = finder.castView(view, R.id.ll_password_original, "field 'llayoutOriginal'");
    view = finder.findRequiredView(source, R.id.et_password_original, "field 'edtOriginal'");
    target.edtOriginal = finder.castView(view, R.id.et_password_original, "field 'edtOriginal'");
    view = finder.findRequiredView(source, R.id.et_password_repeat, "field 'edtRepeat'");
    target.edtRepeat = finder.castView(view, R.id.et_password_repeat, "field 'edtRepeat'");
    view = finder.findRequiredView(source, R.id.ll_password_new, "field 'llayoutNew'");
    target.llayoutNew = finder.castView(view, R.id.ll_password_new, "field 'llayoutNew'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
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
   * Nulls all nine view fields so the activity no longer holds view references; the click
   * listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.edtNew = null;
    target.btOk = null;
    target.llayoutRepeat = null;
    target.llayoutOriginal = null;
    target.edtOriginal = null;
    target.edtRepeat = null;
    target.llayoutNew = null;
    target.tvHeaderTitle = null;
    target.imgHeaderBack = null;
  }
}
