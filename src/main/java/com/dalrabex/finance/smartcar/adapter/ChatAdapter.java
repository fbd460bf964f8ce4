/*
 * Binds chat messages as either an own bubble or a seller bubble, chosen by comparing the sender
 * id with the stored user id. Each row also decides whether to show a timestamp header. That
 * header depends on the previous item, so each row is bound against its neighbour and the list
 * order matters.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Chat;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends CommonAdapter<Chat> {

    // 日期格式
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @SuppressLint("SimpleDateFormat")
    public ChatAdapter(Context mContext, List<Chat> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        Chat chat = getItem(position);
        // 时间
        TextView time = holder.getView(R.id.txt_chat_time);

        RelativeLayout sellerLayout = holder.getView(R.id.rLayout_chat_seller);
        ImageView sellerIcon = holder.getView(R.id.img_chat_seller);
        TextView sellerName = holder.getView(R.id.txt_chat_seller_name);
        TextView sellerContent = holder.getView(R.id.txt_chat_seller_content);

        RelativeLayout myLayout = holder.getView(R.id.rLayout_chat_me);
        ImageView myIcon = holder.getView(R.id.img_chat_me);
        TextView myName = holder.getView(R.id.txt_chat_me_name);
        TextView myContent = holder.getView(R.id.txt_chat_me_content);

        // The first row always shows its time, reformatted to the minute pattern. If parsing
        // fails, the raw string is shown instead.
        if (position == 0) {
            time.setVisibility(View.VISIBLE);
            try {
                Date currentDate = mDateFormat.parse(chat.getsCreateTime());
                time.setText(mDateFormat.format(currentDate));
            } catch (ParseException e) {
                e.printStackTrace();
                time.setText(chat.getsCreateTime());
            }
        } else {
            // Later rows compare with the previous message. For example, 10:05:12 then 10:05:48
            // both parse to 10:05, so the second row hides its time, while a following 10:06 would
            // show it.
            Chat lastChat = getItem(position - 1);
            try {
                Date lastDate = mDateFormat.parse(lastChat.getsCreateTime());
                Date currentDate = mDateFormat.parse(chat.getsCreateTime());
                // 同一分钟内的消息只显示一次时间
                if (!lastDate.equals(currentDate)) {
                    time.setVisibility(View.VISIBLE);
                    time.setText(mDateFormat.format(currentDate));
                } else {
                    time.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // If either timestamp fails to parse, the current row falls back to showing its
                // raw time string.
                e.printStackTrace();
                time.setVisibility(View.VISIBLE);
                time.setText(chat.getsCreateTime());
            }
        }

        // The sender id is compared with the user id from SPUtil. A match shows the own bubble and
        // hides the seller one; anything else does the reverse.
        if (chat.getsFUserId().equals(SPUtil.getUserId(mContext))) {
            // 自己
            myLayout.setVisibility(View.VISIBLE);
            sellerLayout.setVisibility(View.GONE);

            // An empty avatar skips the load and leaves the icon's current image.
            if (!TextUtils.isEmpty(chat.getsFAvatar())) {
                Picasso.with(mContext).load(chat.getsFAvatar()).config(Bitmap.Config.RGB_565).into(myIcon);
            }
            myName.setText(chat.getsFromName());

            // Type 1 shows the text, and types 2 and 3 hide the content view. Any other type
            // leaves its visibility and text untouched.
            switch (chat.getiMsgType()) {
                case 1:
                    myContent.setVisibility(View.VISIBLE);
                    myContent.setText(chat.getsTextString());
                    break;
                case 2:
                    myContent.setVisibility(View.GONE);
                    break;
                case 3:
                    myContent.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // 销售
            sellerLayout.setVisibility(View.VISIBLE);
            myLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(chat.getsFAvatar())) {
                Picasso.with(mContext).load(chat.getsFAvatar()).config(Bitmap.Config.RGB_565).into(sellerIcon);
            }
            sellerName.setText(chat.getsFromName());

            // Uses the same message-type handling as the own bubble, applied to the seller views.
            switch (chat.getiMsgType()) {
                case 1:
                    sellerContent.setVisibility(View.VISIBLE);
                    sellerContent.setText(chat.getsTextString());
                    break;
                case 2:
                    sellerContent.setVisibility(View.GONE);
                    break;
                case 3:
                    sellerContent.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
