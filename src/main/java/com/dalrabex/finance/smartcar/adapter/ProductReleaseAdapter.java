/*
 * Binds one released-car listing to each list row. It loads the thumbnail with Picasso at
 * two-sevenths of the screen width and crops it to a centred 3:2 band once it arrives. It then
 * fills the title, licence-time and mileage texts, picks a status label and formats the price with
 * an enlarged number. The getItem, holder.getView and mContext members come from CommonAdapter,
 * which calls convert for each row it shows.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.ProductReleaseList;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

import java.util.List;

public class ProductReleaseAdapter extends CommonAdapter<ProductReleaseList> {

	public ProductReleaseAdapter(Context mContext, List<ProductReleaseList> mList,
			int itemLayout) {
		super(mContext, mList, itemLayout);
	}

	@Override
	protected void convert(ViewHolder holder, final int position) {
		ProductReleaseList product = getItem(position);
		final ImageView carImg = (ImageView) holder.getView(R.id.img_usedCar_listViewItem_car);
		TextView label = (TextView) holder.getView(R.id.img_usedCar_listViewItem_label);
		label.setVisibility(View.VISIBLE);
		TextView name = (TextView) holder.getView(R.id.txt_usedCar_listViewItem_title);
		TextView buyTime = (TextView) holder.getView(R.id.txt_usedCar_listViewItem_buyTime);
		TextView mileage = (TextView) holder.getView(R.id.txt_usedCar_listViewItem_mileage);
		TextView price = (TextView) holder.getView(R.id.txt_usedCar_listViewItem_price);
		
		if (!TextUtils.isEmpty(product.getsThumbnail())) {
			carImg.setVisibility(View.VISIBLE);
			// Example: a 1080 px wide screen gives 1080 / 7 * 2 = 308.57, truncated to 308, and
			// height 308 / 3 * 2 = 205.33, truncated to 205. resize(width, 0) keeps the source
			// aspect ratio, so the loaded height can differ from this target.
			final int width = (int) (ScreenUtils.getScreenWidth(mContext) / 7.0f * 2);
			final int height = (int) (width / 3.0f * 2);
			Picasso.with(mContext).load(product.getsThumbnail()).resize(width, 0).into(carImg, new Callback() {

				@Override
				public void onSuccess() {
					// crop the loaded image to a centered 3:2 area
					BitmapDrawable bitmapDrawable = (BitmapDrawable) carImg.getDrawable();
					if(bitmapDrawable != null){
						int w = bitmapDrawable.getBitmap().getWidth();
						int h = bitmapDrawable.getBitmap().getHeight();
						// Only images taller than the 3:2 target are cropped, and shorter ones
						// stay as loaded. The top offset (h - height) / 2 centres the band, so h =
						// 231 with height 205 starts the crop at y = 13.
						if(h > height) {
							Bitmap bitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap(), 0, (int) ((h - height) / 2.0f), w, height);
							carImg.setImageBitmap(bitmap);
						}
					}
				}

				@Override
				public void onError() {
				}
			});
		} else {
			// INVISIBLE keeps the image's layout space, so rows without a thumbnail keep the same
			// text positions as rows with one.
			carImg.setVisibility(View.INVISIBLE);
		}
		name.setText(product.getsName());
		buyTime.setText(product.getsCarLicenseTime());
		mileage.setText(product.getdMileage());
		// Any sales type other than 出售中 (on sale) is shown as it is. An on-sale item with
		// iPublishStatus 1 shows 已 plus its publish-status text, and any other on-sale item shows
		// the sales type.
		if(!"出售中".equals(product.getsSalesType())){
			label.setText(product.getsSalesType());
		}else{
			if(product.getiPublishStatus() == 1){
				label.setText("已" + product.getsPublishStatus());
			}else{
				label.setText(product.getsSalesType());
			}
		}
		
		Spannable wordToSpan = new SpannableString("¥ " + product.getdSalePrice() + " 万");
		// The span runs from index 1 to length - 1, which covers the space, the price and the
		// space before 万. For "¥ 12.5 万" (length 8) that is indexes 1 to 7, so only ¥ and 万 stay
		// at normal size.
		wordToSpan.setSpan(new RelativeSizeSpan(2f), 1, wordToSpan.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);        
		price.setText(wordToSpan);
	}
}
