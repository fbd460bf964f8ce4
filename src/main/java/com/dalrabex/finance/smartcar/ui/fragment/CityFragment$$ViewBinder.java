/*
 * Binds the three views a CityFragment uses to the views found under a given root, and clears them
 * again. bind looks each view up by id as a required view and casts it to the field's type; the
 * quoted field text describes the field if the lookup or cast fails.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;

public class CityFragment$$ViewBinder<T extends CityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_towns, "field 'mTownListView'");
    target.mTownListView = finder.castView(view, R.id.list_towns, "field 'mTownListView'");
    view = finder.findRequiredView(source, R.id.list_cities, "field 'mCityListView'");
    target.mCityListView = finder.castView(view, R.id.list_cities, "field 'mCityListView'");
    view = finder.findRequiredView(source, R.id.txt_province_name, "field 'mProvinceName'");
    target.mProvinceName = finder.castView(view, R.id.txt_province_name, "field 'mProvinceName'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references after unbind keeps the fragment from holding views that belong to a
    // layout no longer in use.
    target.mTownListView = null;
    target.mCityListView = null;
    target.mProvinceName = null;
  }
}
