/*
 * Binds twelve view fields of a UseCarActivity to views found by id in a source, and later clears
 * them. bind resolves each id through the Finder, casts the view to the field's type where the
 * field is not a plain View, and stores it on the target. The back arrow and the refresh button
 * also get debounced click listeners that forward to the target's onClick. unbind sets the same
 * twelve fields back to null.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.MyScollView;
import com.dalrabex.finance.smartcar.view.NoScrollGridView;

public class UseCarActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.UseCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any id missing from the source and names the field in its message,
   * so every one of these views must exist in the layout before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mLoadingView and mFailView skip castView because their fields are typed as plain View.
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.carouse_use_car, "field 'mCarouselView'");
    target.mCarouselView = finder.castView(view, R.id.carouse_use_car, "field 'mCarouselView'");
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
    target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.gridView_use_car, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView_use_car, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.mscv_use_car, "field 'myScollView'");
    target.myScollView = finder.castView(view, R.id.mscv_use_car, "field 'myScollView'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center, "field 'ivCenter'");
    target.ivCenter = finder.castView(view, R.id.iv_center, "field 'ivCenter'");
    view = finder.findRequiredView(source, R.id.gridView_choiceness, "field 'gvChoice'");
    target.gvChoice = finder.castView(view, R.id.gridView_choiceness, "field 'gvChoice'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mLoadingView = null;
    target.ivBack = null;
    target.mCarouselView = null;
    target.mFailView = null;
    target.tvHeaderTittle = null;
    target.mFailText = null;
    target.gridView = null;
    target.myScollView = null;
    target.mFailImg = null;
    target.btnRefresh = null;
    target.ivCenter = null;
    target.gvChoice = null;
  }
}
