/*
 * Wires the views of a PeccancyDetail screen to its fields and click handler through ButterKnife's
 * Finder. bind looks up each required view by resource id, casts it into the matching field on the
 * target, and attaches debounced click listeners to the payment button and the header back image,
 * both routing to target.onClick. unbind clears the view fields so the target no longer holds
 * them, while the listeners set on the views are left in place.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import com.dalrabex.finance.smartcar.R;

public class PeccancyDetail$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.PeccancyDetail> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id used here must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.txt_peccancyDetail_time, "field 'mPeccancyTime'");
    target.mPeccancyTime = finder.castView(view, R.id.txt_peccancyDetail_time, "field 'mPeccancyTime'");
    view = finder.findRequiredView(source, R.id.txt_peccancyDetail_place, "field 'mPeccancyPlace'");
    target.mPeccancyPlace = finder.castView(view, R.id.txt_peccancyDetail_place, "field 'mPeccancyPlace'");
    // The payment button is both stored in a field and given a listener, so its description names
    // both uses, and the same view variable is used for the listener before being reassigned.
    view = finder.findRequiredView(source, R.id.btn_peccancyDetail_payment, "field 'btnPeccancyNext' and method 'onClick'");
    target.btnPeccancyNext = finder.castView(view, R.id.btn_peccancyDetail_payment, "field 'btnPeccancyNext'");
    // DebouncingOnClickListener drops a click that arrives right after a previous one, so a quick
    // double tap does not start the payment flow twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_peccancyDetail_deduct_marks, "field 'mDeductMarks'");
    target.mDeductMarks = finder.castView(view, R.id.txt_peccancyDetail_deduct_marks, "field 'mDeductMarks'");
    view = finder.findRequiredView(source, R.id.txt_peccancyDetail_state, "field 'mPeccancyState'");
    target.mPeccancyState = finder.castView(view, R.id.txt_peccancyDetail_state, "field 'mPeccancyState'");
    view = finder.findRequiredView(source, R.id.txt_peccancyDetail_fine_amount, "field 'mFineAmount'");
    target.mFineAmount = finder.castView(view, R.id.txt_peccancyDetail_fine_amount, "field 'mFineAmount'");
    view = finder.findRequiredView(source, R.id.txt_peccancyDetail_content, "field 'mPeccancyContent'");
    target.mPeccancyContent = finder.castView(view, R.id.txt_peccancyDetail_content, "field 'mPeccancyContent'");
    // The back image has no field and is looked up only to attach the shared onClick handler.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eight view fields are nulled, and the target's other state is left untouched.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mPeccancyTime = null;
    target.mPeccancyPlace = null;
    target.btnPeccancyNext = null;
    target.mDeductMarks = null;
    target.mPeccancyState = null;
    target.mFineAmount = null;
    target.mPeccancyContent = null;
  }
}
