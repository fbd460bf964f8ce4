/*
 * Connects the intro fragment's three views to its fields: bind looks up each required view by id,
 * casts it into the target field and sends publish-button taps through a debouncing listener to
 * target.onClick. unbind nulls the same three fields so the fragment no longer holds the views.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class SellCarFillIntroFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.SellCarFillIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_intro_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_car_intro_count, "field 'tvCount'");
    // This one view fills the btnIssue field and is also the click source, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_issue_right_now, "field 'btnIssue' and method 'onClick'");
    target.btnIssue = finder.castView(view, R.id.btn_issue_right_now, "field 'btnIssue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_car_intro_content, "field 'etIntroCount'");
    target.etIntroCount = finder.castView(view, R.id.et_car_intro_content, "field 'etIntroCount'");
  }

  @Override public void unbind(T target) {
    target.tvCount = null;
    target.btnIssue = null;
    target.etIntroCount = null;
  }
}
