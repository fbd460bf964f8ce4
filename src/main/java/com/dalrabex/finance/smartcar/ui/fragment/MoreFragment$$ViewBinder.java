/*
 * Connects MoreFragment's fields and click handler to its layout. bind finds the header title and
 * the list by id and stores them in the target. It then attaches debouncing listeners to the back
 * image, the commit button and the reset button. All three forward to the one target.onClick,
 * which tells them apart by view id. unbind nulls only the two view fields.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class MoreFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.MoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.list_more, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_more, "field 'mListView'");
        // The same view variable is reused for each clickable view. Each listener forwards the
        // clicked view, so onClick can switch on its id.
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
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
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

    /**
     * The click listeners stay on their views after unbind; only the field references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mListView = null;
    }
}
