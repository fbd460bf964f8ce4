/*
 * Wires MyCarActivity's views and click handling: bind looks up each view by resource id in
 * source, stores seven of them in the target's fields and attaches a click listener to three
 * views, while unbind nulls those seven fields again. Every lookup goes through findRequiredView,
 * so a layout lacking one of these ids fails during bind instead of leaving a null field. All
 * three listeners forward to target.onClick, which tells the views apart by their id, and the
 * debouncing listener base drops rapid repeat clicks.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class MyCarActivity$$ViewBinder<T extends MyCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    view = finder.findRequiredView(source, R.id.xlist_peccancy_car, "field 'mPeccancyCarListView'");
    target.mPeccancyCarListView = finder.castView(view, R.id.xlist_peccancy_car, "field 'mPeccancyCarListView'");
    view = finder.findRequiredView(source, R.id.view_divide_middle, "field 'viewDivide'");
    // viewDivide is declared as a plain View, so it is assigned directly without castView.
    target.viewDivide = view;
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.txt_peccancy_car_operation, "field 'mOperation' and method 'onClick'");
    target.mOperation = finder.castView(view, R.id.txt_peccancy_car_operation, "field 'mOperation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-car row is only needed for its clicks, so it gets a listener but no field on the
    // target.
    view = finder.findRequiredView(source, R.id.lLayout_peccancy_add_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay attached to their views.
    target.tvHeaderRight = null;
    target.mPeccancyCarListView = null;
    target.viewDivide = null;
    target.imgHeaderBack = null;
    target.tvNoData = null;
    target.mTitle = null;
    target.mOperation = null;
  }
}
