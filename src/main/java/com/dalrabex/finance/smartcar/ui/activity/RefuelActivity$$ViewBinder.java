/*
 * Connects a RefuelActivity to its layout. Each required view is looked up by id and cast into the
 * matching field. Six clickable views get a debouncing listener that forwards the clicked view to
 * the activity's single onClick, which then branches on the view id. Unbinding sets all fourteen
 * fields assigned in bind back to null, but leaves the click listeners on the views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.CarouselView;
import com.dalrabex.finance.smartcar.view.MyScollView;
import com.dalrabex.finance.smartcar.view.NoScrollGridView;

public class RefuelActivity$$ViewBinder<T extends RefuelActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * The target is final so the anonymous listeners below can capture it and call onClick on the
	 * same activity.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is missing from the layout, and castView fails when
		// the view is not of the field's type. Both messages use the description string, so the
		// layout must contain every id listed here.
		view = finder.findRequiredView(source, R.id.mscv_refuel, "field 'myScollView'");
		target.myScollView = finder.castView(view, R.id.mscv_refuel, "field 'myScollView'");
		view = finder.findRequiredView(source, R.id.iv_my_refuel_card, "field 'ivMyCard'");
		target.ivMyCard = finder.castView(view, R.id.iv_my_refuel_card, "field 'ivMyCard'");
		// The back arrow is both a field and a click target, so one lookup feeds both the cast and
		// the listener. The description string mentions both uses.
		view = finder.findRequiredView(source, R.id.img_header_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = finder.castView(view, R.id.img_header_back, "field 'ivBack'");
		// A debouncing listener ignores a quick repeat click, so one tap opens only one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.carouse_refuel, "field 'mCarouselView'");
		target.mCarouselView = finder.castView(view, R.id.carouse_refuel, "field 'mCarouselView'");
		view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
		target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
		view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
		target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
		view = finder.findRequiredView(source, R.id.rl_success, "field 'rlSuccess'");
		target.rlSuccess = finder.castView(view, R.id.rl_success, "field 'rlSuccess'");
		view = finder.findRequiredView(source, R.id.gridView_refuel, "field 'gridView'");
		target.gridView = finder.castView(view, R.id.gridView_refuel, "field 'gridView'");
		// The loading and failure containers are typed as plain View, so the found view is
		// assigned without a cast.
		view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
		target.mLoadingView = view;
		view = finder.findRequiredView(source, R.id.tv_my_refuel_card_name, "field 'tvCardName'");
		target.tvCardName = finder.castView(view, R.id.tv_my_refuel_card_name, "field 'tvCardName'");
		view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTittle'");
		target.tvHeaderTittle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTittle'");
		view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
		target.mFailView = view;
		view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
		target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
		view = finder.findRequiredView(source, R.id.tv_my_refuel_card_number, "field 'tvCardNo'");
		target.tvCardNo = finder.castView(view, R.id.tv_my_refuel_card_number, "field 'tvCardNo'");
		// This view and the next four are bound only for clicks. No field receives them, so unbind
		// has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.tv_know_more_refuel_msg, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_my_refuel_card, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_more_use_car_serve, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_pay_right_now, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_car_refuel_pay_record, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// The order here does not matter. Each field set in bind is cleared once, and after this
		// the activity can no longer reach these views.
		target.myScollView = null;
		target.ivMyCard = null;
		target.ivBack = null;
		target.mCarouselView = null;
		target.btnRefresh = null;
		target.mFailImg = null;
		target.rlSuccess = null;
		target.gridView = null;
		target.mLoadingView = null;
		target.tvCardName = null;
		target.tvHeaderTittle = null;
		target.mFailView = null;
		target.mFailText = null;
		target.tvCardNo = null;
	}
}
