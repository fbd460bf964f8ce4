/*
 * Binds selectable highlight rows that show a coloured image when selected and a grey one
 * otherwise. The selection lives in selectList, a subset of mList's objects matched with contains.
 * select toggles one item and setSelectList prunes the set against a list of ids. Both redraw the
 * list through notifyDataSetChanged.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.SellCarHighLight;

import java.util.ArrayList;
import java.util.List;

public class CarLightConfigAdapter extends CommonAdapter<SellCarHighLight> {

    /**
     * Starts empty, so every row first draws its grey image.
     */
    private List<SellCarHighLight> selectList = new ArrayList<>();

    public List<SellCarHighLight> getSelectList() {
        return selectList;
    }

    /**
     * Only removes: each mList item whose id is missing from sList is dropped from selectList, and
     * ids in sList add nothing, so an item must already be selected to stay. An empty sList clears
     * every mList item from the selection.
     */
    public void setSelectList(List<String> sList) {
        for (SellCarHighLight sellCarHighLight :
                mList) {
            Log.i("H2", "sellCarHighLight--" + sellCarHighLight.toString() + "--" + sList.contains(sellCarHighLight.getsId()));
            if (!sList.contains(sellCarHighLight.getsId())) {
                selectList.remove(sellCarHighLight);
            }
        }
        Log.i("H2", selectList.size() + "size--");
        notifyDataSetChanged();
    }

    public CarLightConfigAdapter(Context mContext, List<SellCarHighLight> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        ImageView iv = holder.getView(R.id.iv_item_car_light_config);
        TextView tv = holder.getView(R.id.tv_item_car_light_config);

        SellCarHighLight carConfig = mList.get(position);
        String imgUrl = carConfig.getsImage();
        String sGrayImg = carConfig.getsGrayImg();
        String sValue = carConfig.getsValue();
        if (!TextUtils.isEmpty(sValue))
            tv.setText(sValue);

        if (selectList.contains(carConfig)) {
            // Empty URLs are passed to Picasso as null rather than as empty strings.
            Picasso.with(mContext.getApplicationContext()).load(TextUtils.isEmpty(imgUrl) ? null : imgUrl).into(iv);
        } else {
            Picasso.with(mContext.getApplicationContext()).load(TextUtils.isEmpty(sGrayImg) ? null : sGrayImg).into(iv);
        }
    }

    public void select(SellCarHighLight carConfig) {
        if (selectList.contains(carConfig)) {
            selectList.remove(carConfig);
        } else {
            selectList.add(carConfig);
        }
        notifyDataSetChanged();
    }
}
