/*
 * Image view for choosing a crop area and pixelating parts of the picture. With clipping enabled,
 * pinch and one-finger drag change one shared image matrix. With drawing enabled, which is checked
 * first and so takes priority, each stroke is stored as a path and painted with a pixelated copy
 * of the bitmap that the same matrix keeps aligned. getMosaicBitmap renders the view as shown, and
 * clip cuts from that render the centred frame using the same geometry ClipImageBorderView draws.
 */
package com.dalrabex.finance.smartcar.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可缩放、拖动并按裁剪框裁剪的图片；绘图模式下手指划过处打马赛克
 */
public class ClipZoomImageView extends ImageView {
    /**
     * One transform shared by zoom, drag, the initial fit and the mosaic shader, so the pixelated
     * fill lines up with the displayed image.
     */
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final List<MosaicPath> mPaths = new ArrayList<MosaicPath>();
    private final Paint mMosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private float mRatio;
    private int mHorizontalPadding;
    private int mBrushWidth = 30;
    /**
     * mFitted guards the one-time fit in onSizeChanged, so later size changes keep the user's zoom
     * and pan.
     */
    private boolean mCanClip, mCanDraw, mHasCliped, mFitted;
    private float mLastX, mLastY;
    /**
     * Pointer count from the previous event, used to detect fingers being added or lifted
     * mid-gesture.
     */
    private int mLastPointerCount;

    public ClipZoomImageView(Context context, Bitmap bm, float ratio) {
        super(context);
        mBitmap = bm;
        mRatio = ratio;
        setScaleType(ScaleType.MATRIX);
        setImageBitmap(bm);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each step multiplies the current zoom by the detector's factor about the focus
                // point; e.g. a factor of 1.1 at (200,300) enlarges the image around that point.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
        mMosaicPaint.setStyle(Paint.Style.STROKE);
        mMosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        mMosaicPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    /** 已裁剪过的图不再按框裁剪，clip()返回整张 */
    public void setHasCliped(boolean hasCliped) {
        mHasCliped = hasCliped;
    }

    public void setCanClip(boolean canClip) {
        mCanClip = canClip;
    }

    public void setCanDraw(boolean canDraw) {
        mCanDraw = canDraw;
    }

    /** 清除马赛克笔迹 */
    public void setClear(boolean clear) {
        if (clear) {
            mPaths.clear();
            invalidate();
        }
    }

    public void setMosaicBrushWidth(int brushWidth) {
        mBrushWidth = brushWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 首次按宽度铺满并垂直居中
        if (!mFitted && w > 0) {
            mFitted = true;
            // E.g. a 2000x1500 bitmap in a 1000x1600 view scales by 0.5 to 1000x750 and shifts
            // down (1600-750)/2 = 425.
            float scale = (float) w / mBitmap.getWidth();
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(0, (h - mBitmap.getHeight() * scale) / 2);
            setImageMatrix(mMatrix);
            // 马赛克底图：缩小再放大得到色块
            Bitmap small = Bitmap.createScaledBitmap(mBitmap, Math.max(1, mBitmap.getWidth() / 16), Math.max(1, mBitmap.getHeight() / 16), false);
            // Enlarged without filtering, so each small pixel becomes a hard-edged block; the
            // shader works in bitmap coordinates, which is why onDraw gives it mMatrix.
            mMosaicPaint.setShader(new BitmapShader(Bitmap.createScaledBitmap(small, mBitmap.getWidth(), mBitmap.getHeight(), false),
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes exist only after touches, by which time onSizeChanged has already set the
        // shader.
        if (mPaths.isEmpty()) {
            return;
        }
        // Re-applied on every draw so the pixelated fill follows the current zoom and pan.
        mMosaicPaint.getShader().setLocalMatrix(mMatrix);
        for (MosaicPath path : mPaths) {
            // Each stroke keeps the brush width in force when it began, so changing the width
            // affects only later strokes.
            mMosaicPaint.setStrokeWidth(path.paintWidth);
            canvas.drawPath(path.drawPath, mMosaicPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanDraw) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A down event starts a new stroke at the touch point in view coordinates; move
                // events extend only the latest stroke.
                MosaicPath path = new MosaicPath();
                path.drawPath = new Path();
                path.drawPath.moveTo(event.getX(), event.getY());
                path.paintWidth = mBrushWidth;
                mPaths.add(path);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !mPaths.isEmpty()) {
                mPaths.get(mPaths.size() - 1).drawPath.lineTo(event.getX(), event.getY());
                invalidate();
            }
            // In drawing mode every event is consumed, so zoom and drag stay off even when
            // clipping is enabled.
            return true;
        }
        if (mCanClip) {
            mScaleDetector.onTouchEvent(event);
            // 单指拖动；手指数变化时重新取起点，避免跳动
            if (event.getPointerCount() != mLastPointerCount || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mLastPointerCount = event.getPointerCount();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                // Moves the image by the finger's change since the previous event; e.g. going from
                // (100,200) to (130,190) shifts it 30 right and 10 up.
                mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                setImageMatrix(mMatrix);
            }
            // Stored on every event, including one that resets the pointer count, so the next move
            // measures from here.
            mLastX = event.getX();
            mLastY = event.getY();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** 当前显示的图像（含马赛克） */
    public Bitmap getMosaicBitmap() {
        // Draws the whole view, with matrix and strokes applied, at view size, so the result is in
        // screen pixels rather than the bitmap's own resolution.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 裁出裁剪框内的图像 */
    public Bitmap clip() {
        Bitmap bitmap = getMosaicBitmap();
        if (mHasCliped) {
            return bitmap;
        }
        int width = getWidth() - 2 * mHorizontalPadding;
        // Frame height is capped at the view height; e.g. width 1000 with ratio 0.5 asks for 2000,
        // so a 1600-high view gives 1600 and a top of 0.
        int height = Math.min(getHeight(), (int) (width / mRatio));
        return Bitmap.createBitmap(bitmap, mHorizontalPadding, (getHeight() - height) / 2, width, height);
    }
}
