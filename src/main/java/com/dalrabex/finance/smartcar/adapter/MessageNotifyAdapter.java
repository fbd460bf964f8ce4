/*
 * Binds notification rows: an icon, title, content, time and an unread badge. One BadgeView is
 * created per icon layout on its first bind and kept in the layout tag, so later binds of that
 * view reuse it.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.MessageNotify;

import java.util.List;

public class MessageNotifyAdapter extends CommonAdapter<MessageNotify> {

	public MessageNotifyAdapter(Context mContext, List<MessageNotify> mList,
			int itemLayout) {
		super(mContext, mList, itemLayout);
		
	}

	
	@Override
	protected void convert(ViewHolder holder, int position) {
		
		MessageNotify msg = getItem(position);
		
		// 图片
		RelativeLayout iconLayout = holder.getView(R.id.rLayout_icon);
		ImageView icon = holder.getView(R.id.img_message_icon);
		// 标题
		TextView title = holder.getView(R.id.txt_message_title);
		// 信息
		TextView content = holder.getView(R.id.txt_message_content);
		// 时间
		TextView time = holder.getView(R.id.txt_message_time);
		
		BadgeView countView;
		if (iconLayout.getTag() != null) {
			countView = (BadgeView) iconLayout.getTag();
		} else {
			countView = new BadgeView(mContext, iconLayout);
			iconLayout.setTag(countView);
		}
		countView.setTextSize(10);
		// Zero hides the badge, counts up to 99 show as numbers, and 100 or more show 99+, so 120
		// becomes 99+.
		int count = msg.getMsgCount();
		if(count != 0){
			if(count < 100){
				countView.setText(String.valueOf(count));
			} else {
				countView.setText("99+");
			}
			countView.show();
		} else {
			countView.hide();
		}
		
		// An empty icon URL clears the image. Otherwise Picasso loads it as RGB_565, a format with
		// no alpha channel.
		if (!TextUtils.isEmpty(msg.getIcon())) {
			Picasso.with(mContext).load(msg.getIcon()).config(Bitmap.Config.RGB_565).into(icon);
        } else {
        	icon.setImageBitmap(null);
        }
		title.setText(msg.getTitle());
		content.setText(msg.getContent());
		time.setText(msg.getCreateTime());
	}
}
