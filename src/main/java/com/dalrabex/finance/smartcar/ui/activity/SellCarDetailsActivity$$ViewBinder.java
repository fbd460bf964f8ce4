/*
 * Binds the views of a SellCarDetailsActivity to its fields and click handler when ButterKnife
 * binds it, and clears those fields when it unbinds. bind looks up each view by resource id in the
 * source through the finder, casts it to the field's type and stores it on the target. Seven of
 * the views also get a debouncing click listener that forwards to the activity's single onClick,
 * which then tells the buttons apart by view id. unbind nulls all sixteen fields that bind set.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class SellCarDetailsActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.SellCarDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with the quoted description when the id is
   * absent from source, so a layout lacking any one of these ids stops binding at that view. The
   * local view is reused for each lookup, so each listener is attached right after its own lookup,
   * before the variable is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_sellCar_online, "field 'btnOnline' and method 'onClick'");
    target.btnOnline = finder.castView(view, R.id.btn_sellCar_online, "field 'btnOnline'");
    // The listener captures target rather than the field and passes the clicked view to onClick;
    // the debouncing base class drops repeat clicks that arrive too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.btn_choose_sell_car_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = finder.castView(view, R.id.btn_choose_sell_car_edit, "field 'btnEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lv_success, "field 'rlSuccess'");
    target.rlSuccess = finder.castView(view, R.id.rl_lv_success, "field 'rlSuccess'");
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    // mLoadingView and mFailView are declared as plain View fields, so the found view is stored
    // directly with no castView step.
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_have_selled, "field 'btnSelled' and method 'onClick'");
    target.btnSelled = finder.castView(view, R.id.btn_have_selled, "field 'btnSelled'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.btn_choose_sell_car_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_choose_sell_car_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.btn_sellCar_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = finder.castView(view, R.id.btn_sellCar_order, "field 'btnOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_usedCar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_usedCar, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llayBottom'");
    target.llayBottom = finder.castView(view, R.id.ll_bottom, "field 'llayBottom'");
  }

  /**
   * Fields are nulled in the same order bind set them; the click listeners stay attached to the
   * views and still hold target.
   */
  @Override public void unbind(T target) {
    target.btnOnline = null;
    target.mFailText = null;
    target.btnEdit = null;
    target.rlSuccess = null;
    target.tvHeaderRight = null;
    target.mLoadingView = null;
    target.btnRefresh = null;
    target.imgHeaderBack = null;
    target.btnSelled = null;
    target.tvHeaderTitle = null;
    target.mFailImg = null;
    target.btnDelete = null;
    target.mFailView = null;
    target.btnOrder = null;
    target.mListView = null;
    target.llayBottom = null;
  }
}
