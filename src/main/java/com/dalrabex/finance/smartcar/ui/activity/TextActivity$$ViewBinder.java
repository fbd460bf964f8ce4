/*
 * ButterKnife binder that looks up the three views by id, casts them into TextActivity's TextView
 * fields, and clears those fields again on unbind. The description strings name the target field
 * in the error reported when a required view is absent.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;

public class TextActivity$$ViewBinder<T extends TextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clickNumbers, "field 'btnNumber'");
    target.btnNumber = finder.castView(view, R.id.clickNumbers, "field 'btnNumber'");
    view = finder.findRequiredView(source, R.id.clickAddresss, "field 'btnAddress'");
    target.btnAddress = finder.castView(view, R.id.clickAddresss, "field 'btnAddress'");
    view = finder.findRequiredView(source, R.id.clickDates, "field 'btnDate'");
    target.btnDate = finder.castView(view, R.id.clickDates, "field 'btnDate'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnNumber = null;
    target.btnAddress = null;
    target.btnDate = null;
  }
}
