/*
 * Binds read-only highlight rows, each an icon loaded from a URL and a caption, reading items
 * straight from mList by position.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.Log;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.SellCarHighLight;

import java.util.List;

public class CarDetailLightConfigAdapter extends CommonAdapter<SellCarHighLight> {


    public CarDetailLightConfigAdapter(Context mContext, List<SellCarHighLight> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        ImageView iv = holder.getView(R.id.iv_item_car_light_config);
        TextView tv = holder.getView(R.id.tv_item_car_light_config);

        SellCarHighLight highlight = mList.get(position);
        String imgUrl = highlight.getsImage();
        // An empty URL skips the load entirely. While loading, or if the load fails, Picasso shows
        // the launcher icon.
        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(mContext).load(imgUrl)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .into(iv);
        }
        String sValue = highlight.getsValue();
        // An empty value leaves the caption's current text unchanged.
        if (!TextUtils.isEmpty(sValue))
            tv.setText(sValue);
        // Logs the value and the URL between marker strings for each bound row.
        Log.i("LYH" + sValue + imgUrl + "LYH");

    }

}
