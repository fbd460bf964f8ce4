/*
 * Grid adapter for brands. Each cell shows the brand name on a button and an icon loaded by
 * Picasso. A tap anywhere on the cell's layout marks the button pressed and passes the view, brand
 * and position to the listener given at construction.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.interf.IItemClickListener;
import com.dalrabex.finance.smartcar.model.Brand;

import java.util.List;

public class HotBrandGridAdapter extends CommonAdapter<Brand> {

    /**
     * May be null; taps then still mark the button pressed but reach no one.
     */
    private IItemClickListener mListener;

    /**
     * @param mContext   上下文
     * @param mList      数据源
     * @param itemLayout 子布局
     */
    public HotBrandGridAdapter(Context mContext, List<Brand> mList, int itemLayout, IItemClickListener listener) {
        super(mContext, mList, itemLayout);
        mListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        final Brand brand = getItem(position);

        LinearLayout brandLayout = holder.getView(R.id.ll_brand);
        final Button brandName = holder.getView(R.id.btn_item);
        ImageView brandIcon = holder.getView(R.id.img_item);

        brandName.setText(brand.getsName());

        // Without an icon URL the icon is made INVISIBLE, which keeps its space, rather than GONE.
        if (!TextUtils.isEmpty(brand.getsImgUrl())) {
            brandIcon.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(brand.getsImgUrl()).into(brandIcon);
        } else {
            brandIcon.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on each bind, so it always carries the brand and position of the
        // item now shown.
        brandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandName.setPressed(true);
                if(mListener != null){
                    mListener.onClick(v, brand, position);
                }
            }
        });

    }
}
