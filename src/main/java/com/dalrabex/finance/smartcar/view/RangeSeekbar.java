/*
 * Draws a horizontal track with two round thumbs that the user drags to choose a sub-range of a
 * total given to setTotal, and reports the chosen bounds. onMeasure sets the geometry once.
 * onTouchEvent moves a thumb, turns its pixel position into a value and notifies the listener.
 * onDraw paints the track, thumbs and labels from the same fields. setTotal should come before
 * dragging, because the value scale is mTotalValue divided by the pixel span.
 */
package com.dalrabex.finance.smartcar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.util.ConversionUtil;

/**
 * 区间seekbar
 * 
 */
public class RangeSeekbar extends View {

	private Paint mLinePaint, mLineRangePaint,mPointPaint, mButtonPaint, mMinValuePaint, mMaxValuePaint;
	private float mWidth, mHeight, mRadius, mMinBtnX, mMinBtnY, mMaxBtnX, mMaxBtnY, mTextBaseLine , mTotal , mTotalValue;
	private boolean hasInit;
	private Context mContext;
	private Witch mWitch;
	/**
	 * True from a down event that hits a thumb until the gesture ends; only then do move events
	 * reposition a thumb.
	 */
	private boolean canMove;
	private float mMaxValue, mMinValue,per;
	private IProgressListener mListener;

	private enum Witch {
		MIN, MAX;
	}

	public RangeSeekbar(Context context) {
		this(context, null);
	}

	public RangeSeekbar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	private void init() {
		mLinePaint = new Paint();
		mLinePaint.setColor(mContext.getResources().getColor(R.color.gray_light));
		mLinePaint.setAntiAlias(true);
		mLineRangePaint = new Paint();
		mLineRangePaint.setColor(mContext.getResources().getColor(R.color.gray));
		mLineRangePaint.setAntiAlias(true);
		mButtonPaint = new Paint();
		mButtonPaint.setColor(mContext.getResources().getColor(R.color.gray_dark));
		mButtonPaint.setAntiAlias(true);
		mMinValuePaint = new Paint();
		mMinValuePaint.setColor(mContext.getResources().getColor(R.color.gray));
		mMinValuePaint.setTextAlign(Paint.Align.RIGHT);
		mMinValuePaint.setTextSize(ConversionUtil.sp2px(mContext, 12));
		mMinValuePaint.setAntiAlias(true);
		mMaxValuePaint = new Paint();
		mMaxValuePaint.setColor(mContext.getResources().getColor(R.color.gray));
		mMaxValuePaint.setTextAlign(Paint.Align.LEFT);
		mMaxValuePaint.setTextSize(ConversionUtil.sp2px(mContext, 12));
		mMaxValuePaint.setAntiAlias(true);
		mPointPaint = new Paint();
		mPointPaint.setColor(mContext.getResources().getColor(R.color.orange_app));
		mPointPaint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mWidth = getWidth(widthMeasureSpec);
		mHeight = mWidth / 5;
		setMeasuredDimension((int) mWidth, (int) mHeight);
		// Half the height is reserved on the right, so the max thumb's farthest centre is mWidth -
		// mRadius. Example: an exact width of 500 px gives height 100, mWidth 450, radius 20,
		// thumbs at 20 and 430, and mTotal 370.
		mWidth = mWidth - (mHeight / 2);
		// Geometry is set only on the first measure, so later measure passes keep the positions
		// the thumbs were dragged to.
		if (!hasInit) {
			mRadius = mHeight / 5;
			mLinePaint.setStrokeWidth(mHeight / 8);
			mLineRangePaint.setStrokeWidth(mHeight / 8);
			mPointPaint.setStrokeWidth(mHeight / 27);
			mMinBtnX = mRadius;
			mMinBtnY = mHeight - mRadius - ConversionUtil.dp2px(mContext, 2);
			mMaxBtnX = mWidth - mRadius;
			mMaxBtnY = mHeight - mRadius - ConversionUtil.dp2px(mContext, 2);
			mTextBaseLine = mHeight - mRadius * 3 - ConversionUtil.dp2px(mContext, 2);
			mTotal = mMaxBtnX - mMinBtnX - (mRadius * 2);
			hasInit = true;
		}
	}

