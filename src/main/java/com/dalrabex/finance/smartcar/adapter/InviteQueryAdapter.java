/*
 * Binds invitee rows (the displayed phone text, the invite state and an action) and turns a tap on
 * the state text into a callback that carries the row position.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.InviteQuery;

import java.util.List;

public class InviteQueryAdapter extends CommonAdapter<InviteQuery> {


    public InviteQueryAdapter(Context mContext, List<InviteQuery> mList, int itemLayout) {
        super(mContext, mList, itemLayout);

    }

    @Override
    protected void convert(ViewHolder holder, final int position) {

        InviteQuery queryList = getItem(position);
        TextView tvPhoneNum = holder.getView(R.id.tv_phone_num_s);
        TextView tvLoginState = holder.getView(R.id.tv_login_state);
        TextView tvAward = holder.getView(R.id.tv_award);

        tvPhoneNum.setText(queryList.getsMobileDisplay());
        tvLoginState.setText(queryList.getsInviteeState());
        tvAward.setText(queryList.getsAction());
        // A new listener is set on each bind. Because position is final, the click reports the row
        // it was bound for.
        tvLoginState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at click time, so it can be set after rows are bound. If
                // none is set, the tap does nothing.
                if (inViteFriend!=null)
                inViteFriend.inviteFriend(position);
            }
        });

    }
    public interface InViteFriend{
        public void inviteFriend(int i);
    }
    InViteFriend inViteFriend;

    public InViteFriend getInViteFriend() {
        return inViteFriend;
    }

    public void setInViteFriend(InViteFriend inViteFriend) {
        this.inViteFriend = inViteFriend;
    }
}
