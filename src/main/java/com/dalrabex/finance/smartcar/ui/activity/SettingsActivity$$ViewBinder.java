/*
 * Finds the settings screen's views by resource id, casts eight of them into fields of the target
 * activity, and routes clicks on six views to the target's single onClick. Each listener passes
 * the clicked view along, so onClick can branch on its id. Two of the clickable views, the about
 * row and the update row, get a listener but no field. All listeners drop rapid repeat taps.
 * unbind nulls the eight fields again.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.DownloadProgressBar;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind fail with the named
   * field or method in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_downloadHolder, "field 'mDownloadHolder' and method 'onClick'");
    target.mDownloadHolder = finder.castView(view, R.id.btn_downloadHolder, "field 'mDownloadHolder'");
    // The listener passes the clicked view p0 rather than a fixed id, so SettingsActivity.onClick
    // tells the six sources apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lLayout_update, "field 'mDownloadView'");
    target.mDownloadView = finder.castView(view, R.id.lLayout_update, "field 'mDownloadView'");
    view = finder.findRequiredView(source, R.id.rl_settings_clean_cache, "field 'rlayoutClean' and method 'onClick'");
    target.rlayoutClean = finder.castView(view, R.id.rl_settings_clean_cache, "field 'rlayoutClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_settings_feedback, "field 'rlayoutFeedback' and method 'onClick'");
    target.rlayoutFeedback = finder.castView(view, R.id.rl_settings_feedback, "field 'rlayoutFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_versionStatus, "field 'mVersionStatus'");
    target.mVersionStatus = finder.castView(view, R.id.txt_versionStatus, "field 'mVersionStatus'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.pro_update, "field 'mDownloadProgressBar'");
    target.mDownloadProgressBar = finder.castView(view, R.id.pro_update, "field 'mDownloadProgressBar'");
    // Views bound only for their click keep no reference in the target, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_me_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_settings_update, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's hold on the views; the click listeners remain set on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.mDownloadHolder = null;
    target.mDownloadView = null;
    target.rlayoutClean = null;
    target.imgHeaderBack = null;
    target.rlayoutFeedback = null;
    target.mVersionStatus = null;
    target.tvHeaderTitle = null;
    target.mDownloadProgressBar = null;
  }
}
