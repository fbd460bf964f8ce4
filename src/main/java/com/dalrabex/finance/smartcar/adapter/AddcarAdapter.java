/*
 * List adapter that binds each Addvehicle row to two text views, one for the plate prefix and one
 * for the province, through the base class's per-row convert hook.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Addvehicle;

import java.util.List;

public class AddcarAdapter extends CommonAdapter<Addvehicle> {

    public AddcarAdapter(Context mContext, List<Addvehicle> mList, int itemLayout) {
        super(mContext, mList, itemLayout);

    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        Addvehicle addvehicle = getItem(position);

        TextView tv_plate = holder.getView(R.id.tv_plate);
        // The view named for the plate gets only the prefix value from the model.
        tv_plate.setText(addvehicle.getsPrefix());

        TextView tv_provde = holder.getView(R.id.tv_provde);
        tv_provde.setText(addvehicle.getsProvince());
    }
}
