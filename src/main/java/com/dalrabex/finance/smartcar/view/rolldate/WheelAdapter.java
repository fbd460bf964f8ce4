package com.dalrabex.finance.smartcar.view.rolldate;

/**
 * 滚轮adapter
 */
public interface WheelAdapter {
    /** 
     * @return the number of items in this wheel  获取滚轮item数量
     */
    public int getItemsCount();
    
    /** 
     * 获取指定位置item
     * @param index the item index 指定位置下标
     * @return the wheel item by specified index 指定位置item在轮子上的显示内容
     */
    public String getItem(int index);
    
    /** 
     * @return the maximum length of item string
     */
    public int getMaximumLength();
}
