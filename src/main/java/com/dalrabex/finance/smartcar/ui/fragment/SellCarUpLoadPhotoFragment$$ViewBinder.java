/*
 * Attaches the fragment's view fields to the views with matching ids in an inflated layout and
 * sends clicks on the refresh and next buttons to the fragment's onClick. bind must run before the
 * fragment uses any of these fields, and unbind sets them back to null.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.NoScrollGridView;

public class SellCarUpLoadPhotoFragment$$ViewBinder<T extends SellCarUpLoadPhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.tv_suggest_tittle, "field 'tvTittle'");
    target.tvTittle = finder.castView(view, R.id.tv_suggest_tittle, "field 'tvTittle'");
    view = finder.findRequiredView(source, R.id.llayout_show_photo, "field 'layoutParent'");
    target.layoutParent = finder.castView(view, R.id.llayout_show_photo, "field 'layoutParent'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    // The listener goes on the same view object that was just stored in btnRefresh. A debouncing
    // listener filters rapid repeat clicks, so a double tap does not start goNext twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gridView_show_photo, "field 'gridViewPhoto'");
    target.gridViewPhoto = finder.castView(view, R.id.gridView_show_photo, "field 'gridViewPhoto'");
    view = finder.findRequiredView(source, R.id.scv_up_load_photo, "field 'scvUpload'");
    target.scvUpload = finder.castView(view, R.id.scv_up_load_photo, "field 'scvUpload'");
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    // mFailView is declared as a plain View, so the found view is stored without a cast.
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.btn_next_step1, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next_step1, "field 'btnNext'");
    // Both buttons call the same target method, and onClick tells them apart by view id.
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
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mFailText = null;
    target.mFailImg = null;
    target.tvTittle = null;
    target.layoutParent = null;
    target.btnRefresh = null;
    target.gridViewPhoto = null;
    target.scvUpload = null;
    target.mFailView = null;
    target.btnNext = null;
  }
}
