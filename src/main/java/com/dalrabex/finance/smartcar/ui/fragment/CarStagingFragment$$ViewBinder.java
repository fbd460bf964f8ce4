/*
 * Copies views from an inflated layout into CarStagingFragment's package-visible fields, and
 * clears them again. bind looks up each id with findRequiredView, which is given the quoted field
 * name to report if the id is absent, and then uses castView to turn typed widgets into the
 * field's class. unbind nulls the same fields so the fragment keeps no views after teardown.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class CarStagingFragment$$ViewBinder<T extends CarStagingFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder,final T target,Object source) {
		View view;
		view=(View)finder.findRequiredView(source, R.id.lv_bottom_slide, "field 'lvBottom'");
		target.lvBottom=(XListView)finder.castView(view, R.id.lv_bottom_slide, "field 'lvBottom'");
		view=(View)finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
		target.mFailText=(TextView)finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
		view=(View)finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
		target.btnRefresh=(Button)finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
		// mFailView and mLoadingView are plain View fields, so the castView step is not needed for
		// them.
		target.mFailView=(View)finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
		target.mLoadingView=(View)finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
		view=(View)finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
		target.mFailImg=(ImageView)finder.castView(view, R.id.img_fail, "field 'mFailImg'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the six fields that bind sets; any field added to bind has to be nulled
		// here too.
		target.lvBottom=null;
		target.mFailText=null;
		target.btnRefresh=null;
		target.mFailView=null;
		target.mLoadingView=null;
		target.mFailImg=null;
	}

	
}
