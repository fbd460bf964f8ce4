/*
 * Puts the coupon screen's views into its fields and hooks up the back-arrow click, as a
 * ButterKnife view binder. bind looks up each required view by id in source, casts it to the
 * field's type and stores it on target. The description strings only label a field in the error
 * ButterKnife raises when a required view is missing. The back image gets a debouncing listener
 * that forwards to target.onClick. unbind clears the same six fields so the activity stops holding
 * its views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.LoadLayout;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class CouponActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.layout_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.list_order, "field 'listOrder'");
    target.listOrder = finder.castView(view, R.id.list_order, "field 'listOrder'");
    view = finder.findRequiredView(source, R.id.rgroup_status, "field 'rgStatus'");
    target.rgStatus = finder.castView(view, R.id.rgroup_status, "field 'rgStatus'");
    // The back image is both stored as a field and given a click handler, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here; a field added to bind must also be cleared here.
    target.tvNoData = null;
    target.loadingView = null;
    target.tvHeaderTitle = null;
    target.listOrder = null;
    target.rgStatus = null;
    target.imgHeaderBack = null;
  }
}
