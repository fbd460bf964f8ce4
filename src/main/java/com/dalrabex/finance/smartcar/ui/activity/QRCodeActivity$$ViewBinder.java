/*
 * Connects QRCodeActivity's annotated fields to the views in its layout and sends clicks from four
 * of those views to its single onClick method. bind looks up each view by id, stores it in the
 * matching field, and adds a click listener where one is needed. unbind clears the seven stored
 * fields again. The field names used here must match the fields in QRCodeActivity.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws instead of returning null when the id is missing, so
    // every field set here is non-null after bind. The quoted text only names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.img_qrCode, "field 'mQRCode'");
    target.mQRCode = finder.castView(view, R.id.img_qrCode, "field 'mQRCode'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_sina, "field 'tvSina' and method 'onClick'");
    target.tvSina = finder.castView(view, R.id.tv_sina, "field 'tvSina'");
    // The listener is added to view before view is reassigned on the next lookup, so each listener
    // lands on its own widget. DebouncingOnClickListener filters out rapid repeat clicks before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_userIcon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.img_userIcon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.reLayout_userIcon, "field 'mIconLayout'");
    target.mIconLayout = finder.castView(view, R.id.reLayout_userIcon, "field 'mIconLayout'");
    view = finder.findRequiredView(source, R.id.tv_pyq, "field 'tvPyq' and method 'onClick'");
    target.tvPyq = finder.castView(view, R.id.tv_pyq, "field 'tvPyq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back arrow gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the seven field references are cleared here; the listeners added in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.mQRCode = null;
    target.mTitle = null;
    target.tvSina = null;
    target.mUserIcon = null;
    target.mIconLayout = null;
    target.tvPyq = null;
    target.tvWx = null;
  }
}
