/*
 * Shows browsing-history records as list rows: a thumbnail, a loan badge, name, buy time, mileage
 * and an enlarged price. While the static canDeleteItem flag is set, each row also gets a delete
 * button that posts the record's uId to deleteBrowseRecord through Http. A delete counts as done
 * only on ResultCode 1; every other outcome goes through restoreItem. Both static flags are shared
 * by every instance of the adapter.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.BrowseRecord;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class BrowseAdapter extends CommonAdapter<BrowseRecord> {

    /**
     * Read on every bind. When true, the row's delete button is shown and wired; when false, it is
     * hidden. Rows keep the state of their last bind until the list is redrawn.
     */
    public static boolean canDeleteItem = false;
    /**
     * Set to true after any delete the server accepts; nothing in this class sets it back to
     * false.
     */
    public static boolean hasDeleted = false;

    /**
     * Optional; when it is null, emptying the list notifies no one.
     */
    public IDeleteAll iDeleteAll;

    public void setiDeleteAll(IDeleteAll iDeleteAll) {
        this.iDeleteAll = iDeleteAll;
    }

    public interface IDeleteAll{
        void hasDeleteAll();
    }

    /**
     * @param mContext  上下文
     * @param mList     数据源
     * @param itemLayout 子布局
     */
    public BrowseAdapter(Context mContext, List<BrowseRecord> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }

    @Override
    protected void convert(ViewHolder holder,final int position) {
        final BrowseRecord browseList = getItem(position);

        final ImageView carImg = holder.getView(R.id.img_usedCar_listViewItem_car);
        final ImageView loan = holder.getView(R.id.img_history_loan);
        final ImageView ivDelete = holder.getView(R.id.iv_delete_item);
        TextView name = holder.getView(R.id.txt_usedCar_listViewItem_title);
        TextView buyTime = holder.getView(R.id.txt_usedCar_listViewItem_buyTime);
        TextView mileage = holder.getView(R.id.txt_usedCar_listViewItem_mileage);
        TextView price = holder.getView(R.id.txt_usedCar_listViewItem_price);

        // A missing or empty path makes the image INVISIBLE, which keeps its space in the row,
        // instead of loading it.
        if (!TextUtils.isEmpty(browseList.getsProductImg())) {
            carImg.setVisibility(View.VISIBLE);
            carImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Example on a 1080 px wide screen: width = (int)(1080 / 7.0 * 2) = 308 and height =
            // (int)(308 / 3.0 * 2) = 205, a 3:2 box.
            int width = (int) ((ScreenUtils.getScreenWidth(mContext) / 7.0f) * 2);
            final int height = (int) (width / 3.0f * 2);
            // A target height of 0 makes Picasso keep the aspect ratio, so only the width is fixed
            // and a tall photo can come out higher than 205 px.
            Picasso.with(mContext).load(browseList.getsProductImg()).resize(width, 0).into(carImg, new Callback() {
                @Override
                public void onSuccess() {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) carImg.getDrawable();
                    if (bitmapDrawable != null) {
                        int width = bitmapDrawable.getBitmap().getWidth();
                        int bitHeight = bitmapDrawable.getBitmap().getHeight();

                        //当图片高度大于设置高度时，需要对图片进行截取处理
                        if (bitHeight > height) {
                            // Keeps the middle band. For a 308 x 400 bitmap the band starts at
                            // (int)((400 - 205) / 2.0) = 97 and the copy is 308 x 205. Here width
                            // is the loaded bitmap's width, not the computed one.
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
        if (browseList.isIsLoan()) {
            loan.setVisibility(View.VISIBLE);
        } else {
            loan.setVisibility(View.GONE);
        }
        name.setText(browseList.getsProductName());
        buyTime.setText(browseList.getsCarBuyTime());
        mileage.setText(browseList.getdMileage());
        // The span runs from index 1 to length - 1, so the price and its two surrounding spaces
        // are drawn twice as large while ¥ and 万 keep the normal size. For price 12.5 the text has
        // length 8 and the span covers indices 1 to 7.
        Spannable spannable = new SpannableString("¥ " + browseList.getdProductPrice() + " 万");
        spannable.setSpan(new RelativeSizeSpan(2.0f), 1, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(spannable);

        if (canDeleteItem) {
            ivDelete.setVisibility(View.VISIBLE);

            // A new handler is set on each bind and holds that bind's position. Every removal or
            // restore calls notifyDataSetChanged, which rebinds rows with fresh positions.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Read before mList.remove below, while position still points at this record.
                    map.put("uId", mList.get(position).getuId());

                    // The row is removed before the request is sent, so the list updates at once;
                    // the listener hears about it only when the server confirms that the list is
                    // empty, and a failed delete puts the row back.
                    final BrowseRecord removed = mList.remove(position);
                    notifyDataSetChanged();
                    Call<Result<String>> call = Http.getService().deleteBrowseRecord(Http.getParams(map));
                    call.enqueue(new retrofit.Callback<Result<String>>() {
                        @Override
                        public void onResponse(Response<Result<String>> arg0, Retrofit arg1) {
                            if (arg0 != null) {
                                Result<String> result = arg0.body();
                                if (result != null) {
                                    Log.i("删除浏览记录", result.toString());
                                    // ResultCode 1 shows the server's message and returns early.
                                    // Any other code, a null response or a null body falls through
                                    // to restoreItem.
                                    switch (result.ResultCode) {
                                        case 1:
                                            ToastUtil.show(mContext, result.Message.getsContent());
                                            hasDeleted = true;
                                            // mList.size() already reflects this row's removal, so
                                            // it reads 0 right after the last row is deleted.
                                            if(iDeleteAll!=null && mList.size()==0){
                                                iDeleteAll.hasDeleteAll();
                                            }
                                            return;
                                        default:
                                            break;
                                    }
                                }
                            }
                            restoreItem(position, removed);
                        }

                        @Override
                        public void onFailure(Throwable arg0) {
                            restoreItem(position, removed);
                        }
                    });
                }
            });
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the record back and shows a failure toast. Math.min keeps the index in range if the
     * list has shrunk meanwhile: with position 5 and 3 rows left, the record is appended at index
     * 3.
     */
    private void restoreItem(int position, BrowseRecord record) {
        mList.add(Math.min(position, mList.size()), record);
        notifyDataSetChanged();
        ToastUtil.show(mContext, "删除失败");
    }
}
