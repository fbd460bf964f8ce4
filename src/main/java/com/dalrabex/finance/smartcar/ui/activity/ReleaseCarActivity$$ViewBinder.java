/*
 * Connects each view field of a ReleaseCarActivity to the view with the matching id in the given
 * source. Clicks on the right header text, the back icon and the refresh button all go to the
 * activity's single onClick, which tells them apart by view id. bind must run before the activity
 * reads these fields, and unbind clears every field that bind set.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ReleaseCarActivity$$ViewBinder<T extends ReleaseCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks up one id in source and fails with the quoted description if
   * the layout lacks it. castView then narrows the view to the field's declared type, and the view
   * is stored on target.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_sell_car_list, "field 'lvSellCar'");
    target.lvSellCar = finder.castView(view, R.id.lv_sell_car_list, "field 'lvSellCar'");
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    // mFailView is declared as a plain View, so it is assigned without a cast.
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
  }

  /**
   * Nulling the fields drops the target's references to its views; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvHint = null;
    target.tvHeaderRight = null;
    target.tvHeaderTitle = null;
    target.mFailImg = null;
    target.imgHeaderBack = null;
    target.lvSellCar = null;
    target.mFailView = null;
    target.btnRefresh = null;
    target.mFailText = null;
  }
}
