/*
 * Wires MineFragment's layout into the fragment. bind looks up twelve views by id in source
 * through the finder, stores ten of them in the fragment's fields, and gives each of the twelve a
 * click listener that forwards to the fragment's single onClick, which then tells them apart by
 * view id. unbind clears the same ten fields, so it only makes sense after bind.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class MineFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes ButterKnife throw if the layout lacks an id, so a missing view fails
   * here rather than leaving a null field. The description string is only used in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The company-state label is the one bound view with a field but no click handler, so it gets
    // no listener.
    view = finder.findRequiredView(source, R.id.tv_company_state, "field 'tvCompanyState'");
    target.tvCompanyState = finder.castView(view, R.id.tv_company_state, "field 'tvCompanyState'");
    // The description names both the field and onClick because this view feeds both. castView then
    // casts it to the field's declared type, LinearLayout here.
    view = finder.findRequiredView(source, R.id.ll_me_history, "field 'rlayoutHistory' and method 'onClick'");
    target.rlayoutHistory = finder.castView(view, R.id.ll_me_history, "field 'rlayoutHistory'");
    // DebouncingOnClickListener drops a repeat click that comes before the previous one is
    // re-enabled, so a quick double tap does not start a screen twice. doClick passes the clicked
    // view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_release_car, "field 'llayoutReleaseCar' and method 'onClick'");
    target.llayoutReleaseCar = finder.castView(view, R.id.ll_release_car, "field 'llayoutReleaseCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_about_us, "field 'rlayoutAboutUs' and method 'onClick'");
    target.rlayoutAboutUs = finder.castView(view, R.id.rl_me_about_us, "field 'rlayoutAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llayoutCollect' and method 'onClick'");
    target.llayoutCollect = finder.castView(view, R.id.ll_collect, "field 'llayoutCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_settings, "field 'rlayoutSettings' and method 'onClick'");
    target.rlayoutSettings = finder.castView(view, R.id.rl_me_settings, "field 'rlayoutSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onClick'");
    target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_phone_num, "field 'tvUserPhoneNum' and method 'onClick'");
    target.tvUserPhoneNum = finder.castView(view, R.id.tv_user_phone_num, "field 'tvUserPhoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_share, "field 'rlayoutShare' and method 'onClick'");
    target.rlayoutShare = finder.castView(view, R.id.rl_me_share, "field 'rlayoutShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_company_authentification, "field 'rlayoutAuth' and method 'onClick'");
    target.rlayoutAuth = finder.castView(view, R.id.rl_me_company_authentification, "field 'rlayoutAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow and the two direct share buttons are click-only. No field is kept for them,
    // so unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pyq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the ten fields that bind assigned. Fragment code that reads these fields after
   * this point sees null.
   */
  @Override public void unbind(T target) {
    target.tvCompanyState = null;
    target.rlayoutHistory = null;
    target.llayoutReleaseCar = null;
    target.rlayoutAboutUs = null;
    target.llayoutCollect = null;
    target.rlayoutSettings = null;
    target.imgUserHead = null;
    target.tvUserPhoneNum = null;
    target.rlayoutShare = null;
    target.rlayoutAuth = null;
  }
}
