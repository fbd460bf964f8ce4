/*
 * Connects CollectActivity to its layout: bind looks up seven views by id, casts each to its field
 * type and stores it in the activity, and attaches click listeners to the back image and the
 * refresh button; unbind nulls the same seven fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class CollectActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fail container is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.lv_bought_car, "field 'lvBoughtCar'");
    target.lvBoughtCar = finder.<XListView>castView(view, R.id.lv_bought_car, "field 'lvBoughtCar'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.<TextView>castView(view, R.id.txt_fail_content, "field 'mFailText'");
    // This view serves both a field and a click handler, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.<ImageView>castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // Each debouncing listener ignores a tap arriving too soon after the previous one, then calls
    // onClick, which tells back and refresh apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.<Button>castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.<TextView>castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.<ImageView>castView(view, R.id.img_fail, "field 'mFailImg'");
  }

  /**
   * Only fields are cleared; the click listeners stay attached to their views and still hold the
   * target through it.
   */
  @Override
  public void unbind(T target) {
    target.mFailView = null;
    target.lvBoughtCar = null;
    target.mFailText = null;
    target.imgHeaderBack = null;
    target.btnRefresh = null;
    target.tvHeaderTitle = null;
    target.mFailImg = null;
  }
}
