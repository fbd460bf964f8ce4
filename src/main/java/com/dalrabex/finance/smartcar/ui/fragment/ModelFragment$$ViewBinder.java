/*
 * Wires ModelFragment's layout to its fields. bind looks up the header title and the two list
 * views by resource id, casts each into the target's field, and sends clicks on the header back
 * image through a debouncing listener to target.onClick. unbind clears the three view fields but
 * leaves the click listener on the view.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ModelFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.ModelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup must find its view. The quoted text names the field or method the view is
        // for, so a missing view can be reported.
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.tv_header_title, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.list_car, "field 'mCarListView'");
        target.mCarListView = finder.castView(view, R.id.list_car, "field 'mCarListView'");
        view = finder.findRequiredView(source, R.id.list_model, "field 'mModelListView'");
        target.mModelListView = finder.castView(view, R.id.list_model, "field 'mModelListView'");
        view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mTitleView = null;
        target.mCarListView = null;
        target.mModelListView = null;
    }
}
