/*
 * Binds the views of a BuyCarFragment layout to the fragment's fields and sends their clicks to
 * its onClick(View). bind looks up each id in the source through the Finder and casts the view to
 * the field's type where needed. It also attaches a debouncing click listener to seven of the ids.
 * unbind sets the twelve view fields back to null, so bind must run before the fragment uses any
 * of them.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class BuyCarFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.BuyCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method, which ButterKnife uses in its
   * error when the id is missing. findRequiredView throws instead of returning null, so every
   * field set below is non-null after bind completes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_choose_reset, "field 'mChooseReset'");
    target.mChooseReset = finder.castView(view, R.id.txt_choose_reset, "field 'mChooseReset'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    // mFailView is declared as a plain View, so it is assigned without castView.
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.txt_price_icon, "field 'mPriceIcon'");
    target.mPriceIcon = finder.castView(view, R.id.txt_price_icon, "field 'mPriceIcon'");
    view = finder.findRequiredView(source, R.id.img_price_arrow, "field 'mPriceArrow'");
    target.mPriceArrow = finder.castView(view, R.id.img_price_arrow, "field 'mPriceArrow'");
    // This id feeds both a field and onClick, so the field is cast and set first and the listener
    // then goes on the same view.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that follows too closely on another. Each
        // listener passes the clicked view on, so the fragment's single onClick can switch on its
        // id.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list_buyCar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_buyCar, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_buyCar_chooseType, "field 'mChooseLayout'");
    target.mChooseLayout = finder.castView(view, R.id.ll_buyCar_chooseType, "field 'mChooseLayout'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.img_buyCar_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.img_buyCar_back, "field 'mBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.grid_choose, "field 'mChooseContainer'");
    target.mChooseContainer = finder.castView(view, R.id.grid_choose, "field 'mChooseContainer'");
    // The four filter rows have no field and are looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.lLayout_buyCar_chooseCity, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lLayout_buyCar_chooseBrand, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lLayout_buyCar_choosePrice, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lLayout_buyCar_chooseMore, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind are not removed from their views.
   */
  @Override public void unbind(T target) {
    target.mChooseReset = null;
    target.mFailImg = null;
    target.mFailView = null;
    target.mPriceIcon = null;
    target.mPriceArrow = null;
    target.mSearch = null;
    target.mListView = null;
    target.mChooseLayout = null;
    target.btnRefresh = null;
    target.mFailText = null;
    target.mBack = null;
    target.mChooseContainer = null;
  }
}
