/*
 * Shows each CarConfig as a row holding its sValue text and, when sImage is set, an image loaded
 * by Picasso.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.CarConfig;

import java.util.List;

public class MoreStageAdapter extends CommonAdapter<CarConfig> {


    /**
     * @param mContext  上下文
     * @param mList     数据源
     * @param itemLayout 子布局
     */
    public MoreStageAdapter(Context mContext, List<CarConfig> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        CarConfig carConfig = mList.get(position);

        ImageView image = holder.getView(R.id.img_more_listview);
        TextView type = holder.getView(R.id.txt_more_listview_type);

        // Each branch sets the visibility, so a row never keeps the image state of an earlier
        // item. An empty or null path uses GONE, which takes the image out of the row's layout.
        if (!TextUtils.isEmpty(carConfig.getsImage())) {
            image.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(carConfig.getsImage()).into(image);
        }else {
            image.setVisibility(View.GONE);
        }
        type.setText(carConfig.getsValue());
    }
}
