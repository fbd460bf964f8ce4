/*
 * Lets the user draw freehand strokes over a bitmap shown in an ImageView and export the result. A
 * touch down starts a new subpath at the finger, and each move extends it with a straight segment
 * and triggers a redraw. onDraw shows the stored bitmap and paints the path over it. Strokes are
 * recorded and shown only while canDraw is true, and clear empties the path on the next draw.
 * getModifiedBitmap renders the whole view into a new bitmap.
 */
package com.dalrabex.finance.smartcar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MyHanderWritingView extends ImageView {
    private Paint paint = null; // 画笔
    private float clickX = 0, clickY = 0; // 点击移动的x,y坐标
    private float startX = 0, startY = 0; // 点击开始坐标
    /**
     * While this is true, every redraw resets the path, so new strokes vanish until
     * setClear(false) is called.
     */
    private boolean isClear = false; // 是否清除
    private int color = 0xffffffff; // 画笔颜色
    private float strokeWidth = 10; // 画笔宽度
    private Bitmap lastBm, uriBm; // 修改后的图片，原有图片
    private Path path; // 线迹
    private boolean canDraw = false; // 是否允许涂抹

    public MyHanderWritingView(Context context) {
        super(context);
        init();
    }

    public MyHanderWritingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyHanderWritingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Square caps extend each stroke end by half the stroke width, which is 5 px at the
        // default width of 10.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        setDrawingCacheEnabled(true);
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean isClear) {
        this.isClear = isClear;
    }

    public boolean isCanDraw() {
        return canDraw;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    public void clear() {
        this.isClear = true;
        invalidate();
    }

    public void setstyle(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }

    public void setImgBm(Bitmap bm) {
        this.uriBm = bm;
    }

    /*
     * 重绘：需要清除时重置线迹，再在原图上画出线迹
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isClear) {
            path.reset();
        }
        setImageBitmap(uriBm);
        if (canDraw) {
            canvas.drawPath(path, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
            if (canDraw) {
                path.moveTo(startX, startY);
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            clickX = event.getX();
            clickY = event.getY();
            if (canDraw) {
                path.lineTo(clickX, clickY);
            }
            invalidate();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

        }
        // Returning true for every action keeps MOVE events arriving after the DOWN event.
        return true;
    }

    /***** 获取修改后的图片 ******/
    public Bitmap getModifiedBitmap() {
        // 如果要另存为一个新图，不在原始图像上修改,需要重新生成一个bitmap
        lastBm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(lastBm);
        // draw runs onDraw, so both the image and the current path land in the new bitmap.
        draw(canvas);
        uriBm.recycle();
        return lastBm;
    }

}
