/*
 * Shows a popup for choosing a car price range, with a grid of preset price items and a range
 * slider whose handles update a text label as they move. setTotal sets the slider's upper end and
 * installs the callback that stores the chosen bounds as whole numbers. The confirm button turns
 * those stored bounds into a CarConfig and hands it to the same IItemClickListener that the grid
 * adapter was given. The list behind the grid is shared with the adapter, so setData refills it in
 * place and then notifies the adapter.
 */
package com.dalrabex.finance.smartcar.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ItemGridAdapter;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.view.ItemGridView;
import com.dalrabex.finance.smartcar.view.RangeSeekbar;

import java.util.ArrayList;
import java.util.List;

public class PricePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mContentView;

    private ItemGridView mContainer;
    private Button mSure;
    private TextView mPriceRange;

    private IItemClickListener mListener;

    private ItemGridAdapter mItemGridAdapter;
    /**
     * This is the same list object the adapter was built with, so replacing the field instead of
     * mutating the list would leave the grid showing the old data.
     */
    private ArrayList<Object> mPrices;

    private RangeSeekbar mRangeSeekbar;
    /**
     * Slider bounds are truncated from floats, and a max equal to mTotalValue means the upper end
     * is open. All three start at 0, so a confirm before setTotal or any slider move takes the
     * full-range branch in onClick.
     */
    private int mTotalValue;
    private int mMinValue;
    private int mMaxValue;

    public PricePopupWindow(Context context, final int layResId, int w, int h, IItemClickListener listener) {
        mContext = context;
        // The layout is inflated with a null root, so its own root size is not applied and the
        // popup size comes only from w and h.
        mContentView = LayoutInflater.from(context).inflate(layResId, null);
        mListener = listener;

        setContentView(mContentView);
        setWidth(w);
        setHeight(h);
        init();
    }

    private void init() {
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bg)));
        setFocusable(true);
        mPrices = new ArrayList<Object>();
        mContainer = (ItemGridView) mContentView.findViewById(R.id.grid_prices);
        mSure = (Button) mContentView.findViewById(R.id.btn_priceOk);
        mPriceRange = (TextView) mContentView.findViewById(R.id.txt_price);
        mSure.setOnClickListener(this);

        mItemGridAdapter = new ItemGridAdapter(mContext, mPrices, mListener);
        mContainer.setAdapter(mItemGridAdapter);
    }

    public void setTotal(float total) {
        mTotalValue = (int) total;
        // The slider is looked up lazily, either here or in setData, whichever runs first.
        if (mRangeSeekbar == null) {
            mRangeSeekbar = (RangeSeekbar) mContentView.findViewById(R.id.rangeSeekbar_price);
        }
        mRangeSeekbar.setTotal(total, new RangeSeekbar.IProgressListener() {
            @Override
            public void getValue(float minValue, float maxValue) {
                mMaxValue = (int) maxValue;
                mMinValue = (int) minValue;
                // With a total of 50 the label follows four cases: 0–50 shows the fixed label with
                // no numbers, 10–50 shows 10 with the open-ended suffix, 10–10 shows the single
                // value, and 10–30 shows 10-30 followed by the unit character.
                if (mMaxValue == mTotalValue) {
                    if (mMinValue == 0) {
                        mPriceRange.setText("不限");
                    } else {
                        mPriceRange.setText(mMinValue + "万以上");
                    }
                } else {
                    if (mMinValue == mMaxValue) {
                        mPriceRange.setText(mMinValue + "万");
                    } else {
                        mPriceRange.setText(mMinValue + "-" + mMaxValue + "万");
                    }
                }
            }
        });
    }

    public void setData(List<Object> datas, List<Object> checked) {
        // The list is cleared and refilled in place because the adapter reads this same list.
        mPrices.clear();
        mPrices.addAll(datas);
        mItemGridAdapter.notifyDataSetChanged();
        if (mContentView != null && mRangeSeekbar == null) {
            mRangeSeekbar = (RangeSeekbar) mContentView.findViewById(R.id.rangeSeekbar_price);
        }
    }

    public void setCheckedData(List<Object> checked) {
        // copy first, since setData clears mPrices before refilling it
        setData(new ArrayList<Object>(mPrices), checked);
    }

    @Override
    public void onClick(View arg0) {
        CarConfig model = new CarConfig();
        // These branches mirror the label cases in setTotal, where a max of 0 stands for no upper
        // limit and the full range sets both bounds to 0 with no text. For example, 10–50 of a
        // total of 50 gives min 10 and max 0, while 10–30 gives min 10 and max 30.
        if (mMaxValue == mTotalValue) {
            if (mMinValue == 0) {
                model.setdMinValue(0);
                model.setdMaxValue(0);
            } else {
                model.setsValue(mMinValue + "万以上");
                model.setdMinValue(mMinValue);
                model.setdMaxValue(0);
            }

        } else {
            if (mMinValue == mMaxValue) {
                model.setsValue(mMaxValue + "万");
                model.setdMinValue(mMinValue);
                model.setdMaxValue(mMaxValue);
            } else {
                model.setsValue(mMinValue + "-" + mMaxValue + "万");
                model.setdMinValue(mMinValue);
                model.setdMaxValue(mMaxValue);
            }
        }
        // The result is reported through the listener shared with the grid, with a null view and
        // position -1.
        mListener.onClick(null, model, -1);
    }

}
