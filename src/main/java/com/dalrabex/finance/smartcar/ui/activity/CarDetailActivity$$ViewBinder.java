/*
 * Connects CarDetailActivity's layout to its fields. bind looks up each of 30 views by id in
 * source through the Finder, casts it to the field's type and stores it on target. On 6 of those
 * views it also attaches a debouncing click listener that forwards to target.onClick. unbind sets
 * the same 30 fields back to null. bind must run after the activity's layout has been inflated,
 * because every lookup is required and fails if its id is absent.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

/**
 * Bounding T by CarDetailActivity lets the binder write the activity's package-private fields
 * directly, since both classes share this package; a subclass of the activity can use the same
 * binder.
 */
public class CarDetailActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched and finder is the strategy that searches it;
   * target receives the views and is final so the anonymous listeners below can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView throws if the id is not in source's view tree, and the quoted description
    // names the field in that error; castView does the same when the view's type does not match
    // the field.
    view = finder.findRequiredView(source, R.id.img_collect, "field 'mCollectIcon'");
    target.mCollectIcon = finder.castView(view, R.id.img_collect, "field 'mCollectIcon'");
    view = finder.findRequiredView(source, R.id.tv_car_color_content, "field 'tvCarColor'");
    target.tvCarColor = finder.castView(view, R.id.tv_car_color_content, "field 'tvCarColor'");
    view = finder.findRequiredView(source, R.id.viewer, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewer, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_maintenance_content, "field 'tvMaintenance'");
    target.tvMaintenance = finder.castView(view, R.id.tv_maintenance_content, "field 'tvMaintenance'");
    // The description mentions both the field and onClick because this view carries a listener as
    // well as being stored.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks and calls doClick for
    // accepted ones.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener forwards to the same target.onClick, which tells the views apart with a
          // switch on v.getId().
          target.onClick(p0);
        }
      });
    // The advisory row, the header right icon, the bid button, the call-seller row and the
    // add-collect row follow the same pattern as the back icon: store the field, then attach a
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.ll_advisory, "field 'llAdvisory' and method 'onClick'");
    target.llAdvisory = finder.castView(view, R.id.ll_advisory, "field 'llAdvisory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_header_text_right, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_text_right, "field 'tvHeaderRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_insurance_content, "field 'tvInsurance'");
    target.tvInsurance = finder.castView(view, R.id.tv_insurance_content, "field 'tvInsurance'");
    view = finder.findRequiredView(source, R.id.tv_add_collect, "field 'tvAddCollect'");
    target.tvAddCollect = finder.castView(view, R.id.tv_add_collect, "field 'tvAddCollect'");
    view = finder.findRequiredView(source, R.id.btn_bid, "field 'btnBid' and method 'onClick'");
    target.btnBid = finder.castView(view, R.id.btn_bid, "field 'btnBid'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llayout_car_photo, "field 'llCarPhoto'");
    target.llCarPhoto = finder.castView(view, R.id.llayout_car_photo, "field 'llCarPhoto'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_advisory, "field 'tvAdvisory'");
    target.tvAdvisory = finder.castView(view, R.id.tv_advisory, "field 'tvAdvisory'");
    view = finder.findRequiredView(source, R.id.tv_location_content, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location_content, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_inspection_content, "field 'tvInspection'");
    target.tvInspection = finder.castView(view, R.id.tv_inspection_content, "field 'tvInspection'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mCarFrom'");
    target.mCarFrom = finder.castView(view, R.id.tv_from, "field 'mCarFrom'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.ll_callSeller, "field 'llCallSeller' and method 'onClick'");
    target.llCallSeller = finder.castView(view, R.id.ll_callSeller, "field 'llCallSeller'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car_from_content, "field 'tvCarFrom'");
    target.tvCarFrom = finder.castView(view, R.id.tv_car_from_content, "field 'tvCarFrom'");
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer'");
    target.tvTransfer = finder.castView(view, R.id.tv_transfer, "field 'tvTransfer'");
    view = finder.findRequiredView(source, R.id.ll_add_collect, "field 'llAddCollect' and method 'onClick'");
    target.llAddCollect = finder.castView(view, R.id.ll_add_collect, "field 'llAddCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_car_type_content, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type_content, "field 'tvCarType'");
    // castView infers its return type from the assignment, so this lookup is cast to ItemGridView
    // rather than to a plain View.
    view = finder.findRequiredView(source, R.id.grid_carDetail_paySteps, "field 'mPayStepsGridView'");
    target.mPayStepsGridView = finder.castView(view, R.id.grid_carDetail_paySteps, "field 'mPayStepsGridView'");
    view = finder.findRequiredView(source, R.id.tv_car_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_car_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.iv_detail_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_detail_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.llayout_carDetail_configs, "field 'mConfigs'");
    target.mConfigs = finder.castView(view, R.id.llayout_carDetail_configs, "field 'mConfigs'");
    view = finder.findRequiredView(source, R.id.tv_image_num, "field 'tvImageNum'");
    target.tvImageNum = finder.castView(view, R.id.tv_image_num, "field 'tvImageNum'");
    view = finder.findRequiredView(source, R.id.tv_emission_standards_content, "field 'tvEmission'");
    target.tvEmission = finder.castView(view, R.id.tv_emission_standards_content, "field 'tvEmission'");
    view = finder.findRequiredView(source, R.id.tv_car_title, "field 'tvCarTitle'");
    target.tvCarTitle = finder.castView(view, R.id.tv_car_title, "field 'tvCarTitle'");
  }

  /**
   * Clears every field that bind assigned, so the activity holds no view references once unbinding
   * is done; any access to these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.mCollectIcon = null;
    target.tvCarColor = null;
    target.mViewPager = null;
    target.tvMaintenance = null;
    target.imgHeaderBack = null;
    target.llAdvisory = null;
    target.tvHeaderRight = null;
    target.tvInsurance = null;
    target.tvAddCollect = null;
    target.btnBid = null;
    target.llCarPhoto = null;
    target.tvPrice = null;
    target.tvAdvisory = null;
    target.tvLocation = null;
    target.tvInspection = null;
    target.mCarFrom = null;
    target.tvHeaderTitle = null;
    target.llCallSeller = null;
    target.tvCarFrom = null;
    target.tvTransfer = null;
    target.llAddCollect = null;
    target.tvSave = null;
    target.tvCarType = null;
    target.mPayStepsGridView = null;
    target.tvDescription = null;
    target.ivStatus = null;
    target.mConfigs = null;
    target.tvImageNum = null;
    target.tvEmission = null;
    target.tvCarTitle = null;
  }
}
