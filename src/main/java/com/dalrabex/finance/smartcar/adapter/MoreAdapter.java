/*
 * Shows each MoreInfo as a two-text row: its value in the type view and its current choice in the
 * limit view.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.MoreInfo;

import java.util.List;

public class MoreAdapter extends CommonAdapter<MoreInfo> {


    /**
     * @param mContext  上下文
     * @param mList     数据源
     * @param itemLayout 子布局
     */
    public MoreAdapter(Context mContext, List<MoreInfo> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        MoreInfo moreInfo = mList.get(position);

        TextView type = holder.getView(R.id.txt_more_listview_type);
        TextView limit = holder.getView(R.id.txt_more_listview_limit);

        type.setText(moreInfo.getValue());
        // Forced visible on every bind, whatever the layout's starting state, so the current
        // choice always shows, even when it is empty.
        limit.setVisibility(View.VISIBLE);
        limit.setText(moreInfo.getCurrentChoose());
    }
}
