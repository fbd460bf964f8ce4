/*
 * Binds five views of the sell-car screen to the activity's fields by resource id, and sends
 * clicks on the back image and both step buttons to the activity's single onClick method. bind
 * must run after the layout is set; unbind clears the same five fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.CarouselView;

public class SellCarActivity$$ViewBinder<T extends SellCarActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails if the id is missing from the source, and its quoted string only
   * names the field or method in that error. castView then casts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sell_car_step_, "field 'btnSellCarStep_' and method 'onClick'");
    target.btnSellCarStep_ = finder.castView(view, R.id.btn_sell_car_step_, "field 'btnSellCarStep_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sell_car_step, "field 'btnSellCarStep' and method 'onClick'");
    target.btnSellCarStep = finder.castView(view, R.id.btn_sell_car_step, "field 'btnSellCarStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The carousel and title are only looked up and stored. They get no click listener, so taps on
    // them never reach onClick.
    view = finder.findRequiredView(source, R.id.carouse_sellCar, "field 'mCarouselView'");
    target.mCarouselView = finder.castView(view, R.id.carouse_sellCar, "field 'mCarouselView'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
    target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
  }

  /**
   * Only the stored fields are nulled; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.btnSellCarStep_ = null;
    target.btnSellCarStep = null;
    target.mCarouselView = null;
    target.tvHeaderTittle = null;
  }
}
