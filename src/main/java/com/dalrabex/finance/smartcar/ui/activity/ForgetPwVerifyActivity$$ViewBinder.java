/*
 * Binds the activity's layout views to its fields and sends clicks from four views to its single
 * onClick handler. bind must run after the layout is in place, because each lookup requires its
 * view to exist. unbind later clears the six fields again.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ForgetPwVerifyActivity$$ViewBinder<T extends ForgetPwVerifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView lookup fails, with the quoted description in its message, if the
        // id is absent from the layout. castView then casts the found view to the field's type.
        view = (View) finder.findRequiredView(source, R.id.tv_signup_verify_phone_value, "field 'tvPhoneValues'");
        target.tvPhoneValues = finder.castView(view, R.id.tv_signup_verify_phone_value, "field 'tvPhoneValues'");
        view = (View) finder.findRequiredView(source, R.id.et_verify_key_newui, "field 'edtVerifyKey'");
        target.edtVerifyKey = finder.castView(view, R.id.et_verify_key_newui, "field 'edtVerifyKey'");
        view = (View) finder.findRequiredView(source, R.id.tv_signup_verify_phone_value_hint, "field 'tvPhoneValueHint'");
        target.tvPhoneValueHint = finder.castView(view, R.id.tv_signup_verify_phone_value_hint, "field 'tvPhoneValueHint'");
        // tv_call_code_newui is the only view that is both stored in a field and given a click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tv_call_code_newui, "field 'tvCallCode' and method 'onClick'");
        target.tvCallCode = finder.castView(view, R.id.tv_call_code_newui, "field 'tvCallCode'");
        // The debouncing listener drops a repeat click that arrives while an earlier one is still
        // pending. It then forwards the click to the activity's shared onClick, which branches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_call_code_gray_newui, "field 'tvCallCodeGray'");
        target.tvCallCodeGray = finder.castView(view, R.id.tv_call_code_gray_newui, "field 'tvCallCodeGray'");
        view = (View) finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        // The back image and the two buttons are looked up only to attach listeners, so no field
        // keeps a reference to them.
        view = (View) finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_get_verify_key_newui, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_signup_now_verify_newui, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the six fields set in bind. The click listeners attached to the views are
        // not removed here.
        target.tvPhoneValues = null;
        target.edtVerifyKey = null;
        target.tvPhoneValueHint = null;
        target.tvCallCode = null;
        target.tvCallCodeGray = null;
        target.tvHeaderTitle = null;
    }
}
