/*
 * Binds SignupActivity's widget fields to layout views by id and routes clicks on four views to
 * the activity's single onClick(View), which branches on the view id. bind has to run after the
 * activity's layout is set, or the required lookups fail. unbind clears the stored field
 * references afterwards.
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

public class SignupActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.SignupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up in source, cast to the field's declared type and stored on
   * target. The description string names the field or method in the error ButterKnife raises when
   * that id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'edtPhoneNum'");
    target.edtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'edtPhoneNum'");
    view = finder.findRequiredView(source, R.id.bt_signup_now, "field 'btnSignupNow' and method 'onClick'");
    target.btnSignupNow = finder.castView(view, R.id.bt_signup_now, "field 'btnSignupNow'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verify_key, "field 'edtVerifyKey'");
    target.edtVerifyKey = finder.castView(view, R.id.et_verify_key, "field 'edtVerifyKey'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.et_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_signup_agreement, "field 'tvSignupAgreement' and method 'onClick'");
    target.tvSignupAgreement = finder.castView(view, R.id.tv_signup_agreement, "field 'tvSignupAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The get-code button gets a click listener but no field assignment; the activity fetches it
    // itself with findViewById in setContentView.
    view = finder.findRequiredView(source, R.id.bt_get_verify_key, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven bound fields are nulled here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.edtPhoneNum = null;
    target.btnSignupNow = null;
    target.edtVerifyKey = null;
    target.edtPassword = null;
    target.imgHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvSignupAgreement = null;
  }
}
