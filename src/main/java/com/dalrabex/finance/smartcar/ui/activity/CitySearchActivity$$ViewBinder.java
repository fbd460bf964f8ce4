/*
 * Copies each view of the city search layout into the matching field of CitySearchActivity and
 * hooks the cancel and back views up to the activity's onClick. It finds views through
 * ButterKnife's Finder and casts them to the field types. bind fills five fields and unbind sets
 * the same five back to null.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class CitySearchActivity$$ViewBinder<T extends CitySearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source; the quoted text names the field in the error
   * ButterKnife raises if the id is absent or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_citySearch_cityHistory, "field 'mHistoryText'");
    target.mHistoryText = finder.castView(view, R.id.txt_citySearch_cityHistory, "field 'mHistoryText'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.edt_search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.btn_search_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = finder.castView(view, R.id.btn_search_cancel, "field 'mCancel'");
    // The debouncing listener drops a click that follows a handled one too closely, then forwards
    // to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_search_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.txt_search_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_city_search, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_city_search, "field 'mListView'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mHistoryText = null;
    target.mSearch = null;
    target.mCancel = null;
    target.mBack = null;
    target.mListView = null;
  }
}
