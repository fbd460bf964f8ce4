package com.dalrabex.finance.smartcar.view.rolldate;

/**
 * Called when the value of the wheel's centre item changes.
 */
public interface OnWheelChangedListener {
	/**
	 * 回调滚轮数值
	 * @param wheel 滚轮对象
	 * @param oldValue 原中间item数值
	 * @param newValue 当前中间item数值
	 */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
