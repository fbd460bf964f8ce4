/*
 * Connects PeccancyPaymentCompleteActivity's four text fields to views in its layout. It also
 * gives the back icon, the view-order button and the confirm button debounced listeners that all
 * call the same onClick, which tells them apart by view id. Each lookup uses findRequiredView and
 * throws when an id is missing. unbind nulls only the four text fields and leaves the three
 * listeners attached.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class PeccancyPaymentCompleteActivity$$ViewBinder<T extends PeccancyPaymentCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both the field and the error-message label keep the field name mTittle as spelled in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTittle'");
    target.mTittle = finder.castView(view, R.id.tv_header_title, "field 'mTittle'");
    view = finder.findRequiredView(source, R.id.tv_recharge_result, "field 'mComplete'");
    target.mComplete = finder.castView(view, R.id.tv_recharge_result, "field 'mComplete'");
    view = finder.findRequiredView(source, R.id.tv_recharge_result_msg, "field 'mPaymentInfo'");
    target.mPaymentInfo = finder.castView(view, R.id.tv_recharge_result_msg, "field 'mPaymentInfo'");
    view = finder.findRequiredView(source, R.id.txt_payment_instruction, "field 'mPaymentInstruction'");
    target.mPaymentInstruction = finder.castView(view, R.id.txt_payment_instruction, "field 'mPaymentInstruction'");
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    // All three listeners forward to target.onClick, so adding another button here also needs a
    // matching case in the activity's switch.
    view = finder.findRequiredView(source, R.id.btn_see_refuel_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refuel_order_comit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the fields set in bind. The buttons have no fields, so there is nothing of theirs to
   * clear.
   */
  @Override public void unbind(T target) {
    target.mTittle = null;
    target.mComplete = null;
    target.mPaymentInfo = null;
    target.mPaymentInstruction = null;
  }
}
