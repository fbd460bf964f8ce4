/*
 * Binds SellCarFragment's header title, back icon, carousel and two sell-step buttons by id, and
 * any missing view makes binding fail. The back icon and both buttons each get a debouncing
 * listener that forwards to target.onClick, which tells them apart by view id. unbind clears all
 * five fields.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class SellCarFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.SellCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_sell_car_step_, "field 'btnSellCarStep_' and method 'onClick'");
    target.btnSellCarStep_ = finder.castView(view, R.id.btn_sell_car_step_, "field 'btnSellCarStep_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
    target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.carouse_sellCar, "field 'mCarouselView'");
    target.mCarouselView = finder.castView(view, R.id.carouse_sellCar, "field 'mCarouselView'");
    // This second sell button calls the same onClick as btnSellCarStep_, and that method handles
    // both ids in one case, so the two buttons act the same.
    view = finder.findRequiredView(source, R.id.btn_sell_car_step, "field 'btnSellCarStep' and method 'onClick'");
    target.btnSellCarStep = finder.castView(view, R.id.btn_sell_car_step, "field 'btnSellCarStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnSellCarStep_ = null;
    target.tvHeaderTittle = null;
    target.ivBack = null;
    target.mCarouselView = null;
    target.btnSellCarStep = null;
  }
}
