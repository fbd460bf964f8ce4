/*
 * Connects the title and order list views of PeccancyOrderActivity to its fields via ButterKnife
 * and routes clicks on the header back image to target.onClick through a debounced listener, and
 * unbind nulls both fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import com.dalrabex.finance.smartcar.R;

public class PeccancyOrderActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.PeccancyOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    // The found view is cast to the field's type, XListView, so the view under this id must be of
    // that class.
    view = finder.findRequiredView(source, R.id.list_peccancy_order, "field 'mPeccancyOrderListView'");
    target.mPeccancyOrderListView = finder.castView(view, R.id.list_peccancy_order, "field 'mPeccancyOrderListView'");
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mPeccancyOrderListView = null;
  }
}
