/*
 * Reuses ModelAdapter's row binding for styles, showing each Model's sName in the layout the
 * caller supplies.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;

import com.dalrabex.finance.smartcar.model.Model;

import java.util.List;

/**
 * 车型（款式）列表Adapter，行与车系列表相同
 */
public class CarAdapter extends ModelAdapter {

	public CarAdapter(Context mContext, List<Model> mList, int itemLayout) {
		super(mContext, mList, itemLayout);
	}
}
