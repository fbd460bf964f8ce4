package com.dalrabex.finance.smartcar.view.rolldate;

/**
 * Receives the adapter index of the wheel item that was tapped.
 */
public interface OnWheelClickedListener {
    /**
     * 回调点击的item对应位置
     * @param wheel the wheel view 滚轮对象
     * @param itemIndex the item index 被点击的item对应的position
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
