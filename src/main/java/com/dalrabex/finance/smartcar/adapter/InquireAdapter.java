/*
 * Binds chat-list rows: the other party's avatar, name, latest message text, time and an unread
 * badge. The badge is made once per icon layout and kept in its tag, so rebinding the same row
 * view reuses it.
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
import com.dalrabex.finance.smartcar.model.ProductChat;

import java.util.List;

public class InquireAdapter extends CommonAdapter<ProductChat> {

    public InquireAdapter(Context mContext, List<ProductChat> mList, int itemLayout) {
        super(mContext, mList, itemLayout);

    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        ProductChat msg = getItem(position);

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
        // Zero hides the badge, 1 to 99 show the number, and 100 or more show the capped label, so
        // 250 becomes 99+.
        int count = msg.getiUnreadMsgCount();
        if (count != 0) {
            if (count < 100) {
                countView.setText(String.valueOf(count));
            } else {
                countView.setText("99+");
            }
            countView.show();
        } else {
            countView.hide();
        }

        // An empty avatar clears the image instead of leaving an earlier one in place.
        if (!TextUtils.isEmpty(msg.getsAvater())) {
            Picasso.with(mContext).load(msg.getsAvater()).config(Bitmap.Config.RGB_565).into(icon);
        } else {
            icon.setImageBitmap(null);
        }
        // The title is the other party's name, and the content is the bare message text with no
        // name prefix.
        title.setText(msg.getsChatterName());

        content.setText(msg.getsMsgText());
        time.setText(msg.getsCreateTime());
    }
}
