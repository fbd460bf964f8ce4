/*
 * Binds the fragment's annotated view fields and click handlers to a view hierarchy, and clears
 * them again. bind looks up each required id through the finder, casts it to the field's type and
 * stores it on the target. The refresh and search-city buttons each get a debouncing listener that
 * forwards to the target's single onClick, which switches on the view id. unbind nulls the five
 * view fields but leaves the click listeners attached to the views.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class ProvinceFragment$$ViewBinder<T extends ProvinceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every bound
        // view must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.img_fail, "field 'mFailImg'");
        target.mFailImg = finder.castView(view, R.id.img_fail, "field 'mFailImg'");
        view = finder.findRequiredView(source, R.id.fail, "field 'mFailView'");
        // The fail container is stored as a plain View, so no cast is needed.
        target.mFailView = view;
        view = finder.findRequiredView(source, R.id.list_city, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_city, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_fail_content, "field 'mFailText'");
        target.mFailText = finder.castView(view, R.id.txt_fail_content, "field 'mFailText'");
        // This button has no field; it is looked up only to attach its listener, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_search_city, "method 'onClick'");
        DebouncingOnClickListener listener3 = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        view.setOnClickListener(listener3);
    }

    @Override
    public void unbind(T target) {
        target.mFailImg = null;
        target.mFailView = null;
        target.mListView = null;
        target.btnRefresh = null;
        target.mFailText = null;
    }
}
