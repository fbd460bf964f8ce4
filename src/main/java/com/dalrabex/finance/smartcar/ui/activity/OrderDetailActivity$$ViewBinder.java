/*
 * Connects OrderDetailActivity's sixteen view fields to the views in its layout and sends taps on
 * four of them to the activity's single onClick handler. bind looks up each id in source through
 * the Finder, casts the view to the field's declared type and stores it on target. unbind clears
 * the same fields. bind has to run after the layout is set, because every lookup is required, and
 * the activity should not use these fields after unbind.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class OrderDetailActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when source lacks the id, and castView
   * throws with the same text if the view has another class. So one absent or mistyped view stops
   * binding there, and the fields after it are never set.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is used only in the error message. It names the field and, for click
    // targets, also the method that needed the view.
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_mileage, "field 'mMileage'");
    target.mMileage = finder.castView(view, R.id.txt_usedCar_listViewItem_mileage, "field 'mMileage'");
    view = finder.findRequiredView(source, R.id.rlayout_userName, "field 'mUserNameLayout'");
    target.mUserNameLayout = finder.castView(view, R.id.rlayout_userName, "field 'mUserNameLayout'");
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_buyTime, "field 'mBuyTime'");
    target.mBuyTime = finder.castView(view, R.id.txt_usedCar_listViewItem_buyTime, "field 'mBuyTime'");
    // This single lookup serves both the field and the listener below, so the listener sits on the
    // same view the field holds.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    // The debouncing listener ignores a tap that arrives before a previous debounced tap has let
    // clicks through again, so a quick double tap does not run onClick twice. onClick tells the
    // four targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_usedCar_listViewItem_car, "field 'mCarImg'");
    target.mCarImg = finder.castView(view, R.id.img_usedCar_listViewItem_car, "field 'mCarImg'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.btn_cancle_order, "field 'btnCancleOrder' and method 'onClick'");
    target.btnCancleOrder = finder.castView(view, R.id.btn_cancle_order, "field 'btnCancleOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_userName, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.txt_userName, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.txt_phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.txt_phoneNumber, "field 'mPhoneNumber'");
    // mDepositRemark is bound to the tv_order_money_count view, so search by that id, not the
    // field name, when changing the layout.
    view = finder.findRequiredView(source, R.id.tv_order_money_count, "field 'mDepositRemark'");
    target.mDepositRemark = finder.castView(view, R.id.tv_order_money_count, "field 'mDepositRemark'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.txt_usedCar_listViewItem_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.ll_bottom_button, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom_button, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.btn_call_seller, "field 'btnCallSeller' and method 'onClick'");
    target.btnCallSeller = finder.castView(view, R.id.btn_call_seller, "field 'btnCallSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.txt_usedCar_listViewItem_title, "field 'mTitle'");
  }

  /**
   * Nulls each of the sixteen fields that bind set, so the activity stops holding those views. The
   * click listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mMileage = null;
    target.mUserNameLayout = null;
    target.mBuyTime = null;
    target.btnFinish = null;
    target.mCarImg = null;
    target.tvRefund = null;
    target.btnCancleOrder = null;
    target.imgHeaderBack = null;
    target.mUserName = null;
    target.mPhoneNumber = null;
    target.mDepositRemark = null;
    target.tvHeaderTitle = null;
    target.mPrice = null;
    target.llBottom = null;
    target.btnCallSeller = null;
    target.mTitle = null;
  }
}
