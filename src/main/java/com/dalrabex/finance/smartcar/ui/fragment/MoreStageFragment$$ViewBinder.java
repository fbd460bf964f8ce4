/*
 * Binds MoreStageFragment's header title and value list by id into the target's fields, and
 * forwards debounced clicks on the header back image to target.onClick. unbind clears the two
 * fields.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class MoreStageFragment$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.fragment.MoreStageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup must find its view, or binding stops; the quoted text names the field in
        // that report.
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.list_moreStage, "field 'mMoreStageListView'");
        target.mMoreStageListView = finder.castView(view, R.id.list_moreStage, "field 'mMoreStageListView'");
        view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
        // The listener passes the clicked view on to onClick, which switches on its id.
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
        target.mTitle = null;
        target.mMoreStageListView = null;
    }
}
