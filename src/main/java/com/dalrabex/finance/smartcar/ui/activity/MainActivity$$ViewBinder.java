/*
 * Connects MainActivity's annotated view fields to the views found in a given source, and routes
 * their clicks to its onClick. bind looks up each id through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. For every id that also has a
 * click binding, it attaches a debouncing listener that hands the clicked view to target.onClick,
 * where the view id selects the action. unbind nulls the same fields that bind assigned, so the
 * fields are usable only between the two calls. The quoted descriptions passed to each lookup only
 * word the error raised when an id is missing or has the wrong type.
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
import com.dalrabex.finance.smartcar.view.CarouselView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent, so the order here does not change the result. findRequiredView
   * fails on the first missing id, which leaves the fields assigned before it set and the rest
   * null. The target is final because every anonymous listener below captures it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_home_left3, "field 'mImg8' and method 'onClick'");
    target.mImg8 = finder.castView(view, R.id.img_home_left3, "field 'mImg8'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not open the same screen twice. Each listener only forwards the view,
    // letting onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_right3, "field 'mImg7' and method 'onClick'");
    target.mImg7 = finder.castView(view, R.id.img_home_right3, "field 'mImg7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_user, "field 'mMine' and method 'onClick'");
    target.mMine = finder.castView(view, R.id.img_user, "field 'mMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The content layout, failure image, carousel and row containers are looked up for their
    // fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.reLayout_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.reLayout_content, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.img_home_mid2, "field 'mImg9' and method 'onClick'");
    target.mImg9 = finder.castView(view, R.id.img_home_mid2, "field 'mImg9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // castView checks the view against the field type CarouselView, so a layout with a different
    // view class under this id fails here rather than on first use.
    view = finder.findRequiredView(source, R.id.carouse_main, "field 'mCarouselView'");
    target.mCarouselView = finder.castView(view, R.id.carouse_main, "field 'mCarouselView'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'two'");
    target.two = finder.castView(view, R.id.ll_two, "field 'two'");
    // mFailView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.img_home_right4, "field 'mImg11' and method 'onClick'");
    target.mImg11 = finder.castView(view, R.id.img_home_right4, "field 'mImg11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_one, "field 'one'");
    target.one = finder.castView(view, R.id.ll_one, "field 'one'");
    view = finder.findRequiredView(source, R.id.img_home_left2, "field 'mImg5' and method 'onClick'");
    target.mImg5 = finder.castView(view, R.id.img_home_left2, "field 'mImg5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_right1, "field 'mImg2' and method 'onClick'");
    target.mImg2 = finder.castView(view, R.id.img_home_right1, "field 'mImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_mid1, "field 'mImg6' and method 'onClick'");
    target.mImg6 = finder.castView(view, R.id.img_home_mid1, "field 'mImg6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_right2, "field 'mImg3' and method 'onClick'");
    target.mImg3 = finder.castView(view, R.id.img_home_right2, "field 'mImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_usedCar, "field 'mUsedCar' and method 'onClick'");
    target.mUsedCar = finder.castView(view, R.id.img_home_usedCar, "field 'mUsedCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_mid3, "field 'mImg10' and method 'onClick'");
    target.mImg10 = finder.castView(view, R.id.img_home_mid3, "field 'mImg10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_left1, "field 'mImg4' and method 'onClick'");
    target.mImg4 = finder.castView(view, R.id.img_home_left1, "field 'mImg4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_three, "field 'three'");
    target.three = finder.castView(view, R.id.ll_three, "field 'three'");
    // btn_refresh is bound only for clicks and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all twenty fields that bind assigned, so the activity stops holding the views. The
   * click listeners are not removed and stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImg8 = null;
    target.mImg7 = null;
    target.mMine = null;
    target.mContentLayout = null;
    target.mFailImg = null;
    target.mImg9 = null;
    target.mCarouselView = null;
    target.two = null;
    target.mFailView = null;
    target.mFailText = null;
    target.mImg11 = null;
    target.one = null;
    target.mImg5 = null;
    target.mImg2 = null;
    target.mImg6 = null;
    target.mImg3 = null;
    target.mUsedCar = null;
    target.mImg10 = null;
    target.mImg4 = null;
    target.three = null;
  }
}
