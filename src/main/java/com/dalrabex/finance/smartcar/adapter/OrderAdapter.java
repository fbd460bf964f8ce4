/*
 * Fills an order list row from an OrderList. The row shows the order state text, a loan badge,
 * name, buy time, mileage and a price with its number enlarged. Picasso scales the thumbnail to
 * two sevenths of the screen width, and the success callback trims it to a centred 3:2 box.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.OrderList;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

import java.util.List;

public class OrderAdapter extends CommonAdapter<OrderList> {

    /**
     * @param mContext  上下文
     * @param mList     数据源
     * @param itemLayout 子布局
     */
    public OrderAdapter(Context mContext, List<OrderList> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        OrderList orderList = getItem(position);

        final ImageView carImg = holder.getView(R.id.img_usedCar_listViewItem_car);
        ImageView loan = holder.getView(R.id.img_order_loan);
        TextView tvStatus = holder.getView(R.id.tv_order_status);
        TextView name = holder.getView(R.id.txt_usedCar_listViewItem_title);
        TextView buyTime = holder.getView(R.id.txt_usedCar_listViewItem_buyTime);
        TextView mileage = holder.getView(R.id.txt_usedCar_listViewItem_mileage);
        TextView price = holder.getView(R.id.txt_usedCar_listViewItem_price);

        // An empty or null thumbnail path leaves the image INVISIBLE, so its space in the row is
        // kept.
        if (!TextUtils.isEmpty(orderList.getsThumbPath())) {
            carImg.setVisibility(View.VISIBLE);
            carImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Example with a 1440 px wide screen: width = (int)(1440 / 7.0 * 2) = 411 and height =
            // (int)(411 / 3.0 * 2) = 274.
            int width = (int) ((ScreenUtils.getScreenWidth(mContext) / 7.0f) * 2);
            final int height = (int) (width / 3.0f * 2);
            // resize(width, 0) fixes only the width and keeps the aspect ratio. onError is empty,
            // so a failed load gets no crop or fallback image here.
            Picasso.with(mContext).load(orderList.getsThumbPath()).resize(width, 0).into(carImg, new Callback() {
                @Override
                public void onSuccess() {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) carImg.getDrawable();
                    if (bitmapDrawable != null) {
                        int width = bitmapDrawable.getBitmap().getWidth();
                        int bitHeight = bitmapDrawable.getBitmap().getHeight();

                        //当图片高度大于设置高度时，需要对图片进行截取处理
                        if (bitHeight > height) {
                            // Only images taller than the box are cut, and from the middle. A 411
                            // x 600 bitmap starts at y = (int)((600 - 274) / 2.0) = 163 and
                            // becomes 411 x 274.
                            Bitmap createBitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap(), 0, (int) ((bitHeight - height) / 2.0f), width, height);
                            carImg.setImageBitmap(createBitmap);
                        }
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            carImg.setVisibility(View.INVISIBLE);
        }
        if (orderList.isIsLoan()) {
            loan.setVisibility(View.VISIBLE);
        } else {
            loan.setVisibility(View.GONE);
        }

        tvStatus.setText(orderList.getsOrderState());
        name.setText(orderList.getsName());
        buyTime.setText(orderList.getsCarBuyTime());
        mileage.setText(orderList.getsMileage());
        // The doubled-size span runs from index 1 to length - 1, so it covers the price and the
        // spaces around it but not ¥ or 万.
        Spannable spannable = new SpannableString("¥ " + orderList.getsCurrentPrice() + " 万");
        spannable.setSpan(new RelativeSizeSpan(2.0f), 1, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(spannable);
    }
}
