/*
 * Connects HistoryActivity's layout views to its fields and click handling. bind looks up each
 * required view by id in the source through the finder and casts it to the field's type, except
 * mFailView, which stays a plain View. For the refresh button, the back image and the right header
 * text, it also attaches a listener that forwards to target.onClick. unbind clears the same eight
 * fields, so views must not be used after it runs.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and findRequiredView uses it in its
    // error when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    // The debouncing listener drops a burst of rapid taps, so onClick runs once for them rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.lv_bought_car, "field 'lvBoughtCar'");
    target.lvBoughtCar = finder.castView(view, R.id.lv_bought_car, "field 'lvBoughtCar'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    // No castView is needed here because the field's type is View itself.
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
  }

  /**
   * This releases the view references set in bind, leaving every bound field null.
   */
  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.tvHeaderTitle = null;
    target.mFailText = null;
    target.lvBoughtCar = null;
    target.imgHeaderBack = null;
    target.mFailView = null;
    target.tvHeaderRight = null;
    target.mFailImg = null;
  }
}
