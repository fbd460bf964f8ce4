/*
 * Connects ChooseColorActivity to its layout: bind fills the color list and header title fields
 * from their view ids and routes taps on the header back image to the activity's onClick, while
 * unbind clears the two fields.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrabex.finance.smartcar.R;

public class ChooseColorActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.ChooseColorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_choose_color, "field 'lvColor'");
    target.lvColor = finder.<ListView>castView(view, R.id.lv_choose_color, "field 'lvColor'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvTittle'");
    target.tvTittle = finder.<TextView>castView(view, R.id.tv_header_title, "field 'tvTittle'");
    // The back image only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    // The debouncing listener ignores a tap that follows another too quickly, then passes the view
    // to onClick, which switches on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lvColor = null;
    target.tvTittle = null;
  }
}
