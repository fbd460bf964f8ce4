/*
 * Lists payment steps from WebLink items; each row shows the step title and, when sIcon is set, an
 * icon loaded by Picasso.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.WebLink;

import java.util.List;

public class PayStepsAdapter extends CommonAdapter<WebLink> {

    /**
     * @param mContext   上下文
     * @param mList      数据源
     * @param itemLayout 子布局
     */
    public PayStepsAdapter(Context mContext, List<WebLink> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        WebLink webLink = mList.get(position);

        ImageView payStepIcon = holder.getView(R.id.img_payStep);
        TextView payStep = holder.getView(R.id.txt_payStep);

        // Each branch sets the visibility, so a row never keeps the icon state of an earlier item.
        // A missing URL leaves the icon INVISIBLE, which keeps its space in the row.
        if (!TextUtils.isEmpty(webLink.getsIcon())) {
            payStepIcon.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(webLink.getsIcon()).into(payStepIcon);
        } else {
            payStepIcon.setVisibility(View.INVISIBLE);
        }

        payStep.setText(webLink.getsTitle());
    }
}
