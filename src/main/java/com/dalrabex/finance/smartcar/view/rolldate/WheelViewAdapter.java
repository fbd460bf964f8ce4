package com.dalrabex.finance.smartcar.view.rolldate;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike WheelAdapter, which returns strings, this adapter supplies item views. It can reuse them
 * through convertView. getEmptyItem may return null. Registered observers are notified when the
 * data changes, so the wheel can rebuild.
 */
public interface WheelViewAdapter {
    /**
     * 获取滚轮总长度
     * @return the wheel items count
     */
    int getItemsCount();

    /**
     * 获取滚轮指定id的view
     * @param index   view index
     * @param convertView the old view to reuse if possible.
     * @param parent  the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Returns a view that will be used to indicate that wheel can be scrolled before first element.
     * @param convertView the old view to reuse if possible.
     * @param parent  the parent that this view will eventually be attached to
     * @return the empty item view or null
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Registers an observer to listen for changes on the data.
     *
     * @param observer  the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregisters an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer  the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
