/*
 * Fills a list row from a UsedCarModel by copying eight of its getters, unchanged, into eight
 * TextViews of the item layout. Nothing is hidden, formatted or made clickable.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.UsedCarModel;

import java.util.List;

public class BoughtCarAdapter extends CommonAdapter<UsedCarModel> {

    /**
     * @param mContext  上下文
     * @param mList     数据源
     * @param itemLayout 子布局
     */
    public BoughtCarAdapter(Context mContext, List<UsedCarModel> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }

    /**
     * Binds the item at position. The eight TextViews are looked up by id in the item layout given
     * to the constructor, so that layout needs all eight ids. Each one is set on every call, so no
     * text from an earlier item stays in the row.
     */
    @Override
    protected void convert(ViewHolder holder, int position) {
        UsedCarModel car = getItem(position);

        TextView tittle = holder.getView(R.id.txt_usedCar_listViewItem_title);
        TextView buyTime = holder.getView(R.id.txt_usedCar_listViewItem_buyTime);
        TextView distance = holder.getView(R.id.txt_usedCar_listViewItem_distance);
        TextView derailleur = holder.getView(R.id.txt_usedCar_listViewItem_derailleur);
        TextView outputVolume = holder.getView(R.id.txt_usedCar_listViewItem_outputVolume);
        TextView buyInfo = holder.getView(R.id.txt_usedCar_listViewItem_buyInfo);
        TextView price = holder.getView(R.id.txt_usedCar_listViewItem_price);
        TextView initialPrice = holder.getView(R.id.txt_usedCar_listViewItem_initialPrice);

        tittle.setText(car.getTitle());
        buyTime.setText(car.getBuyTime());
        distance.setText(car.getDistance());
        derailleur.setText(car.getDerailleur());
        outputVolume.setText(car.getOutputVolume());
        buyInfo.setText(car.getBuyInfo());
        price.setText(car.getPrice());
        initialPrice.setText(car.getInitialPrice());
    }
}
