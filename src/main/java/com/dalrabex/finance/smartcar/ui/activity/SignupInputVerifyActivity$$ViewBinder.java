/*
 * Wires SignupInputVerifyActivity's views to its fields and its clicks to onClick. bind looks up
 * each required view in source, casts it into the matching field of target, and hooks four ids to
 * target.onClick. unbind later clears the six fields again. bind must run after the layout exists,
 * because every lookup here is required.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class SignupInputVerifyActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.SignupInputVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_call_code_gray_newui, "field 'tvCallCodeGray'");
    target.tvCallCodeGray = finder.castView(view, R.id.tv_call_code_gray_newui, "field 'tvCallCodeGray'");
    view = finder.findRequiredView(source, R.id.tv_signup_verify_phone_value, "field 'tvPhoneValues'");
    target.tvPhoneValues = finder.castView(view, R.id.tv_signup_verify_phone_value, "field 'tvPhoneValues'");
    view = finder.findRequiredView(source, R.id.et_verify_key_newui, "field 'edtVerifyKey'");
    target.edtVerifyKey = finder.castView(view, R.id.et_verify_key_newui, "field 'edtVerifyKey'");
    view = finder.findRequiredView(source, R.id.tv_signup_verify_phone_value_hint, "field 'tvPhoneValueHint'");
    target.tvPhoneValueHint = finder.castView(view, R.id.tv_signup_verify_phone_value_hint, "field 'tvPhoneValueHint'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // This view is both stored in tvCallCode and made clickable, so one lookup feeds both the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.tv_call_code_newui, "field 'tvCallCode' and method 'onClick'");
    target.tvCallCode = finder.castView(view, R.id.tv_call_code_newui, "field 'tvCallCode'");
    // Each listener is a debouncing one, so rapid repeated taps reach onClick once; onClick then
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image, the get-code button and the sign-up button only get listeners and are not
    // kept in fields.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_get_verify_key_newui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_signup_now_verify_newui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvCallCodeGray = null;
    target.tvPhoneValues = null;
    target.edtVerifyKey = null;
    target.tvPhoneValueHint = null;
    target.tvHeaderTitle = null;
    target.tvCallCode = null;
  }
}
