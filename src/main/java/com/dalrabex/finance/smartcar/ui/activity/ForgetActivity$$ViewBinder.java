/*
 * Connects ForgetActivity's bound fields and its onClick method to views of the inflated layout,
 * and clears those fields again. bind looks up each view by id through the Finder and casts it
 * into the matching field. The back image, the next button and the get-code button each get a
 * debouncing listener that forwards to target.onClick, so one switch on the view id handles all
 * three. The get-code button gets only a listener and no field, so the activity looks it up by
 * itself. unbind nulls the five fields and leaves the listeners on the views.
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

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // renamed id shows up as soon as bind runs rather than as a later null field.
    view = finder.findRequiredView(source, R.id.et_message_key, "field 'edtMessageKey'");
    target.edtMessageKey = finder.castView(view, R.id.et_message_key, "field 'edtMessageKey'");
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
    view = finder.findRequiredView(source, R.id.bt_forget_next, "field 'btnForgetNext' and method 'onClick'");
    target.btnForgetNext = finder.castView(view, R.id.bt_forget_next, "field 'btnForgetNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'edtPhoneNum'");
    target.edtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'edtPhoneNum'");
    // The description names only the method, because the activity has no bound field for this
    // button.
    view = finder.findRequiredView(source, R.id.bt_get_message_key, "method 'onClick'");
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
    target.edtMessageKey = null;
    target.imgHeaderBack = null;
    target.btnForgetNext = null;
    target.tvHeaderTitle = null;
    target.edtPhoneNum = null;
  }
}
