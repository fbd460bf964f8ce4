/*
 * Binds the three view fields of InviteActivity to views in its layout. bind finds each id in the
 * source, requires that it exists and casts it to the field's type, naming the field in any error.
 * unbind nulls the same three fields so the activity stops holding the views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;

public class InviteActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // The layout's R.id.list view goes into lvInviteLog, so it must be an XListView or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.list, "field 'lvInviteLog'");
    target.lvInviteLog = finder.castView(view, R.id.list, "field 'lvInviteLog'");
  }

  @Override
  public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.imgHeaderBack = null;
    target.lvInviteLog = null;
  }
}