	private float getWidth(int widthMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// Any mode other than EXACTLY falls back to a width of 100 dp.
		float result = ConversionUtil.dp2px(getContext(), 100);
		if (widthMode == MeasureSpec.EXACTLY) {
			result = widthSize;
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The segment between the thumbs uses the darker range paint, and the two outer segments
		// use the light line paint.
		canvas.drawLine(mMinBtnX, mMinBtnY, mMaxBtnX, mMaxBtnY, mLineRangePaint);
		canvas.drawLine(mRadius, mMinBtnY, mMinBtnX, mMaxBtnY, mLinePaint);
		canvas.drawLine(mMaxBtnX, mMinBtnY, mWidth - mRadius, mMaxBtnY, mLinePaint);

		canvas.drawCircle(mMinBtnX, mMinBtnY, mRadius, mButtonPaint);
		canvas.drawLine(mMinBtnX + mRadius - 1, mMinBtnY + 10, mMinBtnX + mRadius - 1, mMinBtnY - 10, mPointPaint);
		canvas.drawCircle(mMaxBtnX, mMaxBtnY, mRadius, mButtonPaint);
		canvas.drawLine(mMaxBtnX - mRadius + 1, mMaxBtnY + 10, mMaxBtnX - mRadius + 1, mMinBtnY - 10, mPointPaint);
		// The min label is right-aligned to end near the min thumb's inner edge. The max label is
		// left-aligned from the max thumb's inner edge. Both share one baseline above the thumbs.
		canvas.drawText(new StringBuilder(String.valueOf((int)mMinValue)).toString(), mMinBtnX + mRadius - 5, mTextBaseLine, mMinValuePaint);
		// When the integer part of the max value equals that of the total, a fixed label replaces
		// the number, as it does right after setTotal.
		canvas.drawText((int)mMaxValue == (int)mTotalValue ? "不限" : new StringBuilder(String.valueOf((int)mMaxValue)).toString(), mMaxBtnX - mRadius, mTextBaseLine,
				mMaxValuePaint);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float downX = event.getX();
			float downY = event.getY();
			// The min thumb is tested first, so when both thumbs are in reach the min thumb is
			// taken.
			if (canMove(mMinBtnX, mMinBtnY, downX, downY)) {
				mWitch = Witch.MIN;
				canMove = true;
			} else if (canMove(mMaxBtnX, mMaxBtnY, downX, downY)) {
				mWitch = Witch.MAX;
				canMove = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (canMove) {
				float distance = event.getX();
				if (mWitch == Witch.MIN) {
					// The min thumb is clamped between mRadius and two radii left of the max
					// thumb; the max branch below clamps between two radii right of the min thumb
					// and mWidth - mRadius.
					if (distance <= mMaxBtnX - (mRadius * 2)) {
						if (distance > mRadius) {
							mMinBtnX = distance;
						} else {
							mMinBtnX = mRadius;
						}
					} else {
						mMinBtnX = mMaxBtnX - (mRadius * 2);
					}
				} else if (mWitch == Witch.MAX) {
					if (distance > mMinBtnX + (mRadius * 2)) {
						if (distance < mWidth - mRadius) {
							mMaxBtnX = distance;
						} else {
							mMaxBtnX = mWidth - mRadius;
						}
					} else {
						mMaxBtnX = mMinBtnX + (mRadius * 2);
					}
				}
				// Values scale linearly with pixel offset. With mTotal 370 and a total of 1000, a
				// min thumb at x 20 gives 0, and a max thumb at x 430 gives 370 * per, which is
				// 1000.
				per = mTotalValue / mTotal;
				mMinValue = (mMinBtnX  - mRadius) * per;
				mMaxValue = (mTotal - (mWidth - mRadius - mMaxBtnX)) * per;
				if (mListener != null) {
					mListener.getValue(mMinValue, mMaxValue);
				}
				postInvalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			canMove = false;
			break;
		}
		// Every event is consumed, so the move and up events of the gesture keep arriving here.
		return true;
	}

	private boolean canMove(float centerX, float centerY, float downX, float downY) {
		double distanceX = Math.abs(centerX - downX);
		double distanceY = Math.abs(centerY - downY);
		double distance = Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
		// A touch counts as a hit within the radius plus 20 px of a thumb centre.
		return distance <= mRadius + 20;
	}

	/**
	 * Stores the total and the listener and sets the max value to the total; the thumb positions
	 * are not changed.
	 */
	public void setTotal(float total , IProgressListener l) {
		mTotalValue = total;
		mListener = l;
		mMaxValue = mTotalValue;
	}
	
	public void setValues(float min , float max){
	}

	public interface IProgressListener {
		public void getValue(float min, float max);
	}
}
