/*
 * Binds PreviewPictureActivity's pager, back icon, position text and title to the layout, and
 * sends back-icon taps to the activity's onClick. bind has to find and cast each id, or it throws
 * with the field name. unbind nulls the same four fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class PreviewPictureActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.PreviewPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gallery_preview, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.gallery_preview, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.img_header_back, "field 'mBack'");
    // Only the back icon gets a listener. The pager and the two text views are bound as fields
    // only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_preview_position, "field 'mPositionTxt'");
    target.mPositionTxt = finder.castView(view, R.id.txt_preview_position, "field 'mPositionTxt'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mBack = null;
    target.mPositionTxt = null;
    target.mTitle = null;
  }
}
