/*
 * Lists product inquiry messages on top of BaseListActivity and routes each tap to a chat or to an
 * inquiry list. initSetting registers a receiver for two broadcast actions, takes an optional
 * title from the intent, and sets the empty-state icon and the adapter. getContent requests the
 * messages, and both the receiver and onRefresh call it again. destory unregisters the receiver
 * that initSetting registered.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.AllInquireAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Inquire;

import java.util.List;

import retrofit.Call;

public class AllInquireActivity extends BaseListActivity<Inquire> {

    public static final String TITLE = "title";
    private String mTitleName;

    @Override
    protected void initSetting() {
        mNeedLoading = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.smartcar.receiver.inquire");
        filter.addAction("com.smartcar.receiver.inquire.read");
        // Registered here and released in destory. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay paired.
        registerReceiver(mReceiver, filter);
        mTitleName = getIntent().getStringExtra(TITLE);

        // A missing or empty title leaves the layout's default header text.
        if (!TextUtils.isEmpty(mTitleName)) {
            mTitle.setText(mTitleName);
        }
        mNoDateViewRes = R.drawable.icon_no_msg;//设置没有内容的默认图片
        setAdapter(AllInquireAdapter.class, R.layout.item_message_notify);
    }

    @Override
    protected void getContent() {
        Call<Result<List<Inquire>>> call = Http.getService().getMessageAllProduct(Http.getParams(null));
        // The raw IBack lets success take the list result; the override itself does nothing with
        // it.
        call(call, new IBack() {
            @Override
            void success(Result<List<Inquire>> result) {

            }
        });
    }

    @Override
    protected void showContent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A product with exactly one chatter id opens that chat, and zero ids shows a
                // toast. A null list or several ids open InquireActivity for the product with this
                // screen's title. Example: ids ["a","b"] skip both branches and reach
                // InquireActivity.
                Inquire inquire = (Inquire) parent.getItemAtPosition(position);
                if (inquire != null) {
                    if (!TextUtils.isEmpty(inquire.getsProductId())) {
                        if (inquire.getArrChatterId() != null) {
                            if (inquire.getArrChatterId().size() == 1) {
                                Intent intent = new Intent(context, ProductChatActivity.class);
                                intent.putExtra("productId", inquire.getsProductId());
                                intent.putExtra("chatId", (String) inquire.getArrChatterId().get(0));
                                startActivity(intent);
                                return;
                            } else if (inquire.getArrChatterId().size() == 0) {
                                show("未发现该用户");
                                return;
                            }
                        }
                        Intent intent = new Intent(context, InquireActivity.class);
                        intent.putExtra("title", mTitleName);
                        intent.putExtra("productId", inquire.getsProductId());
                        startActivity(intent);
                    } else {
                        show("未发现该产品");
                    }
                }
            }
        });

    }

    /**
     * Either registered action triggers a full reload through getContent.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getContent();
        }
    };

    @Override
    protected void destory() {
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onRefresh() {
        getContent();
    }

    /**
     * Left empty, so a load-more request adds nothing.
     */
    @Override
    public void onLoadMore() {

    }
}
