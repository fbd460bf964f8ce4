/*
 * Fills one message row from a TypeMessage in this CommonAdapter convert override. It pulls the
 * row's views through the holder and keeps a BadgeView in the icon container's tag, so one badge
 * survives view recycling. It then sets the content color and badge visibility from the read flag,
 * loads or clears the icon, and writes the title, content and time.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.TypeMessage;

import java.util.List;

public class TypeMessageAdapter extends CommonAdapter<TypeMessage> {

	public TypeMessageAdapter(Context ctx, List<TypeMessage> mDataset,
							  int itemLayoutId) {
		super(ctx, mDataset, itemLayoutId);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {

		TypeMessage message = getItem(position);
		RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rLayout_icon);
		ImageView imgMessageIcon = (ImageView) holder.getView(R.id.img_message_icon);
		TextView txtMessageTitle = (TextView) holder.getView(R.id.txt_message_title);
		TextView txtMessageContent = (TextView) holder.getView(R.id.txt_message_content);
		TextView txtMessageTime = (TextView) holder.getView(R.id.txt_message_time);
		BadgeView badge ;
		// The tag makes the badge one per container: the first bind creates and stores it, and
		// later binds of a recycled row fetch it back.
		if(relativeLayout.getTag()!=null){
			badge =(BadgeView) relativeLayout.getTag();
		}else{
			badge = new BadgeView(mContext,relativeLayout);
			relativeLayout.setTag(badge);

		}
		badge.setTextSize(7);
		if(message.isRead()){//已读
			txtMessageContent.setTextColor(mContext.getResources().getColor(R.color.message_item_content));
			badge.hide();
		}else{
			txtMessageContent.setTextColor(mContext.getResources().getColor(R.color.black));
			badge.setText("");
			badge.show();
		}
		// Clearing the bitmap stops a recycled row from keeping the previous item's icon when this
		// message has no icon URL.
		if(!TextUtils.isEmpty(message.getIcon())){
			Picasso.with(mContext).load(message.getIcon()).into(imgMessageIcon);
		}else{
			imgMessageIcon.setImageBitmap(null);
		}
		txtMessageTitle.setText(message.getTitle());
		txtMessageContent.setText(message.getContent());
		txtMessageTime.setText(message.getCreateTime());
	}
}
