/*
 * Stacks a zoomable, drawable image view under a crop-frame overlay and passes clip, draw, clear
 * and brush settings through to the image view. The constructor sizes the image view to screen
 * width at the bitmap's aspect ratio and converts the dp padding to pixels for both children. It
 * starts with the frame hidden and with clipping and drawing off. After clip(), setBmZoom swaps in
 * a new image view for the result and marks it as clipped, while getOriginalBm still returns the
 * last bitmap given.
 */
package com.dalrabex.finance.smartcar.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

/**
 * 用于显示需要裁剪的View
 */
public class ClipImageLayout extends RelativeLayout {

    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;

    private float ratio;
    private int mHorizontalPadding;
    private Bitmap bitmap;
    private Context context;
    private boolean clipOver = false;

    /**
     * @param ratio             宽/高的比例
     */
    public ClipImageLayout(Context context, Bitmap bm, int mHorizontalPadding, float ratio) {
        super(context);
        this.ratio = ratio;
        this.context = context;
        this.bitmap = bm;
        this.mHorizontalPadding = mHorizontalPadding;
        mZoomImageView = new ClipZoomImageView(context, bm, ratio);
        mClipImageView = new ClipImageBorderView(context);

        ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Height keeps the bitmap's aspect ratio at screen width: a 1080 px screen and a 540x720
        // bitmap give 1080 / 540 * 720 = 1440 px, and the 1d forces floating-point division.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (int) (1d * ScreenUtils.getScreenWidth(getContext()) / bm.getWidth() * bm.getHeight()));
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mZoomImageView, lp1);
        // Added second so the crop frame draws above the image.
        addView(mClipImageView, lp);
        // 计算padding的px
        int mHorizontalPaddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mHorizontalPadding,
                getResources().getDisplayMetrics());
        // The same pixel value goes to both children, converted once from the dp argument.
        mZoomImageView.setHorizontalPadding(mHorizontalPaddingPx);
        mClipImageView.setHorizontalPadding(mHorizontalPaddingPx);
        mClipImageView.setRatio(ratio);
        setClipVisible(false);
        setClip(false);
        setDraw(false);
    }

    public ClipZoomImageView getmZoomImageView() {
        return mZoomImageView;
    }

    public void setmZoomImageView(ClipZoomImageView mZoomImageView) {
        this.mZoomImageView = mZoomImageView;
    }

    public ClipImageBorderView getmClipImageView() {
        return mClipImageView;
    }

    public void setmClipImageView(ClipImageBorderView mClipImageView) {
        this.mClipImageView = mClipImageView;
    }

    /**
     * 对外公布设置边距的方法,单位为dp
     *
     * @param mHorizontalPadding padding(dp)
     */
    public void setHorizontalPadding(int mHorizontalPadding) {
        // Only stored; the children are not updated here, and the value is applied when setBmZoom
        // builds the next image view.
        this.mHorizontalPadding = mHorizontalPadding;
    }

    // 裁切
    public Bitmap clip() {
        // Remembered so later setBmZoom calls mark each replacement view as already clipped.
        clipOver = true;
        return mZoomImageView.clip();
    }

    // 设置裁切后的图像
    public void setBmZoom(Bitmap bm) {
        removeView(mZoomImageView);
        bitmap = bm;
        mZoomImageView = new ClipZoomImageView(context, bm, ratio);
        // Width is the screen width in pixels rather than MATCH_PARENT, with the same aspect-ratio
        // height as in the constructor.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                ScreenUtils.getScreenWidth(getContext()), (int) (1d * ScreenUtils.getScreenWidth(getContext()) / bm.getWidth() * bm.getHeight()));
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mZoomImageView.setHorizontalPadding((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mHorizontalPadding,
                getResources().getDisplayMetrics()));

        if (clipOver) {
            mZoomImageView.setHasCliped(true);
        }

        // Index 0 puts the new image view back under the crop frame.
        addView(mZoomImageView, 0, lp1);
    }

    // 控制裁切按钮状态
    public void setClip(boolean canClip) {
        mZoomImageView.setCanClip(canClip);
    }

    // 控制绘制按钮状态
    public void setDraw(boolean canDraw) {
        mZoomImageView.setCanDraw(canDraw);
    }

    // 清除绘图
    public void setClear(boolean clear) {
        mZoomImageView.setClear(clear);
    }

    // 控制裁切尺可见性
    public void setClipVisible(boolean showClip) {
        // INVISIBLE hides the frame but keeps its space in the layout.
        if (showClip)
            mClipImageView.setVisibility(View.VISIBLE);
        else
            mClipImageView.setVisibility(View.INVISIBLE);
    }

    // 获取经过修改后的图像
    public Bitmap getModefityTuya() {
        return mZoomImageView.getMosaicBitmap();
    }

    // 销毁绘图缓存
    public void destoryTuya() {
        mZoomImageView.destroyDrawingCache();
    }

    // 获取原图
    public Bitmap getOriginalBm() {
        return bitmap;
    }

    // 设置绘图笔触
    public void setMosaicBrushWidth(int brushWidth) {
        mZoomImageView.setMosaicBrushWidth(ConversionUtil.dp2px(context, brushWidth));
    }
}
