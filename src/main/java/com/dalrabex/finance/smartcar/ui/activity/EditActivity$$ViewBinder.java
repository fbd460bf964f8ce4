/*
 * Binds EditActivity's six @Bind views from the layout source and attaches a debounce click
 * listener to five of them, every one except the pager. Each listener forwards the clicked view to
 * the activity's single onClick, which dispatches on the view id. unbind clears the same six
 * fields so the activity drops its view references.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class EditActivity$$ViewBinder<T extends EditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source.
    // castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_yes, "field 'ivComit' and method 'onClick'");
    target.ivComit = finder.castView(view, R.id.iv_yes, "field 'ivComit'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'tvComit' and method 'onClick'");
    target.tvComit = finder.castView(view, R.id.tv_comit, "field 'tvComit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pager gets no click listener; the activity only reads and locks its current item.
    view = finder.findRequiredView(source, R.id.vp_tuya, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_tuya, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tuya, "field 'ivTuya' and method 'onClick'");
    target.ivTuya = finder.castView(view, R.id.iv_tuya, "field 'ivTuya'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each of the six fields set in bind so the activity no longer references the bound views.
   */
  @Override public void unbind(T target) {
    target.ivComit = null;
    target.tvComit = null;
    target.ivCancel = null;
    target.viewPager = null;
    target.tvCancel = null;
    target.ivTuya = null;
  }
}
