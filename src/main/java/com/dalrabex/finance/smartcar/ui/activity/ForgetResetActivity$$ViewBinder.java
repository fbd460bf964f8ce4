/*
 * Connects ForgetResetActivity's five bound fields to views of its layout and routes taps on the
 * back image and the submit button to target.onClick. Each view is looked up by id through the
 * Finder and cast into its field. Both clickable views get a debouncing listener, so one switch on
 * the view id in the activity handles them. unbind sets the five fields back to null and leaves
 * the listeners on the views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ForgetResetActivity$$ViewBinder<T extends ForgetResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a layout mismatch shows up as soon as bind runs.
    view = finder.findRequiredView(source, R.id.et_new_password_again, "field 'edtNewPasswordAgain'");
    target.edtNewPasswordAgain = finder.castView(view, R.id.et_new_password_again, "field 'edtNewPasswordAgain'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'edtNewPassword'");
    target.edtNewPassword = finder.castView(view, R.id.et_new_password, "field 'edtNewPassword'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.edtNewPasswordAgain = null;
    target.tvHeaderTitle = null;
    target.edtNewPassword = null;
    target.imgHeaderBack = null;
    target.btSubmit = null;
  }
}
