/*
 * Connects an AddCarActivity to the views in its layout. bind looks up each required view by id
 * through the Finder and casts it into the matching field of the target. It also gives seven of
 * those views a click listener, and every one of them forwards to the target's single onClick.
 * unbind later clears the eight view fields so the activity stops holding the views. bind has to
 * run after the layout is in place, because findRequiredView fails for an id it cannot find, and
 * the description string passed with each lookup names the field or method in that failure.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class AddCarActivity$$ViewBinder<T extends AddCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view, then cast it to the field's declared type. A
    // layout view of some other type makes castView fail rather than leaving a wrongly typed
    // object in the field.
    view = finder.findRequiredView(source, R.id.edit_add_car_licence, "field 'mLicence'");
    target.mLicence = finder.castView(view, R.id.edit_add_car_licence, "field 'mLicence'");
    view = finder.findRequiredView(source, R.id.edit_car_frame, "field 'mCarFrame'");
    target.mCarFrame = finder.castView(view, R.id.edit_car_frame, "field 'mCarFrame'");
    // This view is stored in mLicencePre and also gets a click listener, so the local reference is
    // reused for setOnClickListener before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.txt_add_car_licencePre, "field 'mLicencePre' and method 'onClick'");
    target.mLicencePre = finder.castView(view, R.id.txt_add_car_licencePre, "field 'mLicencePre'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a control
    // reaches onClick once; the view's id then lets onClick tell the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.edit_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_add_car_brand, "field 'tvCarBrand'");
    target.tvCarBrand = finder.castView(view, R.id.tv_add_car_brand, "field 'tvCarBrand'");
    view = finder.findRequiredView(source, R.id.edit_engine_code, "field 'mEngineNo'");
    target.mEngineNo = finder.castView(view, R.id.edit_engine_code, "field 'mEngineNo'");
    view = finder.findRequiredView(source, R.id.edit_safe_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.edit_safe_time, "field 'tvTime'");
    // From here on, views are looked up only to attach a click listener and get no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_and_inquiry, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_engine_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_safe_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the eight fields that bind assigned; the click listeners stay on the views and
   * still refer to target.
   */
  @Override public void unbind(T target) {
    target.mLicence = null;
    target.mCarFrame = null;
    target.mLicencePre = null;
    target.mTitle = null;
    target.tvCity = null;
    target.tvCarBrand = null;
    target.mEngineNo = null;
    target.tvTime = null;
  }
}
