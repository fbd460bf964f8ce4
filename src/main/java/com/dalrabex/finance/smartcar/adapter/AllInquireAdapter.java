/*
 * Binds inquiry rows: a product thumbnail, an unread-count badge, the product name as the title, a
 * "chatter：message" line and the message time. The badge is created once per icon layout and kept
 * in that layout's tag. Later binds of the same row view reuse it instead of adding another badge.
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
import com.dalrabex.finance.smartcar.model.Inquire;

import java.util.List;

public class AllInquireAdapter extends CommonAdapter<Inquire> {

    public AllInquireAdapter(Context mContext, List<Inquire> mList, int itemLayout) {
        super(mContext, mList, itemLayout);

    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        Inquire msg = getItem(position);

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
        int count = msg.getiUnreadMsgCount();
        // Zero hides the badge, 1 to 99 show the number, and 100 or more show the capped label, so
        // 150 becomes 99+. Negative counts pass both tests and show as they are.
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

        // With no thumbnail the icon is cleared on purpose rather than left holding an earlier
        // image.
        if (!TextUtils.isEmpty(msg.getsThumbnail())) {
            Picasso.with(mContext).load(msg.getsThumbnail()).config(Bitmap.Config.RGB_565).into(icon);
        } else {
            icon.setImageBitmap(null);
        }

        title.setText(msg.getsProductName());
        // The sender name and the text are joined by a full-width colon.
        content.setText(msg.getsChatterName() + "：" + msg.getsMsgText());
        time.setText(msg.getsMsgCreateTime());
    }
}
