/*
 * Relative layout that passes each size change to one listener after the normal handling. A chat
 * screen can use this to react when the soft keyboard resizes the window.
 */
package com.dalrabex.finance.smartcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 聊天界面根布局，尺寸变化（软键盘弹出/收起）时通知监听
 */
public class ChatContainer extends RelativeLayout {
    private OnSizeChangedListener mListener;

    public ChatContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is optional. With none set, size changes are handled by the layout alone.
        if (mListener != null) {
            mListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
