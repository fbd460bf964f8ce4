/*
 * Binds the views of OrderActivity's layout into its fields and sends clicks on three of them to
 * its onClick(View). bind looks up each id through the Finder in the given source and casts the
 * view to the field's declared type where that type is narrower than View. For the back arrow and
 * both tab layouts it also attaches a DebouncingOnClickListener that forwards to target.onClick,
 * which then switches on the view id. unbind nulls the same fifteen fields again.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.LoadLayout;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class OrderActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.OrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView fails with the quoted description if the id is
   * absent from source, so each id must exist in the inflated layout before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewOrangeAll, viewOrangeTag and mFailView are declared as plain View, so the found view is
    // assigned without going through castView.
    view = finder.findRequiredView(source, R.id.view_orange_all, "field 'viewOrangeAll'");
    target.viewOrangeAll = view;
    view = finder.findRequiredView(source, R.id.view_orange_tag, "field 'viewOrangeTag'");
    target.viewOrangeTag = view;
    view = finder.findRequiredView(source, R.id.list_order, "field 'lvOrder'");
    // castView checks the found view against the field's type, here XListView, and reports the
    // description on a mismatch instead of letting the activity fail later on a wrong cast.
    target.lvOrder = finder.castView(view, R.id.list_order, "field 'lvOrder'");
    view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
    target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.img_tag_arrow, "field 'imgTagArrow'");
    target.imgTagArrow = finder.castView(view, R.id.img_tag_arrow, "field 'imgTagArrow'");
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.layout_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
    target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
    view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
    target.mFailView = view;
    view = finder.findRequiredView(source, R.id.ll_order_type, "field 'llayoutOrderType'");
    target.llayoutOrderType = finder.castView(view, R.id.ll_order_type, "field 'llayoutOrderType'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // The description names both the field and onClick because this one view serves both roles;
    // the text only appears in the failure message.
    view = finder.findRequiredView(source, R.id.rLayout_order_tag, "field 'rlayoutOrderTag' and method 'onClick'");
    target.rlayoutOrderTag = finder.castView(view, R.id.rLayout_order_tag, "field 'rlayoutOrderTag'");
    // All three listeners call the same target.onClick, and the debouncing base class suppresses a
    // click that follows another too closely, so a quick double tap on a tab or the back arrow is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rLayout_order_all, "field 'rlayoutOrderAll' and method 'onClick'");
    target.rlayoutOrderAll = finder.castView(view, R.id.rLayout_order_all, "field 'rlayoutOrderAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
  }

  /**
   * Clears only the field references; the click listeners stay attached to the views and still
   * reach target through them.
   */
  @Override public void unbind(T target) {
    target.viewOrangeAll = null;
    target.viewOrangeTag = null;
    target.lvOrder = null;
    target.mFailImg = null;
    target.btnRefresh = null;
    target.imgTagArrow = null;
    target.loadingView = null;
    target.mFailText = null;
    target.mFailView = null;
    target.llayoutOrderType = null;
    target.tvHeaderTitle = null;
    target.rlayoutOrderTag = null;
    target.imgHeaderBack = null;
    target.rlayoutOrderAll = null;
    target.tvOrderType = null;
  }
}
