package com.dalrabex.finance.smartcar.view.photoview;

/**
 * 旋转事件回调
 */
interface OnRotateListener {

    /**
     * 旋转回调
     *
     * @param rotation  旋转角度
     * @param focusX    焦点X
     * @param focusY    焦点Y
     */
    void onRotate(float rotation, float focusX, float focusY);
}
