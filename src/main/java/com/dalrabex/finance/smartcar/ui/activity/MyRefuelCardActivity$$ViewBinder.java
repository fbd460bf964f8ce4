/*
 * Connects the refuel card screen's fields to views in its layout and sends clicks on three of
 * them to the screen's onClick. bind looks up each view by id, casts it into the matching field
 * and, for the add button, back icon and edit row, attaches a click listener. unbind clears the
 * same seven fields so the screen stops holding the views. bind has to run before any of these
 * fields is used.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class MyRefuelCardActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.MyRefuelCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_refuel_card, "field 'lvCard'");
    target.lvCard = finder.castView(view, R.id.lv_my_refuel_card, "field 'lvCard'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_success, "field 'rlSuccess'");
    target.rlSuccess = finder.castView(view, R.id.rl_success, "field 'rlSuccess'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
    target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
    view = finder.findRequiredView(source, R.id.tv_my_refuel_card_edit_or_comit, "field 'tvEditOrComit'");
    target.tvEditOrComit = finder.castView(view, R.id.tv_my_refuel_card_edit_or_comit, "field 'tvEditOrComit'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvCard = null;
    target.llAdd = null;
    target.rlSuccess = null;
    target.ivBack = null;
    target.tvHeaderTittle = null;
    target.tvEditOrComit = null;
    target.llEdit = null;
  }
}
