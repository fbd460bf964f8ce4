/*
 * ButterKnife view binder for BoughtManageActivity. bind finds the back image, the failure view,
 * the order list and the header title by id, stores each on the target and routes back-image
 * clicks to target.onClick; unbind clears all four fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class BoughtManageActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.BoughtManageActivity> implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is bound first, and its listener is attached before the other views are
    // looked up.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // Debouncing keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The failure view is kept as a plain View, so no castView step is needed.
    target.mFailView = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    view = finder.findRequiredView(source, R.id.lv_bought_car, "field 'lvBoughtCar'");
    target.lvBoughtCar = finder.castView(view, R.id.lv_bought_car, "field 'lvBoughtCar'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the target's hold on these views after unbinding.
    target.imgHeaderBack = null;
    target.mFailView = null;
    target.lvBoughtCar = null;
    target.tvHeaderTitle = null;
  }
}
