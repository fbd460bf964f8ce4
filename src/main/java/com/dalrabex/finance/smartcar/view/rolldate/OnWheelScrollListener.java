package com.dalrabex.finance.smartcar.view.rolldate;

/**
 * Pair of callbacks marking the start and end of one scroll.
 */
public interface OnWheelScrollListener {
    /**
     * 滑动开始
     * @param wheel the wheel view 滚轮对象
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滑动结束
     * @param wheel the wheel view 滚轮对象
     */
    void onScrollingFinished(WheelView wheel);
}
