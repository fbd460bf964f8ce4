/*
 * Wires SellCarDetailActivity's view fields to the views of a given source and clears them again.
 * bind resolves each resource id through the supplied Finder, casts the found view to the field's
 * type and stores it on the target. For the back, delete and online/offline controls it also
 * installs a click listener that forwards to target.onClick. unbind nulls the same fields so the
 * activity no longer holds the views, and bind must have run before any of those fields are used.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

/**
 * The type bound T lets one binder serve SellCarDetailActivity and any subclass, since it only
 * touches fields and the onClick method declared on that class.
 */
public class SellCarDetailActivity$$ViewBinder<T extends SellCarDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through the same two steps. findRequiredView looks the id up in source and
   * fails with the quoted description if the view is absent. castView then converts it to the
   * field type and fails with the same kind of message if the view is of another class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below works through its p0 argument and
    // target, never this variable, so reassigning it later does not affect listeners already set.
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_from_content, "field 'tvCarFrom'");
    target.tvCarFrom = finder.castView(view, R.id.tv_car_from_content, "field 'tvCarFrom'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_maintenance_content, "field 'tvMaintenance'");
    target.tvMaintenance = finder.castView(view, R.id.tv_maintenance_content, "field 'tvMaintenance'");
    view = finder.findRequiredView(source, R.id.tv_car_type_content, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type_content, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_image_num, "field 'tvImageNum'");
    target.tvImageNum = finder.castView(view, R.id.tv_image_num, "field 'tvImageNum'");
    // The description names both the field and onClick because this view feeds both, so a missing
    // view also leaves the click handler without its source.
    view = finder.findRequiredView(source, R.id.btn_choose_sell_car_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_choose_sell_car_delete, "field 'btnDelete'");
    // DebouncingOnClickListener ignores clicks that follow another one too quickly, so a fast
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick switches on its id, which is why all three listeners can
        // share one handler.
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
    // getData reads this field's layout params, so binding has to happen before that method runs.
    view = finder.findRequiredView(source, R.id.viewer, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewer, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_emission_standards_content, "field 'tvEmission'");
    target.tvEmission = finder.castView(view, R.id.tv_emission_standards_content, "field 'tvEmission'");
    view = finder.findRequiredView(source, R.id.btn_online_offline, "field 'btnOnlineOffLine' and method 'onClick'");
    target.btnOnlineOffLine = finder.castView(view, R.id.btn_online_offline, "field 'btnOnlineOffLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_insurance_content, "field 'tvInsurance'");
    target.tvInsurance = finder.castView(view, R.id.tv_insurance_content, "field 'tvInsurance'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.llayout_sellCarDetail_configs, "field 'mConfigs'");
    target.mConfigs = finder.castView(view, R.id.llayout_sellCarDetail_configs, "field 'mConfigs'");
    view = finder.findRequiredView(source, R.id.tv_location_content, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location_content, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_car_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_car_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer'");
    target.tvTransfer = finder.castView(view, R.id.tv_transfer, "field 'tvTransfer'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llayBottom'");
    target.llayBottom = finder.castView(view, R.id.ll_bottom, "field 'llayBottom'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mCarFrom'");
    target.mCarFrom = finder.castView(view, R.id.tv_from, "field 'mCarFrom'");
    view = finder.findRequiredView(source, R.id.tv_car_title, "field 'tvCarTitle'");
    target.tvCarTitle = finder.castView(view, R.id.tv_car_title, "field 'tvCarTitle'");
    view = finder.findRequiredView(source, R.id.tv_car_color_content, "field 'tvCarColor'");
    target.tvCarColor = finder.castView(view, R.id.tv_car_color_content, "field 'tvCarColor'");
    view = finder.findRequiredView(source, R.id.tv_inspection_content, "field 'tvInspection'");
    target.tvInspection = finder.castView(view, R.id.tv_inspection_content, "field 'tvInspection'");
    view = finder.findRequiredView(source, R.id.llayout_car_photo, "field 'llCarPhoto'");
    target.llCarPhoto = finder.castView(view, R.id.llayout_car_photo, "field 'llCarPhoto'");
  }

  /**
   * Clears all 22 fields set in bind, in the same order; the click listeners stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvCarFrom = null;
    target.tvHeaderTitle = null;
    target.tvMaintenance = null;
    target.tvCarType = null;
    target.tvImageNum = null;
    target.btnDelete = null;
    target.imgHeaderBack = null;
    target.mViewPager = null;
    target.tvEmission = null;
    target.btnOnlineOffLine = null;
    target.tvInsurance = null;
    target.tvPrice = null;
    target.mConfigs = null;
    target.tvLocation = null;
    target.tvDescription = null;
    target.tvTransfer = null;
    target.llayBottom = null;
    target.mCarFrom = null;
    target.tvCarTitle = null;
    target.tvCarColor = null;
    target.tvInspection = null;
    target.llCarPhoto = null;
  }
}
