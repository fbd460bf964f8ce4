/*
 * Shows one product's chat: a header card with the car's details, a pull-to-refresh message list
 * and a text input for sending. getData reads the product and chatter ids from the intent, puts an
 * adapter over mList and calls getProductChat. The product request then chains into getChat, which
 * replaces mList with the current messages and marks them read on the server. Pull-down refresh
 * prepends older messages, and load-more appends unread ones, using the first or last message's
 * timestamp. A broadcast on the inquire action and a successful send both reload the chat.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ChatAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Chat;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.ChatContainer;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 车辆咨询聊天页面
 */

public class ProductChatActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Sent by readMsg after the server accepts the read mark. It differs from the action this
     * activity listens for, so its own broadcast does not trigger a reload here.
     */
    public static final String READ_INQUIRE_ACTION = "com.smartcar.receiver.inquire.read";
    /**
     * Intent extra keys read in getData; both ids go into every chat request.
     */
    public static final String PRODUCT_ID = "productId";
    public static final String CHAT_ID = "chatId";

    @Bind(R.id.tv_from)
    TextView mCarFrom;
    @Bind(R.id.txt_usedCar_listViewItem_buyTime)
    TextView mCarLicenseTime;
    @Bind(R.id.txt_usedCar_listViewItem_mileage)
    TextView mCarMileage;
    @Bind(R.id.txt_usedCar_listViewItem_price)
    TextView mCarPrice;
    @Bind(R.id.chat_container)
    ChatContainer mChatContainer;
    @Bind(R.id.btn_send)
    Button mSend;
    @Bind(R.id.img_loan)
    ImageView mIsLoan;
    @Bind(R.id.edt_input)
    EditText mInput;
    @Bind(R.id.list_chat)
    XListView mListView;
    @Bind(R.id.img_usedCar_listViewItem_car)
    ImageView mProductThumbnail;
    @Bind(R.id.txt_usedCar_listViewItem_title)
    TextView mProductTitle;
    @Bind(R.id.tv_header_title)
    TextView mTitle;

    /**
     * Static, so it is shared by all instances. It is set true in onResume and false in onPause,
     * onStop and destory.
     */
    public static boolean visible = false;

    private ChatAdapter mAdapter;
    private String mChatId;
    /**
     * Handed to ChatAdapter in getData and then changed in place by the network callbacks, each
     * change followed by notifyDataSetChanged.
     */
    private List<Chat> mList;
    private String mProductId;
    /**
     * Boundary timestamp for getHistoryChat and getUnreadChat. onRefresh and onLoadMore update it
     * only when mList has messages; otherwise it keeps its last value, which starts at 0.
     */
    private long mTimeStamp;
    private Product mProduct;

    /**
     * Any broadcast matching the filter reloads both the product card and the message list.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getProductChat();
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_product_chat);
        // IntentFilter matches the action string exactly, so READ_INQUIRE_ACTION does not reach
        // this receiver. The receiver is unregistered in destory.
        IntentFilter filter = new IntentFilter("com.smartcar.receiver.inquire");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void getData() {
        Intent intent = getIntent();
        mProductId = intent.getStringExtra(PRODUCT_ID);
        mChatId = intent.getStringExtra(CHAT_ID);
        mList = new ArrayList<>();
        mListView.setXListViewListener(this);
        // Load-more starts disabled, so only pull-down refresh is active at first.
        mListView.setPullLoadEnable(false);
        mAdapter = new ChatAdapter(context, mList, R.layout.item_chat);
        mListView.setAdapter(mAdapter);
        getProductChat();
    }

    private void getProductChat() {
        // When there is no connection, nothing is requested and no message is shown.
        if (NetUtil.isConnnected(context)) {
            getProduct();
        }
    }

    /**
     * The chat request is chained from both this call's onResponse and onFailure, so the chat
     * is still loaded when this call fails.
     */
    private void getProduct() {
        Map<String, Object> condition = new HashMap<>();
        condition.put("id", mProductId);
        Call<Result<Product>> callDetail = Http.getService().getCarDetail(Http.getParams(condition));
        callDetail.enqueue(new retrofit.Callback<Result<Product>>() {
            @Override
            public void onResponse(Response<Result<Product>> response, Retrofit retrofitInstance) {
                // Every network callback in this class checks isDestroy first, so responses
                // arriving after teardown never touch released views.
                if (isDestroy) {
                    return;
                }
                getChat();
                if (response == null) {
                    return;
                }
                final Result<Product> result = response.body();
                if (result == null) {
                    return;
                }
                Log.i("请求信息", "车辆详情：" + result.Item);
                // ResultCode 1 fills the card, and 3 and 4 show a request-failed or
                // authentication-failed toast. Any other code is ignored without a message.
                switch (result.ResultCode) {
                    case 1:
                        mProduct = result.Item;
                        if (mProduct != null) {
                            showProduct();
                        }
                        break;
                    case 3:
                        show("请求失败");
                        break;
                    case 4:
                        show("身份验证失败");
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) {
                    return;
                }
                getChat();
            }
        });


    }

    private void showProduct(){
        if (!TextUtils.isEmpty(mProduct.getsThumbPath())) {
            mProductThumbnail.setVisibility(View.VISIBLE);
            // Thumbnail is two sevenths of the screen width, with a fixed height ratio. For
            // example, a 1080-pixel screen gives 1080 / 7 × 2 ≈ 308.57, truncated to 308, and a
            // height of 308 × 0.6855346 ≈ 211.
            final int width = (int) (ScreenUtils.getScreenWidth(context) / 7.0f * 2.0f);
            final int height = (int) (width * 0.6855346f);
            mProductThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // In Picasso, resize with a target height of 0 scales to the given width and keeps the
            // aspect ratio, so the decoded height can exceed the box.
            Picasso.with(context).load(mProduct.getsThumbPath())
                    .config(Bitmap.Config.RGB_565).resize(width, 0)
                    .into(mProductThumbnail, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) mProductThumbnail.getDrawable();
                            if (bitmapDrawable != null) {
                                int wid = bitmapDrawable.getBitmap().getWidth();
                                int hei = bitmapDrawable.getBitmap().getHeight();
                                // Too-tall bitmaps are cropped to a vertically centred strip of
                                // the fixed height. For example, 308×400 with height 211 keeps
                                // rows from (400 − 211) / 2 = 94 onward, giving 308×211. Shorter
                                // bitmaps are left as Picasso set them.
                                if (hei > height) {
                                    //超过固定宽高
                                    Bitmap bitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap(), 0,
                                            (int) ((hei - height) / 2.0f), wid, height);
                                    mProductThumbnail.setImageBitmap(bitmap);
                                }
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else {
            // INVISIBLE rather than GONE keeps the thumbnail's space, so the text fields keep
            // their positions.
            mProductThumbnail.setVisibility(View.INVISIBLE);
        }
        mProductTitle.setText(mProduct.getsName());
        mCarLicenseTime.setText(mProduct.getsCarLicenseTime());
        mCarMileage.setText(mProduct.getsMileage());
        if (mProduct.isIsLoan()) {
            mIsLoan.setVisibility(View.VISIBLE);
        } else {
            mIsLoan.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mProduct.getsPublishSource())) {
            mCarFrom.setVisibility(View.VISIBLE);
            mCarFrom.setText(mProduct.getsPublishSource());
        } else {
            mCarFrom.setVisibility(View.GONE);
        }
        mCarPrice.setText(mProduct.getdSalePrice());
    }

    private void getChat() {
        Map<String, Object> params = new HashMap<>();
        params.put("sProductId", mProductId);
        params.put("sChatterId", mChatId);
        Call<Result<List<Chat>>> call = Http.getService().getProductChat(Http.getParams(params));
        call.enqueue(new retrofit.Callback<Result<List<Chat>>>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(Response<Result<List<Chat>>> response, Retrofit retrofitInstance) {
                if (isDestroy) {
                    return;
                }
                // The refresh label shows month, day and 24-hour time of this response. The
                // spinner is stopped before any null check, so it also stops for empty replies.
                String date = new SimpleDateFormat("M月d日 HH:mm").format(Calendar.getInstance().getTime());
                mListView.setRefreshTime(date);
                mListView.stopRefreshAndLoad();
                if (response == null) {
                    return;
                }
                final Result<List<Chat>> result = response.body();
                if (result == null) {
                    return;
                }
                // The list is emptied before ResultCode is checked, so any code other than 1
                // leaves the chat showing no messages.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                Log.i("HY", "产品聊天消息：" + result.toString());
                switch (result.ResultCode) {
                    case 1:
                        mList.addAll(result.Item);
                        mAdapter.notifyDataSetChanged();
                        // Scrolls to the newest message, then reports it as read.
                        mListView.setSelection(mListView.getCount());
                        readMsg();
                        break;
                    case 3:
                        show("请求失败");
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) {
                    return;
                }
                show("访问服务器失败");
            }
        });
    }

    protected void readMsg() {
        if (mList != null && mList.size() > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("sProductId", mProductId);
            params.put("sFromId", mChatId);
            // Newest message's timestamp marks the point up to which messages from this chatter
            // are read. An empty list sends nothing.
            params.put("lTimeStamp", mList.get(mList.size() - 1).getlMtimeStamp());
            Call<Result<String>> call = Http.getService().readMessage(Http.getParams(params));
            call.enqueue(new retrofit.Callback<Result<String>>() {
                @Override
                public void onResponse(Response<Result<String>> response, Retrofit retrofitInstance) {
                    if (isDestroy || response == null) {
                        return;
                    }
                    final Result<String> result = response.body();
                    if (result == null) {
                        return;
                    }
                    Log.i("HY", "读取最新消息成功=" + result.toString());
                    // Failures and other codes are dropped without any message.
                    if (result.ResultCode == 1) {
                        Intent intent = new Intent();
                        intent.setAction(READ_INQUIRE_ACTION);
                        context.sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }


    private void getHistoryChat() {
        Map<String, Object> params = new HashMap<>();
        params.put("sProductId", mProductId);
        params.put("sChatterId", mChatId);
        params.put("lTimeStamp", mTimeStamp);
        Call<Result<List<Chat>>> call = Http.getService().getHistoryChat(Http.getParams(params));
        call.enqueue(new retrofit.Callback<Result<List<Chat>>>() {
            @Override
            public void onResponse(Response<Result<List<Chat>>> response, Retrofit retrofitInstance) {
                if (isDestroy) {
                    return;
                }
                mListView.stopRefreshAndLoad();
                if (response == null) {
                    return;
                }
                final Result<List<Chat>> result = response.body();
                if (result == null) {
                    return;
                }
                Log.i("HY", "获取更多聊天信息：" + result.toString());
                switch (result.ResultCode) {
                    case 1:
                        // Older messages go at the front of the list.
                        mList.addAll(0, result.Item);
                        mAdapter.notifyDataSetChanged();
                        // Keeps the view near where the user was instead of jumping to the top.
                        // For example, 20 prepended messages select position 21.
                        mListView.setSelection(result.Item.size() + 1);
                        break;
                    case 2:
                        show("没有更多历史消息了~");
                        break;
                    case 3:
                        show("请求失败");
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) {
                    return;
                }
                mListView.stopRefreshAndLoad();
                show("访问服务器失败");
            }
        });
    }

    private void getUnreadChat() {
        Map<String, Object> params = new HashMap<>();
        params.put("sProductId", mProductId);
        params.put("sChatterId", mChatId);
        params.put("lTimeStamp", mTimeStamp);
        Call<Result<List<Chat>>> call = Http.getService().getUnreadChat(Http.getParams(params));
        call.enqueue(new retrofit.Callback<Result<List<Chat>>>() {
            @Override
            public void onResponse(Response<Result<List<Chat>>> response, Retrofit retrofitInstance) {
                if (isDestroy) {
                    return;
                }
                mListView.stopRefreshAndLoad();
                if (response == null) {
                    return;
                }
                final Result<List<Chat>> result = response.body();
                if (result == null) {
                    return;
                }
                Log.i("HY", "获取更多聊天信息：" + result.toString());
                switch (result.ResultCode) {
                    case 1:
                        // Newer messages are appended at the end of the list.
                        mList.addAll(result.Item);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // Code 2 means nothing newer exists, so loading more is stopped.
                        mListView.stopAndCannotLoadMore();
                        break;
                    case 3:
                        show("请求失败");
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) {
                    return;
                }
                mListView.stopRefreshAndLoad();
                show("访问服务器失败");
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void showContent() {
        mTitle.setText(R.string.message_product_chat_title);

        // 软键盘迎上来
        mChatContainer.setOnSizeChangedListener(new ChatContainer.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                mListView.setAdapter(mAdapter);
                mListView.setSelection(mListView.getCount());
            }
        });

        // list touch 收起软键盘
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tools.hideSoftInput((Activity) context);
                // Returning false lets the list still handle the touch, so scrolling works while
                // the keyboard hides.
                return false;
            }
        });
    }

    private void sendTextMsg(String textMsg) {
        // The input is cleared before the request, so a failed send does not restore the typed
        // text.
        mInput.setText("");
        show("发送中...");
        Map<String, Object> params = new HashMap<>();
        params.put("sProductId", mProductId);
        params.put("sTarget_id", mChatId);
        params.put("iMsg_type", 1);
        params.put("sTextString", textMsg);
        // The message title is the user's nickname, or the stored phone number when the nickname
        // is empty.
        if (!TextUtils.isEmpty(SPUtil.getNickName(context))) {
            params.put("sTitle", SPUtil.getNickName(context));
        } else {
            params.put("sTitle", SPUtil.getPhone(context));
        }
        Call<Result<String>> call = Http.getService().sendMessage(Http.getParams(params));
        call.enqueue(new retrofit.Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofitInstance) {
                if (isDestroy) {
                    return;
                }
                // Dismisses the sending toast shown before the request.
                ToastUtil.cancel();
                Log.i("HY", "发送信息成功");
                if (response == null) {
                    return;
                }
                final Result<String> result = response.body();
                if (result == null) {
                    return;
                }
                Log.i("HY", "发送信息成功=" + result.toString());
                if (result.ResultCode == 1) {
                    // On success the whole chat is reloaded instead of the message being inserted
                    // locally, so the list matches the server's order and timestamps.
                    getChat();
                } else {
                    show("发送失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroy) {
                    return;
                }
                show("访问服务器失败");
            }
        });
    }

    @OnClick({R.id.btn_send, R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Only empty text is skipped; whitespace-only text is still sent.
                final String textMsg = mInput.getText().toString();
                if (!TextUtils.isEmpty(textMsg)) {
                    //发送聊天信息
                    sendTextMsg(textMsg);
                }
                break;
            case R.id.img_header_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (mList != null && mList.size() > 0) {
            // Oldest loaded message bounds the history request. getHistoryChat prepends what it
            // returns.
            mTimeStamp = mList.get(0).getlMtimeStamp();
        }
        getHistoryChat();
    }

    @Override
    public void onLoadMore() {
        if (mList != null && mList.size() > 0) {
            // Newest loaded message bounds the unread request. getUnreadChat appends what it
            // returns.
            mTimeStamp = mList.get(mList.size() - 1).getlMtimeStamp();
        }
        getUnreadChat();
    }

    @Override
    protected void onResume() {
        visible = true;
        NotificationManager nm = (NotificationManager) context.getSystemService(
                NOTIFICATION_SERVICE);
        // Cancels the pending notification with id 17 whenever the chat comes to the foreground.
        nm.cancel(17);
        super.onResume();
    }

    @Override
    public void onPause() {
        visible = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        visible = false;
        super.onStop();
    }

    @Override
    protected void destory() {
        // Unregisters the receiver registered in setContentView; unregistering a receiver that was
        // never registered would throw.
        visible = false;
        unregisterReceiver(mReceiver);
    }
}
