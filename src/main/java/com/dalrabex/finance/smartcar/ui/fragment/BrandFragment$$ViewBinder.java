/*
 * ButterKnife binder for BrandFragment. bind finds the title text, back image and brand list by
 * id, stores them in the fragment's fields, and sends clicks on the back image to the fragment's
 * onClick(View). unbind sets those fields back to null.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.indexable.IndexableListView;

public class BrandFragment$$ViewBinder<T extends BrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the view tree; the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks until the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_brand, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_brand, "field 'mListView'");
  }

  /**
   * Dropping the references stops the fragment from keeping the view hierarchy alive.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.ivBack = null;
    target.mListView = null;
  }
}
