/*
 * Binds each view field of an InetrialActivity to its layout view by id in bind, and clears those
 * same fields in unbind. For each field, bind looks the view up through the Finder as a required
 * view, casts it to the field's type and stores it on the target. The back image and the bt_imme
 * button also get a debouncing click listener that forwards to the target's onClick. unbind is
 * meant to follow bind, so the activity stops holding references to its views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class InetrialActivity$$ViewBinder<T extends InetrialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder hides where views come from (source is what gets searched), and the quoted string
   * names the field in the error raised when an id is missing or its view cannot be cast to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup, so each setOnClickListener call must come
    // right after its own lookup, before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.tv_number7, "field 'tv_number7'");
    target.tv_number7 = finder.castView(view, R.id.tv_number7, "field 'tv_number7'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tv_limit'");
    target.tv_limit = finder.castView(view, R.id.tv_limit, "field 'tv_limit'");
    view = finder.findRequiredView(source, R.id.tv_trial, "field 'tv_trial'");
    target.tv_trial = finder.castView(view, R.id.tv_trial, "field 'tv_trial'");
    view = finder.findRequiredView(source, R.id.rg_choose_stage, "field 'rgStage'");
    target.rgStage = finder.castView(view, R.id.rg_choose_stage, "field 'rgStage'");
    view = finder.findRequiredView(source, R.id.tv_number8, "field 'tv_number8'");
    target.tv_number8 = finder.castView(view, R.id.tv_number8, "field 'tv_number8'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'img_header_back' and method 'onClick'");
    target.img_header_back = finder.castView(view, R.id.img_header_back, "field 'img_header_back'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap on the back image
    // reaches onClick once instead of finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both bound clicks end in the same target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
    view = finder.findRequiredView(source, R.id.iv_ow, "field 'iv_ow'");
    target.iv_ow = finder.castView(view, R.id.iv_ow, "field 'iv_ow'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.tv_number1, "field 'tv_number1'");
    target.tv_number1 = finder.castView(view, R.id.tv_number1, "field 'tv_number1'");
    view = finder.findRequiredView(source, R.id.ed_number, "field 'ed_number'");
    target.ed_number = finder.castView(view, R.id.ed_number, "field 'ed_number'");
    view = finder.findRequiredView(source, R.id.tv_number2, "field 'tv_number2'");
    target.tv_number2 = finder.castView(view, R.id.tv_number2, "field 'tv_number2'");
    view = finder.findRequiredView(source, R.id.ll_5, "field 'll_5'");
    target.ll_5 = finder.castView(view, R.id.ll_5, "field 'll_5'");
    view = finder.findRequiredView(source, R.id.tv_number6, "field 'tv_number6'");
    target.tv_number6 = finder.castView(view, R.id.tv_number6, "field 'tv_number6'");
    view = finder.findRequiredView(source, R.id.ll_4, "field 'll_4'");
    target.ll_4 = finder.castView(view, R.id.ll_4, "field 'll_4'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    target.ll_3 = finder.castView(view, R.id.ll_3, "field 'll_3'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_totalloan, "field 'tv_totalloan'");
    target.tv_totalloan = finder.castView(view, R.id.tv_totalloan, "field 'tv_totalloan'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tv_header_title'");
    target.tv_header_title = finder.castView(view, R.id.tv_header_title, "field 'tv_header_title'");
    // The description names both the field and the method because this single view feeds the
    // mbt_imme field and the click handler.
    view = finder.findRequiredView(source, R.id.bt_imme, "field 'mbt_imme' and method 'onClick'");
    target.mbt_imme = finder.castView(view, R.id.bt_imme, "field 'mbt_imme'");
    // Same forwarding as the back image, so a repeated tap here does not start a second
    // calculation and navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_2 = finder.castView(view, R.id.ll_2, "field 'll_2'");
    view = finder.findRequiredView(source, R.id.tv_number4, "field 'tv_number4'");
    target.tv_number4 = finder.castView(view, R.id.tv_number4, "field 'tv_number4'");
  }

  /**
   * Nulls every field that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tv_number7 = null;
    target.tv_limit = null;
    target.tv_trial = null;
    target.rgStage = null;
    target.tv_number8 = null;
    target.img_header_back = null;
    target.ll_1 = null;
    target.iv_ow = null;
    target.city = null;
    target.tv_number1 = null;
    target.ed_number = null;
    target.tv_number2 = null;
    target.ll_5 = null;
    target.tv_number6 = null;
    target.ll_4 = null;
    target.ll_3 = null;
    target.tv_number = null;
    target.tv_totalloan = null;
    target.tv_people = null;
    target.tv_header_title = null;
    target.mbt_imme = null;
    target.ll_2 = null;
    target.tv_number4 = null;
  }
}
