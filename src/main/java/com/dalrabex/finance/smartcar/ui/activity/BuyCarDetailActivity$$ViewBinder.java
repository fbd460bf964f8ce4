/*
 * Wires each view of BuyCarDetailActivity's layout into the activity's fields and routes taps on
 * five of them to its onClick method. bind looks up every required view in the source by resource
 * id and casts it to the field's type, except where the field is a plain View. For the clickable
 * views it also attaches a DebouncingOnClickListener that passes the tapped view to
 * target.onClick. unbind clears the same sixteen fields, so the activity holds no view references
 * after it has been called.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

/**
 * Generic over T, bounded by the activity, so the same binder also serves any subclass of it.
 */
public class BuyCarDetailActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.BuyCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is expected to fail the bind when the id is missing from the source; the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_usedCar, "field 'mListView'");
    // castView converts the found View to the declared field type, XListView in this case.
    target.mListView = finder.castView(view, R.id.lv_usedCar, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    // mLoadingView and, further down, mFailView are plain View fields, so the found view is
    // assigned without a cast.
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.rl_lv_success, "field 'rlSuccess'");
    target.rlSuccess = finder.castView(view, R.id.rl_lv_success, "field 'rlSuccess'");
    view = finder.findRequiredView(source, R.id.tv_add_collect, "field 'tvAddCollect'");
    target.tvAddCollect = finder.castView(view, R.id.tv_add_collect, "field 'tvAddCollect'");
    // The description names both the field and the method because this view also carries a click
    // binding.
    view = finder.findRequiredView(source, R.id.ll_callSeller, "field 'llCallSeller' and method 'onClick'");
    target.llCallSeller = finder.castView(view, R.id.ll_callSeller, "field 'llCallSeller'");
    // The debouncing listener is meant to ignore a quick repeat tap, so one double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_advisory, "field 'llAdvisory' and method 'onClick'");
    target.llAdvisory = finder.castView(view, R.id.ll_advisory, "field 'llAdvisory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_advisory, "field 'tvAdvisory'");
    target.tvAdvisory = finder.castView(view, R.id.tv_advisory, "field 'tvAdvisory'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.img_collect, "field 'mCollectIcon'");
    target.mCollectIcon = finder.castView(view, R.id.img_collect, "field 'mCollectIcon'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.ll_add_collect, "field 'llAddCollect' and method 'onClick'");
    target.llAddCollect = finder.castView(view, R.id.ll_add_collect, "field 'llAddCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mLoadingView = null;
    target.mFailImg = null;
    target.mFailText = null;
    target.rlSuccess = null;
    target.tvAddCollect = null;
    target.llCallSeller = null;
    target.llAdvisory = null;
    target.tvHeaderRight = null;
    target.tvAdvisory = null;
    target.imgHeaderBack = null;
    target.mFailView = null;
    target.mCollectIcon = null;
    target.tvHeaderTitle = null;
    target.llAddCollect = null;
    target.btnRefresh = null;
  }
}
