/*
 * Binds the plate-prefix screen's views to the activity's fields and wires its two clickable
 * views. bind resolves each id with findRequiredView, which throws when the id is missing.
 * mLoadingView and mFailView are stored as plain View without a cast, and the others are cast to
 * their field types. btn_refresh and img_header_back both forward debounced clicks to
 * target.onClick.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class AddvehicleActvity$$ViewBinder<T extends AddvehicleActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.lv_addcar, "field 'lv_addcar'");
    target.lv_addcar = finder.castView(view, R.id.lv_addcar, "field 'lv_addcar'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    // The back image has no field, so it is looked up only to attach the listener, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the seven field references only; the click listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.mLoadingView = null;
    target.lv_addcar = null;
    target.btnRefresh = null;
    target.mTitle = null;
    target.mFailText = null;
    target.mFailView = null;
    target.mFailImg = null;
  }
}
