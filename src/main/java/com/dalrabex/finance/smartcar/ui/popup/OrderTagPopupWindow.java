/*
 * Popup that shows order types in a grid and passes clicks to the given IItemClickListener through
 * ItemTypeAdapter. The adapter is built over the popup's own list. setData refreshes the grid by
 * replacing that list's contents in place and notifying the adapter, rather than handing it a new
 * list.
 */
package com.dalrabex.finance.smartcar.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ItemTypeAdapter;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.OrderTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单类型筛选弹出框, 点击的类型交给 listener
 */
public class OrderTagPopupWindow extends PopupWindow {

    /**
     * Shared with mAdapter by reference, so it must be changed in place and never reassigned.
     */
    private List<OrderTypeInfo> mTypes = new ArrayList<>();
    private ItemTypeAdapter mAdapter;

    public OrderTagPopupWindow(Context context, int layResId, int w, int h, IItemClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(layResId, null);
        setContentView(contentView);
        setWidth(w);
        setHeight(h);
        // 有背景才能点击外部和返回键关闭
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg)));
        setFocusable(true);
        mAdapter = new ItemTypeAdapter(context, mTypes, listener);
        ((GridView) contentView.findViewById(R.id.grid_order_type)).setAdapter(mAdapter);
    }

    public void setData(List<OrderTypeInfo> datas) {
        mTypes.clear();
        // datas must not be null. Duplicates are kept in the order given.
        mTypes.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }
}
