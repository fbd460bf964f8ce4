/*
 * Binds the sign-up phone screen: stores the title, agreement text and phone input in the
 * activity's fields. It also attaches debounced click listeners that send taps on the agreement
 * text, the back image and the sign-up button to the activity's onClick.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class SignupInputPhoneActivity$$ViewBinder<T extends SignupInputPhoneActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_signup_agreement_newui, "field 'tvSignupAgreement' and method 'onClick'");
    target.tvSignupAgreement = finder.castView(view, R.id.tv_signup_agreement_newui, "field 'tvSignupAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_num_newui, "field 'edtPhoneNum'");
    target.edtPhoneNum = finder.castView(view, R.id.et_phone_num_newui, "field 'edtPhoneNum'");
    // The back image and sign-up button are bound for clicks only, with no field to store them in.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_signup_now_newui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the three stored fields; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.tvSignupAgreement = null;
    target.edtPhoneNum = null;
  }
}
