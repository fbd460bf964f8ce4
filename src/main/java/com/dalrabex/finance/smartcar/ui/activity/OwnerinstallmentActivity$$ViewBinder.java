/*
 * Connects OwnerinstallmentActivity to its layout. bind looks up each required view in source by
 * id, casts it and stores it in the matching target field. Ten views are stored in fields. Four
 * ids get click listeners that all forward to target.onClick, which tells them apart by view id.
 * Two of those four, the back arrow and the get-code button, are held by no field. unbind clears
 * the ten fields so the activity stops referring to those views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class OwnerinstallmentActivity$$ViewBinder<T extends OwnerinstallmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. The quoted text names the field or method that needs
        // the id, so a missing view fails with a message pointing at it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_Material, "field 'tv_Material'");
        target.tv_Material = finder.castView(view, R.id.tv_Material, "field 'tv_Material'");
        view = finder.findRequiredView(source, R.id.tv_call_code_newui, "field 'tvCallCode' and method 'onClick'");
        target.tvCallCode = finder.castView(view, R.id.tv_call_code_newui, "field 'tvCallCode'");
        // The debouncing listener drops repeat clicks until it re-enables itself, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tv_express, "field 'tv_express'");
        target.tv_express = finder.castView(view, R.id.tv_express, "field 'tv_express'");
        view = finder.findRequiredView(source, R.id.et_identowner, "field 'et_identowner'");
        target.et_identowner = finder.castView(view, R.id.et_identowner, "field 'et_identowner'");
        view = finder.findRequiredView(source, R.id.tv_Condition, "field 'tv_Condition'");
        target.tv_Condition = finder.castView(view, R.id.tv_Condition, "field 'tv_Condition'");
        view = finder.findRequiredView(source, R.id.et_phoneowner, "field 'phoneowner'");
        target.phoneowner = finder.castView(view, R.id.et_phoneowner, "field 'phoneowner'");
        view = finder.findRequiredView(source, R.id.tv_call_code_gray_newui, "field 'tvCallCodeGray'");
        target.tvCallCodeGray = finder.castView(view, R.id.tv_call_code_gray_newui, "field 'tvCallCodeGray'");
        view = finder.findRequiredView(source, R.id.ed_nameow, "field 'ed_nameow'");
        target.ed_nameow = finder.castView(view, R.id.ed_nameow, "field 'ed_nameow'");
        view = finder.findRequiredView(source, R.id.bt_immediate, "field 'bt_immediate' and method 'onClick'");
        target.bt_immediate = finder.castView(view, R.id.bt_immediate, "field 'bt_immediate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No field holds this view; only its listener refers back to the target, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // With no field bound here, the activity finds this button itself with findViewById,
        // because its countdown changes the button's text and state.
        view = finder.findRequiredView(source, R.id.bt_get_verify_keyowner, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_Material = null;
        target.tvCallCode = null;
        target.mTitle = null;
        target.tv_express = null;
        target.et_identowner = null;
        target.tv_Condition = null;
        target.phoneowner = null;
        target.tvCallCodeGray = null;
        target.ed_nameow = null;
        target.bt_immediate = null;
    }
}
