/*
 * Connects each view field of a SearchActivity to the view with the matching id in the given
 * source. Clicks on the cancel button, the back text and the clear-history view all go to the
 * activity's onClick, which tells them apart by id. The clear-history view gets only a listener
 * and is never stored, so unbind clears just the five fields that bind assigned.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from the layout, findRequiredView fails and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.edt_search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.btn_search_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = finder.castView(view, R.id.btn_search_cancel, "field 'mCancel'");
    // The debouncing listener drops repeat clicks until it re-enables itself on the main thread,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_container, "field 'mSearchGrid'");
    target.mSearchGrid = finder.castView(view, R.id.ll_search_container, "field 'mSearchGrid'");
    view = finder.findRequiredView(source, R.id.ll_search_history, "field 'mHistoryGrid'");
    target.mHistoryGrid = finder.castView(view, R.id.ll_search_history, "field 'mHistoryGrid'");
    view = finder.findRequiredView(source, R.id.txt_search_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.txt_search_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is attached here, because the activity has no field for this view.
    view = finder.findRequiredView(source, R.id.txt_clearHistory, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSearch = null;
    target.mCancel = null;
    target.mSearchGrid = null;
    target.mHistoryGrid = null;
    target.mBack = null;
  }
}
