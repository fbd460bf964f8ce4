/*
 * Pairs a drawn path with the brush width it was drawn with.
 */
package com.dalrabex.finance.smartcar.view.clip;

import android.graphics.Path;

public class MosaicPath {
    /**
     * 绘制路径
     */
    public Path drawPath;
    /**
     * 绘制笔触宽度
     */
    public int paintWidth;
}
