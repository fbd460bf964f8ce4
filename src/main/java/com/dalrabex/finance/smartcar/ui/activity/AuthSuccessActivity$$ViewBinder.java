/*
 * Puts the views of AuthSuccessActivity's layout into the activity's fields by resource id. It
 * also sends clicks on the back image, the sign-up button and the bound button to the activity's
 * onClick, each through a debouncing listener. Every lookup uses findRequiredView, which throws
 * with the given description when an id is missing, so the layout must contain all six ids. unbind
 * clears the four view fields but leaves the listeners on the views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class AuthSuccessActivity$$ViewBinder<T extends AuthSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is both stored in a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // A debouncing listener ignores further clicks until its posted re-enable has run, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    // The two buttons only get listeners and have no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.btn_sign_up, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bound, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgHeaderBack = null;
    target.tvUserName = null;
    target.tvHeaderTitle = null;
    target.imgUserHead = null;
  }
}
