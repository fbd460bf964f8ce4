/*
 * Connects BrandActivity to its layout: bind looks up the drawer view by id, casts it to
 * DrawerLayout and stores it in the activity's field, and unbind clears that field again.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;

public class BrandActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.BrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so a layout without this id is reported against it.
    view = finder.findRequiredView(source, R.id.drawer_layout_search, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.<DrawerLayout>castView(view, R.id.drawer_layout_search, "field 'mDrawerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mDrawerLayout = null;
  }
}
