/*
 * Binds the add-refuel-card layout's views to the activity's package-visible fields and hooks up
 * its click handling. bind looks up each id in source with findRequiredView, which throws if the
 * id is missing, and casts the view into the matching field. The save button and the header back
 * image also get a listener that forwards to target.onClick. unbind later nulls those same five
 * fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class AddRefuelCardActivity$$ViewBinder<T extends AddRefuelCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input_card_no, "field 'etCardNo'");
    target.etCardNo = finder.castView(view, R.id.et_input_card_no, "field 'etCardNo'");
    view = finder.findRequiredView(source, R.id.btn_comit_and_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_comit_and_save, "field 'btnSave'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so quick repeated taps on save reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_refuel_card_type, "field 'rgRefuelType'");
    target.rgRefuelType = finder.castView(view, R.id.rg_refuel_card_type, "field 'rgRefuelType'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
    target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etCardNo = null;
    target.btnSave = null;
    target.rgRefuelType = null;
    target.ivBack = null;
    target.tvHeaderTittle = null;
  }
}
