/*
 * Attaches LoginActivity's seven views from its inflated layout to the activity's fields using
 * ButterKnife, and routes clicks on four of them to the activity's single onClick. bind looks up
 * each id on the source, casts the view into the field, and attaches a listener where a click
 * handler is declared. unbind clears the same seven fields so the activity no longer holds the
 * views. bind must run after the layout with these ids has been set, or the required lookups fail.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener below applies to the
        // view found just before it.
        View view;
        // findRequiredView fails when the id is absent; the quoted text names the field and method
        // in that error message.
        view = (View) finder.findRequiredView(source, R.id.bt_login_now, "field 'btnSignupNow' and method 'onClick'");
        target.btnSignupNow = finder.castView(view, R.id.bt_login_now, "field 'btnSignupNow'");
        // DebouncingOnClickListener ignores a second click arriving in quick succession, so one
        // tap of the login button starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight' and method 'onClick'");
        target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The password field is bound without a click listener because onClick does not list its
        // id.
        view = (View) finder.findRequiredView(source, R.id.et_password, "field 'edtPassword'");
        target.edtPassword = finder.castView(view, R.id.et_password, "field 'edtPassword'");
        view = (View) finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
        target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = (View) finder.findRequiredView(source, R.id.et_phone_num, "field 'edtPhoneNum'");
        target.edtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'edtPhoneNum'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the listeners stay attached to the views themselves.
        target.btnSignupNow = null;
        target.tvForgetPassword = null;
        target.tvHeaderRight = null;
        target.edtPassword = null;
        target.imgHeaderBack = null;
        target.tvHeaderTitle = null;
        target.edtPhoneNum = null;
    }
}
