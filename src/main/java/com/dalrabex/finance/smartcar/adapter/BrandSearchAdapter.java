/*
 * Binds each SearchBrand to a row of two text views, one for the series name and one for its
 * search-result value.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.SearchBrand;

import java.util.List;

public class BrandSearchAdapter extends CommonAdapter<SearchBrand> {

    public BrandSearchAdapter(Context mContext, List<SearchBrand> mList, int itemLayout) {
        super(mContext, mList, itemLayout);

    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        SearchBrand brand = getItem(position);

        TextView brandName = holder.getView(R.id.txt_search_content);
        TextView count = holder.getView(R.id.txt_search_count);

        brandName.setText(brand.getSeriesName());
        // The result value goes to setText as it is, with no formatting or empty check.
        count.setText(brand.getSearchResult());
    }
}
