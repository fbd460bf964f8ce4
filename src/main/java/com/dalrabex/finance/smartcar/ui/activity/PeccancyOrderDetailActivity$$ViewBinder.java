/*
 * Wires PeccancyOrderDetailActivity's fields to the views in its layout and connects the header
 * back icon to the activity's onClick. bind looks up each id with findRequiredView, which throws
 * when the id is missing, then casts the view to the field's declared type. The quoted field or
 * method name is used only in that error message. unbind clears the same thirteen fields so the
 * activity stops holding the views, but it leaves the back icon's listener on the view.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class PeccancyOrderDetailActivity$$ViewBinder<T extends PeccancyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.layout_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.txt_peccancy_order_detail_state, "field 'tvDetailState'");
    target.tvDetailState = finder.castView(view, R.id.txt_peccancy_order_detail_state, "field 'tvDetailState'");
    view = finder.findRequiredView(source, R.id.lLayout_order, "field 'mOrderLayout'");
    target.mOrderLayout = finder.castView(view, R.id.lLayout_order, "field 'mOrderLayout'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.llayout_detail, "field 'llayoutDetail'");
    target.llayoutDetail = finder.castView(view, R.id.llayout_detail, "field 'llayoutDetail'");
    view = finder.findRequiredView(source, R.id.txt_peccancy_orderDetail_fee, "field 'tvDetailFee'");
    target.tvDetailFee = finder.castView(view, R.id.txt_peccancy_orderDetail_fee, "field 'tvDetailFee'");
    // mFailView is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.txt_peccancy_order_detail_time, "field 'tvDetailTime'");
    target.tvDetailTime = finder.castView(view, R.id.txt_peccancy_order_detail_time, "field 'tvDetailTime'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_peccancy_orderDetail_preferential, "field 'tvDetailPre'");
    target.tvDetailPre = finder.castView(view, R.id.txt_peccancy_orderDetail_preferential, "field 'tvDetailPre'");
    view = finder.findRequiredView(source, R.id.txt_peccancy_order_detail_no, "field 'tvDetailNo'");
    target.tvDetailNo = finder.castView(view, R.id.txt_peccancy_order_detail_no, "field 'tvDetailNo'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    // The back icon has no field. Only a listener is attached, and the description names the
    // method for the error text.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. After this the activity must not touch those views
   * through its fields.
   */
  @Override public void unbind(T target) {
    target.loadingView = null;
    target.mFailText = null;
    target.tvDetailState = null;
    target.mOrderLayout = null;
    target.mFailImg = null;
    target.llayoutDetail = null;
    target.tvDetailFee = null;
    target.mFailView = null;
    target.tvDetailTime = null;
    target.btnRefresh = null;
    target.tvDetailPre = null;
    target.tvDetailNo = null;
    target.mTitle = null;
  }
}
