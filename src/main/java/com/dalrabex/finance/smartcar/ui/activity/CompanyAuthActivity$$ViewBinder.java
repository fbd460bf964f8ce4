/*
 * Connects the certification screen's views to its fields and to its click handling. bind looks up
 * each view by ID in the given source, casts it to the field's type and stores it on the target.
 * It also wires the four clickable views to the target's single onClick. unbind clears the same
 * fields again, so bind must run before the views are used and unbind only once the screen no
 * longer needs them.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

/**
 * Typed on the activity or a subclass, so bind can assign that activity's package-visible fields
 * directly.
 */
public class CompanyAuthActivity$$ViewBinder<T extends CompanyAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is not in the layout, and the quoted text names the field
    // and method so that failure shows what needed the view.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // DebouncingOnClickListener ignores repeat taps that arrive before the main thread has handled
    // the first one. Every handler here forwards the tapped view, so onClick can tell them apart
    // by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display and input views get no listener; only the back image, the header's right text, the
    // upload button and the certify row react to taps.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.et_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.tv_company_authentification_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_company_authentification_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_company_certify, "field 'tvCarComCertify'");
    target.tvCarComCertify = finder.castView(view, R.id.tv_car_company_certify, "field 'tvCarComCertify'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.ll_car_vertify_null, "field 'llCarVertifyNull'");
    target.llCarVertifyNull = finder.castView(view, R.id.ll_car_vertify_null, "field 'llCarVertifyNull'");
    view = finder.findRequiredView(source, R.id.iv_company_authentification, "field 'ivCompanyPhotoNotNull'");
    target.ivCompanyPhotoNotNull = finder.castView(view, R.id.iv_company_authentification, "field 'ivCompanyPhotoNotNull'");
    view = finder.findRequiredView(source, R.id.iv_photo_car_campany, "field 'ivCarCompany'");
    target.ivCarCompany = finder.castView(view, R.id.iv_photo_car_campany, "field 'ivCarCompany'");
    view = finder.findRequiredView(source, R.id.tv_company_authentification_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_authentification_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.ll_car_vertify_not_null, "field 'llCarVertifyNotNull'");
    target.llCarVertifyNotNull = finder.castView(view, R.id.ll_car_vertify_not_null, "field 'llCarVertifyNotNull'");
    view = finder.findRequiredView(source, R.id.bt_upload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = finder.castView(view, R.id.bt_upload, "field 'btnUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car_company_certify, "field 'rlCarComCertify' and method 'onClick'");
    target.rlCarComCertify = finder.castView(view, R.id.rl_car_company_certify, "field 'rlCarComCertify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all fourteen bound fields to null so the target keeps no view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgHeaderBack = null;
    target.tvReason = null;
    target.edtName = null;
    target.tvState = null;
    target.tvHeaderRight = null;
    target.tvCarComCertify = null;
    target.tvHeaderTitle = null;
    target.llCarVertifyNull = null;
    target.ivCompanyPhotoNotNull = null;
    target.ivCarCompany = null;
    target.tvCompanyName = null;
    target.llCarVertifyNotNull = null;
    target.btnUpload = null;
    target.rlCarComCertify = null;
  }
}
