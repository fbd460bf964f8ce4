/*
 * Binds MoreConfigActivity's views with ButterKnife. It finds the config container, header title
 * and back image by id, fails if any is missing, and stores them in the target's fields. Back,
 * reset and commit each get a debouncing listener that forwards to the target's single
 * onClick(View), which branches on the view id. unbind nulls the three fields but leaves the click
 * listeners attached.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class MoreConfigActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.MoreConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lLayout_configs, "field 'mConfigs'");
    target.mConfigs = finder.castView(view, R.id.lLayout_configs, "field 'mConfigs'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    // One lookup serves both the imgHeaderBack field and its click listener, so the view is found
    // once and reused for both.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Reset and commit get only a listener and no bound field. The activity looks the same ids up
    // again itself in findViews.
    view = finder.findRequiredView(source, R.id.btn_moreConfig_reset, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_moreConfig_commit, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mConfigs = null;
    target.mTitle = null;
    target.imgHeaderBack = null;
  }
}
