/*
 * Binds LicencePrefixActivity's title and list fields to their layout views, and makes the back
 * button call the activity's onClick. That click goes through a DebouncingOnClickListener, which
 * drops a second click arriving right after the first. unbind nulls the two view fields, but the
 * back button keeps its listener.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class LicencePrefixActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.LicencePrefixActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.list_licence_prefix, "field 'mLicencePrefiXListView'");
    // This list must be an XListView, or the cast throws and names the field.
    target.mLicencePrefiXListView = finder.castView(view, R.id.list_licence_prefix, "field 'mLicencePrefiXListView'");
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mLicencePrefiXListView = null;
  }
}
