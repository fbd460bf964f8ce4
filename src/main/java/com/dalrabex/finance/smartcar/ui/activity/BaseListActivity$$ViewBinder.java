/*
 * Binds BaseListActivity's shared list layout. The refresh button, list, failure panel, title,
 * loading panel, failure text and failure image go into seven fields. The refresh button and the
 * back image send clicks to the activity's onClick through debouncing listeners. Every lookup is
 * required, so the layout must contain all eight ids. unbind nulls the seven fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The refresh button is both kept as a field and given a listener from a single lookup.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'mRefresh' and method 'onClick'");
    target.mRefresh = finder.castView(view, R.id.btn_refresh, "field 'mRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    // The failure and loading panels are stored as plain Views without a cast, because the
    // activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    // The back image has no field; it only gets a listener.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRefresh = null;
    target.mListView = null;
    target.mFailView = null;
    target.mTitle = null;
    target.mLoadingView = null;
    target.mFailText = null;
    target.mFailImg = null;
  }
}
