/*
 * Connects the five @Bind fields of UsedCarFragment to views in a layout source and releases them
 * again. bind looks each id up with findRequiredView, whose string names the field in the error it
 * raises when the view is absent, and castView converts the view to the field's type; unbind sets
 * the same fields back to null.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class UsedCarFragment$$ViewBinder<T extends UsedCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_usedCar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_usedCar, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    // The fail container is kept as a plain View, so it needs no cast.
    target.mFailView = view;
  }

  /**
   * Clears every field that bind set, so the fragment holds no views after it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mFailImg = null;
    target.mFailText = null;
    target.btnRefresh = null;
    target.mFailView = null;
  }
}
