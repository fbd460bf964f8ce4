/*
 * Horizontal progress bar fixed to a 0–100 range, so callers pass download progress as a
 * percentage.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 新版本下载进度条（水平，0-100）
 */
public class DownloadProgressBar extends ProgressBar {

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
