/*
 * Looks up each view in the activity's layout by id, stores it in the matching field of the target
 * activity, and attaches debounced click listeners that all forward to the target's single
 * onClick(View), which tells the views apart by id. bind needs the layout to be set already and
 * must run before the activity reads any bound field; unbind clears the fields that bind filled.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class PeccancyPaymentOrderActivity$$ViewBinder<T extends PeccancyPaymentOrderActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView throws when the id is absent from the layout, and the description
		// string names the field in that error, so a layout change that drops an id fails here
		// rather than later.
		view = finder.findRequiredView(source, R.id.lLayout_unpayable, "field 'mUnPayableLayout'");
		target.mUnPayableLayout = finder.castView(view, R.id.lLayout_unpayable, "field 'mUnPayableLayout'");
		view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.edt_name, "field 'mName'");
		target.mName = finder.castView(view, R.id.edt_name, "field 'mName'");
		view = finder.findRequiredView(source, R.id.Other_causes, "field 'Other_causes' and method 'onClick'");
		target.Other_causes = finder.castView(view, R.id.Other_causes, "field 'Other_causes'");
		// The debouncing listener ignores rapid repeat taps, so a double tap reaches the
		// activity's onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view)
			{
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sale_off, "field 'tvSaleOff'");
		target.tvSaleOff = finder.castView(view, R.id.tv_sale_off, "field 'tvSaleOff'");
		view = finder.findRequiredView(source, R.id.lLayout_payable, "field 'mPayableLayout'");
		target.mPayableLayout = finder.castView(view, R.id.lLayout_payable, "field 'mPayableLayout'");
		view = finder.findRequiredView(source, R.id.edt_phone, "field 'mPhone'");
		target.mPhone = finder.castView(view, R.id.edt_phone, "field 'mPhone'");
		// Views that only carry a click handler are not kept in any field; they are looked up just
		// to attach the listener.
		view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view)
			{
				target.onClick(view);
			}
		});
		// Debouncing matters most here, because each accepted tap on submit can start a server
		// order request.
		view = finder.findRequiredView(source, R.id.btn_peccancy_payment_order_submit, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view)
			{
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.rLayout_peccancy_payment_order_coupon, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view)
			{
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// Only the fields are cleared; the click listeners set in bind stay attached to their
		// views.
		target.mUnPayableLayout = null;
		target.mTitle = null;
		target.mName = null;
		target.Other_causes = null;
		target.tvSaleOff = null;
		target.mPayableLayout = null;
		target.mPhone = null;
	}

}
