/*
 * Wires the fragment's layout views into its fields and its click handler at bind time, and clears
 * those fields at unbind. bind looks up each required view by ID in the source, casts it to the
 * field's declared type and stores it on the target. Twelve of the seventeen views also get a
 * debouncing click listener that forwards to target.onClick; these match the IDs listed in the
 * fragment's @OnClick annotation. unbind nulls the same seventeen fields, so the target must not
 * touch them after it runs.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.MyToggleButton;

/**
 * The type bound lets the binder serve the fragment or any subclass, since only the fragment's
 * fields and its onClick method are touched.
 */
public class SellCarBasicInfoFragment$$ViewBinder<T extends SellCarBasicInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to the finder appear in the exception ButterKnife raises when
   * an ID is missing from the inflated layout or has another type. A layout change that drops or
   * retypes one of these IDs therefore fails here, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup, and each listener is attached before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tv_car_color, "field 'tvColor' and method 'onClick'");
    target.tvColor = (TextView) finder.castView(view, R.id.tv_car_color, "field 'tvColor'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled. This keeps a double tap from opening two pickers or running the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rly_show_more, "field 'rLayout' and method 'onClick'");
    target.rLayout = (RelativeLayout) finder.castView(view, R.id.rly_show_more, "field 'rLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_use_purpose, "field 'tvUse' and method 'onClick'");
    target.tvUse = (TextView) finder.castView(view, R.id.tv_car_use_purpose, "field 'tvUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_more_detail, "field 'ivMoreInfo' and method 'onClick'");
    target.ivMoreInfo = (ImageView) finder.castView(view, R.id.iv_car_more_detail, "field 'ivMoreInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_insurance_deadline, "field 'tvInsurance' and method 'onClick'");
    target.tvInsurance = (TextView) finder.castView(view, R.id.tv_car_insurance_deadline, "field 'tvInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_annual_inspection_deadline, "field 'tvInspection' and method 'onClick'");
    target.tvInspection = (TextView) finder.castView(view, R.id.tv_car_annual_inspection_deadline, "field 'tvInspection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_registration_data, "field 'tvRegData' and method 'onClick'");
    target.tvRegData = (TextView) finder.castView(view, R.id.tv_car_registration_data, "field 'tvRegData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_name_brand, "field 'tvCarName' and method 'onClick'");
    target.tvCarName = (TextView) finder.castView(view, R.id.tv_car_name_brand, "field 'tvCarName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact name, phone, toggle, expandable layout and mileage views are bound only as
    // fields, with no listener. etPrice is the one EditText that also routes its clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.et_car_link_man_sell, "field 'etLinkman'");
    target.etLinkman = (EditText) finder.castView(view, R.id.et_car_link_man_sell, "field 'etLinkman'");
    view = finder.findRequiredView(source, R.id.tv_car_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_car_location, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_periodic_maintenance, "field 'tvMaintenance' and method 'onClick'");
    target.tvMaintenance = (TextView) finder.castView(view, R.id.tv_car_periodic_maintenance, "field 'tvMaintenance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the price field reach onClick so that the first tap can show the price tips
    // dialog.
    view = finder.findRequiredView(source, R.id.et_car_presell_price, "field 'etPrice' and method 'onClick'");
    target.etPrice = (EditText) finder.castView(view, R.id.et_car_presell_price, "field 'etPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_car_link_man_sell_tel, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_car_link_man_sell_tel, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.togglebtn_car_include_transfer_fee, "field 'tButton'");
    target.tButton = (MyToggleButton) finder.castView(view, R.id.togglebtn_car_include_transfer_fee, "field 'tButton'");
    view = finder.findRequiredView(source, R.id.btn_next_step2, "field 'btnNext' and method 'onClick'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next_step2, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_car_info_more, "field 'llayoutMore'");
    target.llayoutMore = (LinearLayout) finder.castView(view, R.id.llayout_car_info_more, "field 'llayoutMore'");
    view = finder.findRequiredView(source, R.id.et_car_total_kilometers, "field 'etKilometers'");
    target.etKilometers = (EditText) finder.castView(view, R.id.et_car_total_kilometers, "field 'etKilometers'");
  }

  /**
   * Nulls every field set in bind, including those without listeners; the listeners stay attached
   * to the views.
   */
  @Override public void unbind(T target) {
    target.tvColor = null;
    target.rLayout = null;
    target.tvUse = null;
    target.ivMoreInfo = null;
    target.tvInsurance = null;
    target.tvInspection = null;
    target.tvRegData = null;
    target.tvCarName = null;
    target.etLinkman = null;
    target.tvLocation = null;
    target.tvMaintenance = null;
    target.etPrice = null;
    target.etPhone = null;
    target.tButton = null;
    target.btnNext = null;
    target.llayoutMore = null;
    target.etKilometers = null;
  }
}
