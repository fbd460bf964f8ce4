/*
 * Looks up the seven views of the sell-car screen in the given source by resource id and casts
 * each into the matching field of the target activity. It also wires the header back arrow to the
 * target's onBack, through a listener that drops rapid repeat taps. bind must run before the
 * activity reads any of these fields, and unbind nulls the same fields again.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class SellMyCarActivity$$ViewBinder<T extends SellMyCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes bind fail with the quoted
   * field name in its message rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
    target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
    view = finder.findRequiredView(source, R.id.img_arrow_next2, "field 'ivNext2'");
    target.ivNext2 = finder.castView(view, R.id.img_arrow_next2, "field 'ivNext2'");
    // One lookup serves both the ivBack field and the onBack handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_step2, "field 'tvStep2'");
    target.tvStep2 = finder.castView(view, R.id.tv_step2, "field 'tvStep2'");
    view = finder.findRequiredView(source, R.id.tv_step3, "field 'tvStep3'");
    target.tvStep3 = finder.castView(view, R.id.tv_step3, "field 'tvStep3'");
    view = finder.findRequiredView(source, R.id.tv_step1, "field 'tvStep1'");
    target.tvStep1 = finder.castView(view, R.id.tv_step1, "field 'tvStep1'");
    view = finder.findRequiredView(source, R.id.img_arrow_next1, "field 'ivNext1'");
    target.ivNext1 = finder.castView(view, R.id.img_arrow_next1, "field 'ivNext1'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the back arrow
   * view.
   */
  @Override public void unbind(T target) {
    target.tvHeaderTittle = null;
    target.ivNext2 = null;
    target.ivBack = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep1 = null;
    target.ivNext1 = null;
  }
}
