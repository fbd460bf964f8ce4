/*
 * ButterKnife view binder for AboutActivity. bind looks up five views in the source by id, casts
 * each to its field type and stores it on the target, then wires the back image's clicks to
 * target.onClick. unbind clears the same five fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class AboutActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so a
    // layout without any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.web_about, "field 'webAbout'");
    target.webAbout = finder.castView(view, R.id.web_about, "field 'webAbout'");
    view = finder.findRequiredView(source, R.id.rl_about_local, "field 'rlayoutAbout'");
    target.rlayoutAbout = finder.castView(view, R.id.rl_about_local, "field 'rlayoutAbout'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // The description names both the field and the method because this view also gets the click
    // handler below.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Nulling every bound field drops the target's references to the views after it unbinds.
    target.webAbout = null;
    target.rlayoutAbout = null;
    target.tvHeaderTitle = null;
    target.tvVersion = null;
    target.imgHeaderBack = null;
  }
}
