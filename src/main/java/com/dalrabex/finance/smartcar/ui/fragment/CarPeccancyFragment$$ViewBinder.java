/*
 * Connects CarPeccancyFragment's layout to its fields and its click handler. bind finds each
 * required view by id in the given source, casts it when the field type is narrower than View, and
 * stores it on the target. Four ids also get listeners that forward to target.onClick, which
 * switches on the view id. unbind sets the same eighteen fields back to null. Each id and field
 * here mirrors a @Bind or @OnClick entry in the fragment, so the two must be changed together.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

/**
 * Generic over T so it can bind CarPeccancyFragment or any subclass. Fields are assigned directly,
 * which relies on their package access from this same package.
 */
public class CarPeccancyFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.CarPeccancyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The last string in each call only labels the field or method in the error ButterKnife raises
   * when a required id is missing or the view has the wrong type. Such an error stops binding at
   * that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_peccancy_fine, "field 'mFine'");
    target.mFine = finder.castView(view, R.id.txt_peccancy_fine, "field 'mFine'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    // A DebouncingOnClickListener ignores a click that comes right after a previous one, so rapid
    // taps do not start two reloads or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.carouse_peccancy, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.carouse_peccancy, "field 'mBanner'");
    // mLoadingView and llquickly are declared as plain View, so the found view is stored without
    // castView.
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.lLayout_peccancy_addCar, "field 'mAddCarView'");
    target.mAddCarView = finder.castView(view, R.id.lLayout_peccancy_addCar, "field 'mAddCarView'");
    view = finder.findRequiredView(source, R.id.txt_peccancy_manage, "field 'mManageCar'");
    target.mManageCar = finder.castView(view, R.id.txt_peccancy_manage, "field 'mManageCar'");
    view = finder.findRequiredView(source, R.id.txt_car_licence, "field 'mLicence'");
    target.mLicence = finder.castView(view, R.id.txt_car_licence, "field 'mLicence'");
    // This view is both stored and given a listener, which is why its description names a field
    // and a method.
    view = finder.findRequiredView(source, R.id.lLayout_pay_quicklyss, "field 'llquickly' and method 'onClick'");
    target.llquickly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = finder.castView(view, R.id.ll_success, "field 'llSuccess'");
    view = finder.findRequiredView(source, R.id.lLayout_no_peccancy, "field 'mNoPeccancyView'");
    target.mNoPeccancyView = finder.castView(view, R.id.lLayout_no_peccancy, "field 'mNoPeccancyView'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.txt_peccancy_deduct_marks, "field 'mDeductMarks'");
    target.mDeductMarks = finder.castView(view, R.id.txt_peccancy_deduct_marks, "field 'mDeductMarks'");
    view = finder.findRequiredView(source, R.id.lLayout_peccancy_myCar, "field 'mPeccancyView'");
    target.mPeccancyView = finder.castView(view, R.id.lLayout_peccancy_myCar, "field 'mPeccancyView'");
    view = finder.findRequiredView(source, R.id.txt_pay_quickly, "field 'mPayQuickly'");
    target.mPayQuickly = finder.castView(view, R.id.txt_pay_quickly, "field 'mPayQuickly'");
    view = finder.findRequiredView(source, R.id.xlist_peccancy_infos, "field 'mPeccancyInfoListView'");
    target.mPeccancyInfoListView = finder.castView(view, R.id.xlist_peccancy_infos, "field 'mPeccancyInfoListView'");
    view = finder.findRequiredView(source, R.id.txt_untreated_peccancy_count, "field 'mUntreatedCount'");
    target.mUntreatedCount = finder.castView(view, R.id.txt_untreated_peccancy_count, "field 'mUntreatedCount'");
    // These last two ids have no field and are looked up only to attach the onClick listener, but
    // they must still exist in the layout.
    view = finder.findRequiredView(source, R.id.img_peccancy_addCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lLayout_myCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mFine = null;
    target.btnRefresh = null;
    target.mBanner = null;
    target.mLoadingView = null;
    target.mAddCarView = null;
    target.mManageCar = null;
    target.mLicence = null;
    target.llquickly = null;
    target.mFailView = null;
    target.mFailText = null;
    target.llSuccess = null;
    target.mNoPeccancyView = null;
    target.mFailImg = null;
    target.mDeductMarks = null;
    target.mPeccancyView = null;
    target.mPayQuickly = null;
    target.mPeccancyInfoListView = null;
    target.mUntreatedCount = null;
  }
}
