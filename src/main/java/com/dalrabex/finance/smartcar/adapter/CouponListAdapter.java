/*
 * Binds coupon rows: the title, an optional logo, the amount, the validity range, a usage
 * description and a status image picked from the coupon's numeric status.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.CouponListInfo;

import java.util.List;

public class CouponListAdapter extends CommonAdapter<CouponListInfo> {

    public CouponListAdapter(Context mContext, List<CouponListInfo> mList, int itemLayout) {
        super(mContext, mList, itemLayout);
    }


    @Override
    protected void convert(ViewHolder holder, int position) {

        TextView tvTittle = holder.getView(R.id.tv_coupon_name);
        TextView tvUseInfo = holder.getView(R.id.tv_use_info);
        TextView tvUseTime = holder.getView(R.id.tv_use_time);
        ImageView ivType = holder.getView(R.id.iv_coupon_number);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        TextView tvCount = holder.getView(R.id.tv_coupon_count);

        // Reads the item straight from mList by position.
        CouponListInfo coInfo = mList.get(position);
        String  sLogo=coInfo.getsLogo();
        tvTittle.setText(coInfo.getsTitle());
        // With no logo URL nothing is loaded and the view keeps its current image. When a load
        // runs, the coupon_logo drawable serves as both placeholder and error image.
        if (!TextUtils.isEmpty(sLogo))
            Picasso.with(mContext).load(sLogo).error(R.drawable.coupon_logo).placeholder(R.drawable.coupon_logo).into(ivLogo);

        String sContext=coInfo.getsContext();
        Double dMoney=coInfo.getdMoney();
        // String concatenation formats the Double, so 50.0 shows as "50.0" and a null amount as
        // "null".
        tvCount.setText(""+dMoney);
        String sStartTime=coInfo.getsStartTime();
        String sEndTime=coInfo.getsEndTime();
        // Start and end times are joined by a hyphen with no spaces.
        tvUseTime.setText(sStartTime + "-" + sEndTime);
        int iStatus=coInfo.getiStatus();
        // Statuses 1 to 4 each pick their own stamp drawable. Any other value leaves the image as
        // it was.
        switch (iStatus)
        {
            case 1:
                ivType.setImageResource(R.drawable.ico_quanwy);
                break;
            case 2:
                ivType.setImageResource(R.drawable.ico_quanyy);
                break;
            case 3:
                ivType.setImageResource(R.drawable.ico_quansx);
                break;
            case 4:
                ivType.setImageResource(R.drawable.ico_quanky);
                break;
            default:
                break;
        }
        tvUseInfo.setText(sContext);

    }
}
