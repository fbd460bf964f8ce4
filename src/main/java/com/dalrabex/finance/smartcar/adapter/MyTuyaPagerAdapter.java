/*
 * Uses ShowImageAdapter's page handling over the views the caller supplies.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.view.View;

import java.util.List;

/**
 * 涂鸦编辑页的ViewPager适配器
 */
public class MyTuyaPagerAdapter extends ShowImageAdapter {
	public MyTuyaPagerAdapter(List<View> views) {
		super(views);
	}
}
