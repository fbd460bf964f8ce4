/*
 * Copies the three header and instruction views of a RechargeResultActivity from its view tree
 * into the activity's fields. Unbinding clears those fields so the activity no longer holds on to
 * the views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;

public class RechargeResultActivity$$ViewBinder<T extends RechargeResultActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names the field, so a missing or wrongly typed view is reported
		// against it.
		view = finder.findRequiredView(source, R.id.txt_payment_instruction, "field 'mPaymentInstruction'");
		target.mPaymentInstruction = finder.castView(view, R.id.txt_payment_instruction, "field 'mPaymentInstruction'");
		view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
		target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
		view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack'");
		target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
	}

	@Override
	public void unbind(T target) {
		// Only fields are cleared. No listeners are attached to these views.
		target.mPaymentInstruction = null;
		target.tvHeaderTittle = null;
		target.ivBack = null;
		 
	}
}
