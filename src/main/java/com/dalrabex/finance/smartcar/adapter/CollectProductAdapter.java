/*
 * Fills a list row from a CollectProduct. The row shows a thumbnail, a loan badge when isIsLoan is
 * true, name, buy time, mileage and the current price with its number enlarged. Picasso scales the
 * thumbnail to two sevenths of the screen width, and the load callback then centre-crops it to a
 * 3:2 box. The label view is hidden on every bind.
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
import com.dalrabex.finance.smartcar.model.CollectProduct;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

import java.util.List;

public class CollectProductAdapter extends CommonAdapter<CollectProduct> {

    /**
     * @param mContext  上下文
     * @param mList     数据源
     * @param itemLayout 子布局
     */
    public CollectProductAdapter(Context mContext, List<CollectProduct> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        CollectProduct mProduct = getItem(position);

        final ImageView carImg = holder.getView(R.id.img_usedCar_listViewItem_car);
        ImageView loan = holder.getView(R.id.img_loan);
        TextView labelImg = holder.getView(R.id.img_usedCar_listViewItem_label);
        TextView name = holder.getView(R.id.txt_usedCar_listViewItem_title);
        TextView buyTime = holder.getView(R.id.txt_usedCar_listViewItem_buyTime);
        TextView mileage = holder.getView(R.id.txt_usedCar_listViewItem_mileage);
        TextView price = holder.getView(R.id.txt_usedCar_listViewItem_price);

        // A missing or empty path makes the image INVISIBLE; unlike GONE, that keeps its space in
        // the row.
        if (!TextUtils.isEmpty(mProduct.getsThumbPath())) {
            carImg.setVisibility(View.VISIBLE);
            carImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Example with a 720 px wide screen: width = (int)(720 / 7.0 * 2) = 205 and height =
            // (int)(205 / 3.0 * 2) = 136.
            int width = (int) ((ScreenUtils.getScreenWidth(mContext) / 7.0f) * 2);
            final int height = (int) (width / 3.0f * 2);
            // Only the width is fixed; the height of 0 keeps the aspect ratio, and onSuccess trims
            // any height above the box.
            Picasso.with(mContext).load(mProduct.getsThumbPath()).resize(width, 0).into(carImg, new Callback() {
                @Override
                public void onSuccess() {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) carImg.getDrawable();
                    if (bitmapDrawable != null) {
                        int width = bitmapDrawable.getBitmap().getWidth();
                        int bitHeight = bitmapDrawable.getBitmap().getHeight();

                        //当图片高度大于设置高度时，需要对图片进行截取处理
                        if (bitHeight > height) {
                            // For a 205 x 300 bitmap the top offset is (int)((300 - 136) / 2.0) =
                            // 82, giving a 205 x 136 middle band. The inner width is the loaded
                            // bitmap's width.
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
        if (mProduct.isIsLoan()) {
            loan.setVisibility(View.VISIBLE);
        } else {
            loan.setVisibility(View.GONE);
        }
        name.setText(mProduct.getsName());
        buyTime.setText(mProduct.gettCarBuyTime());
        mileage.setText(mProduct.getdMileage());
        // The doubled size covers only what lies between ¥ and 万: the span starts at index 1 and
        // stops before the last character.
        Spannable spannable = new SpannableString("¥ " + mProduct.getdCurrentPrice() + " 万");
        spannable.setSpan(new RelativeSizeSpan(2.0f), 1, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(spannable);
        // Set on every bind, so the label never shows in this list.
        labelImg.setVisibility(View.GONE);
    }
}
