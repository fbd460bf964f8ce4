/*
 * Connects PeccancyActivity's view fields and its onClick handler to the inflated layout. bind
 * looks up each view by resource id in source through the ButterKnife Finder, casts it to the
 * field's type and stores it on target. Four views also get a listener that forwards their clicks
 * to target.onClick. unbind sets every field that bind assigned back to null, so the fields are
 * only usable between the two calls.
 */
package com.dalrabex.finance.smartcar.ui.activity;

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
 * 添加注解的类的绑定
 * 
 */
public class PeccancyActivity$$ViewBinder<T extends PeccancyActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView throws when the id is not found in source, and castView throws when the
	 * view is not of the field's type; the quoted string names the field or method in that error
	 * message. One missing or mistyped view therefore stops binding at that point and leaves the
	 * later fields unassigned.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;

		view = finder.findRequiredView(source, R.id.txt_pay_quickly, "field 'mPayQuickly'");
		target.mPayQuickly = (TextView) finder.castView(view, R.id.txt_pay_quickly, "field 'mPayQuickly'");

		view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
		target.mFailText = (TextView) finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");

		view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
		target.btnRefresh = (Button) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");

		view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
		target.mTitle = (TextView) finder.castView(view, R.id.tv_header_title, "field 'mTitle'");

		// This container is stored as a plain View, so no cast is needed; it is the quick-pay
		// entry whose clickability PeccancyActivity switches.
		view = finder.findRequiredView(source, R.id.lLayout_pay_quicklyss, "field 'llquickly' and method 'onClick'");
		target.llquickly = view;
		// DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast
		// double tap reaches onClick once; onClick then dispatches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.txt_untreated_peccancy_count, "field 'mUntreatedCount'");
		target.mUntreatedCount = (TextView) finder.castView(view, R.id.txt_untreated_peccancy_count, "field 'mUntreatedCount'");

		view = finder.findRequiredView(source, R.id.lLayout_peccancy_addCar, "field 'mAddCarView'");
		target.mAddCarView = (LinearLayout) finder.castView(view, R.id.lLayout_peccancy_addCar, "field 'mAddCarView'");

		// The fail and loading containers are kept as plain Views, matching the declared types of
		// those fields.
		view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
		target.mFailView = view;

		view = finder.findRequiredView(source, R.id.txt_peccancy_deduct_marks, "field 'mDeductMarks'");
		target.mDeductMarks = (TextView) finder.castView(view, R.id.txt_peccancy_deduct_marks, "field 'mDeductMarks'");

		view = finder.findRequiredView(source, R.id.txt_car_licence, "field 'mLicence'");
		target.mLicence = (TextView) finder.castView(view, R.id.txt_car_licence, "field 'mLicence'");

		view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = (ImageView) finder.castView(view, R.id.img_header_back, "field 'ivBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
		target.mFailImg = (ImageView) finder.castView(view, R.id.img_fail, "field 'mFailImg'");

		view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
		target.llSuccess = (LinearLayout) finder.castView(view, R.id.ll_success, "field 'llSuccess'");

		view = finder.findRequiredView(source, R.id.lLayout_peccancy_myCar, "field 'mPeccancyView'");
		target.mPeccancyView = (LinearLayout) finder.castView(view, R.id.lLayout_peccancy_myCar, "field 'mPeccancyView'");

		view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
		target.mLoadingView = view;

		view = finder.findRequiredView(source, R.id.xlist_peccancy_infos, "field 'mPeccancyInfoListView'");
		target.mPeccancyInfoListView = (XListView) finder.castView(view, R.id.xlist_peccancy_infos, "field 'mPeccancyInfoListView'");

		view = finder.findRequiredView(source, R.id.txt_peccancy_fine, "field 'mFine'");
		target.mFine = (TextView) finder.castView(view, R.id.txt_peccancy_fine, "field 'mFine'");

		view = finder.findRequiredView(source, R.id.carouse_peccancy, "field 'mBanner'");
		target.mBanner = (CarouselView) finder.castView(view, R.id.carouse_peccancy, "field 'mBanner'");

		view = finder.findRequiredView(source, R.id.txt_peccancy_manage, "field 'mManageCar'");
		target.mManageCar = (TextView) finder.castView(view, R.id.txt_peccancy_manage, "field 'mManageCar'");

		view = finder.findRequiredView(source, R.id.lLayout_no_peccancy, "field 'mNoPeccancyView'");
		target.mNoPeccancyView = (LinearLayout) finder.castView(view, R.id.lLayout_no_peccancy, "field 'mNoPeccancyView'");

		// These last two views have no field; only their click listener is set, and the view
		// reference is not kept after this.
		view = finder.findRequiredView(source, R.id.img_peccancy_addCar, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.lLayout_myCar, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind(T target) {

		// Clears the same twenty fields that bind assigned; only the fields are cleared, and the
		// click listeners stay on the views.
		target.mPayQuickly = null;
		target.mFailText = null;
		target.btnRefresh = null;
		target.mTitle = null;
		target.llquickly = null;
		target.mUntreatedCount = null;
		target.mAddCarView = null;
		target.mFailView = null;
		target.mDeductMarks = null;
		target.mLicence = null;
		target.ivBack = null;
		target.mFailImg = null;
		target.llSuccess = null;
		target.mPeccancyView = null;
		target.mLoadingView = null;
		target.mPeccancyInfoListView = null;
		target.mFine = null;
		target.mBanner = null;
		target.mManageCar = null;
		target.mNoPeccancyView = null;
	}

}
