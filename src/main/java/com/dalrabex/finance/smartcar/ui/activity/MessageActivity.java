/*
 * Shows the list of message notifications for the alias stored through SPUtil, built on
 * BaseListActivity. initSetting registers a broadcast receiver for four inquiry and system-message
 * actions and sets the title, empty-state image and adapter. Any of those broadcasts, like a
 * pull-to-refresh, re-runs getContent to request the list again. Tapping a row routes by its push
 * type to the inquiry list or the system message screen, and destory unregisters the receiver
 * registered in initSetting.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MessageNotifyAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageNotify;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;

public class MessageActivity extends BaseListActivity<MessageNotify> {
    /**
     * Any broadcast matching the filter built in initSetting re-requests the whole list rather
     * than changing single rows.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getContent();
        }
    };
    @Override
    protected void initSetting() {
        mNeedLoading = true;
        // The four actions cover new and read states for inquiries and system messages. A
        // broadcast with any of them refreshes the list for as long as the receiver stays
        // registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.smartcar.receiver.inquire");
        intentFilter.addAction("com.smartcar.receiver.inquire.read");
        intentFilter.addAction("com.smartcar.receiver.system");
        intentFilter.addAction("com.smartcar.receiver.system_msg.read");
        // Registered here and unregistered in destory. The two calls must stay paired, or the
        // receiver stays registered after this activity is gone.
        registerReceiver(mReceiver,intentFilter);
        mTitle.setText(R.string.message_notify_title);
        mNoDateViewRes = R.drawable.icon_no_msg;
        setAdapter(MessageNotifyAdapter.class,R.layout.item_message_notify);
    }

    @Override
    protected void getContent() {
        Map<String, Object> params = new HashMap<>();
        // The request is scoped by the alias read through SPUtil for this context.
        params.put("Alias", SPUtil.getAlias(context));
        Call<Result<List<MessageNotify>>> call = Http.getService().getMessageNotify(Http.getParams(params));
        call(call, new IBack() {
            @Override
            void success(Result<List<MessageNotify>> result) {

            }
        });
    }

    @Override
    protected void showContent() {
        // Each tap reads the row's MessageNotify from the adapter and picks a target screen from
        // its push type string.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageNotify notify = (MessageNotify) parent.getItemAtPosition(position);
                if (notify != null) {
                    // Type 101 opens AllInquireActivity. Types 102 and 103 both open
                    // SystemActiveMsgActivity and pass the type on as push_type. Any other type,
                    // or a null item, does nothing. With the constant on the left, a null push
                    // type matches no branch instead of throwing. Example: a row with type "103"
                    // and title "A" starts SystemActiveMsgActivity with title A and push_type 103.
                    if ("101".equals(notify.getPushType())) {
                        Intent intent = new Intent(context,AllInquireActivity.class);
                        intent.putExtra("title",notify.getTitle());
                        startActivity(intent);
                    }else if ("102".equals(notify.getPushType())) {
                        Intent intent = new Intent(context, SystemActiveMsgActivity.class);
                        intent.putExtra("title",notify.getTitle());
                        intent.putExtra("push_type","102");
                        startActivity(intent);
                    }else if ("103".equals(notify.getPushType())) {
                        Intent intent = new Intent(context, SystemActiveMsgActivity.class);
                        intent.putExtra("title",notify.getTitle());
                        intent.putExtra("push_type","103");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getContent();
    }

    @Override
    public void onLoadMore() {
        //no loadMore
    }

    @Override
    protected void destory() {
        unregisterReceiver(mReceiver);
    }
}
