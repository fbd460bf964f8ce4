/*
 * Shows the user's invite link and QR code in a list header, with a paged list of invited contacts
 * below it. getData builds the header (which also starts the QR request), the adapter over
 * mInvite, and the first page request. The QR response fills qrCode and strQrcode, which the
 * share, SMS, copy and QR-dialog actions then read. mPageIndex is shared by getInviteList,
 * onRefresh and onLoadMore: each response either replaces or appends into mInvite and then
 * notifies the adapter. Tapping a row whose action value is 1 requests an SMS verification code
 * for that row's mobile.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.BrowseAdapter;
import com.dalrabex.finance.smartcar.adapter.InviteQueryAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.InviteQuery;
import com.dalrabex.finance.smartcar.model.QRCode;
import com.dalrabex.finance.smartcar.util.ImageUtils;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class InviteActivity extends BaseActivity implements XListView.IXListViewListener,View.OnClickListener{
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.list)
    XListView lvInviteLog;
    /**
     * These header views are found by hand in initHeaderView because they live in the inflated
     * header layout, not in the content view that the binder searches.
     */
    TextView tvInviteNone, tvInviteUrl, tvInviteCopy, tvQq, tvPyq, tvWeibo, tvQzone, tvSms, tvWx;
    private View headerView;
    private InviteQueryAdapter mInviteAdapter;
    //用于二维码的参数
    private int mQRWidth;
    private int mQRHeight;
    private AlertDialog dlg;
    /**
     * The adapter is given this same list instance, so clear and addAll followed by
     * notifyDataSetChanged update the rows; reassigning the field would detach it from the
     * adapter.
     */
    private List<InviteQuery> mInvite;
    ImageView mQRCode;
    /**
     * The page number is 1-based: onLoadMore raises it before a request, and a failed or offline
     * load-more lowers it again.
     */
    private int mPageIndex = 1;
    /**
     * Stays empty until a QR response with code 1 carries a non-empty URL.
     */
    private String strQrcode = "";
    /**
     * Null until a QR response body arrives; every share action tests it before reading the URL.
     */
    QRCode qrCode;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite);
    }

    @Override
    protected void getData() {
        // This must run before addHeaderView and before any list response, because it creates
        // headerView and tvInviteNone.
        initHeaderView();
        tvHeaderTitle.setText(R.string.title_invite);
        mInvite = new ArrayList<>();
        mInviteAdapter = new InviteQueryAdapter(InviteActivity.this, mInvite, R.layout.item_invite_log);
        // The app icon is decoded once here and reused as the picture in every share.
        image = new UMImage(InviteActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_square));
        getInviteList(false);
        // Pulling is off at the start; the first list response turns on load-more when further
        // pages exist.
        lvInviteLog.setPullLoadEnable(false);
        lvInviteLog.setPullRefreshEnable(false);
        lvInviteLog.setXListViewListener(this);
        lvInviteLog.addHeaderView(headerView);
        lvInviteLog.setAdapter(mInviteAdapter);
        // The position is used as an index into mInvite, and only rows whose getiAction() is 1
        // trigger the SMS request.
        mInviteAdapter.setInViteFriend(new InviteQueryAdapter.InViteFriend() {
            @Override
            public void inviteFriend(final int position) {
                if(mInvite.get(position).getiAction() == 1) {
                    postSmsVerityCode(position);
                }
            }
        });
        imgHeaderBack.setOnClickListener(this);
    }

    /**
     *
     * 获取短信验证码
     **/

    private void postSmsVerityCode(int position) {
        // When offline, nothing is sent and the tap has no visible effect.
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<>();
            map.put("eType", 3);
            map.put("sMobile", mInvite.get(position).getsMobile());
            Call<Result<String>> call = Http.getService().smsVerifyCode(Http.getParams(map));
            // Both callbacks are empty, so success and failure leave the screen unchanged.
            call(call, new BaseActivity.IBack<String>() {
                @Override
                void success(Result<String> result) {

                }

                @Override
                void fail() {

                }
            });
        }
    }

    public void initHeaderView() {
        // Inflated with no parent because it is attached later as the list header in getData.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_invite_hearder, null);
        tvInviteUrl = (TextView) headerView.findViewById(R.id.tv_invite_url);
        tvInviteNone = (TextView) headerView.findViewById(R.id.tv_invite_none);
        tvInviteCopy = (TextView) headerView.findViewById(R.id.tv_invite_copy);
        tvPyq = (TextView) headerView.findViewById(R.id.tv_pyq);
        tvQq = (TextView) headerView.findViewById(R.id.tv_qq);
        tvWeibo = (TextView) headerView.findViewById(R.id.tv_sina);
        tvQzone = (TextView) headerView.findViewById(R.id.tv_qzone);
        tvSms = (TextView) headerView.findViewById(R.id.tv_sms);
        tvWx = (TextView) headerView.findViewById(R.id.tv_wx);
        mQRCode = (ImageView) headerView.findViewById(R.id.iv_qrcode);
        tvInviteUrl.setOnClickListener(this);
        tvInviteNone.setOnClickListener(this);
        tvInviteCopy.setOnClickListener(this);
        mQRCode.setOnClickListener(this);
        tvPyq.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvWeibo.setOnClickListener(this);
        tvQzone.setOnClickListener(this);
        tvSms.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        // The QR request therefore starts once for each getData call, after every header view has
        // its listener.
        getQRcode();
    }

    // 友盟分享
    UMImage image;
    /**
     * Reports each share outcome to the user through the activity's show method.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            InviteActivity.this.show("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            InviteActivity.this.show("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            InviteActivity.this.show("分享取消了");
        }
    };

    @Override
    public void onClick(View v) {
        // This one handler serves the back button and every clickable view in the header.
        switch (v.getId()) {
            case R.id.tv_pyq: //朋友圈
                 // Sharing needs both a network and a loaded qrCode, because the target URL is the
                 // invite URL. If either is missing, the same "check network" message appears.
                 if (Tools.checkIsOnLine(context) && qrCode != null){
                new ShareAction(InviteActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withText("缴违章、充油卡、买卖二手车，现在注册就送200元，智慧汽车网等您体验。")
                        .withTitle("缴违章、充油卡、买卖二手车，现在注册就送200元，智慧汽车网等您体验。")
                        .withTargetUrl(qrCode.getsUrl())
                        .withMedia(image)
                        //这里添加要分享的内容与目标平台
                        .share();
                 }else {
                    show("请检查网络");
                }
                break;
            case R.id.tv_wx://微信
                   // WeChat friends get a short title, while the moments share above reuses the
                   // full text as its title.
                   if (Tools.checkIsOnLine(context) && qrCode != null){
                Log.i("FXT", qrCode.getsUrl());
                new ShareAction(InviteActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                        .withText("缴违章、充油卡、买卖二手车，现在注册就送200元，智慧汽车网等您体验。")
                        .withTitle("智慧汽车网，我的车生活")
                        .withTargetUrl(qrCode.getsUrl())
                        .withMedia(image)
                        //这里添加要分享的内容与目标平台
                        .share();}else {
                       show("请检查网络");
                   }
                break;
            case R.id.tv_sina://新浪微博
                   // The Weibo share sets no title, only the text, image and URL.
                   if (Tools.checkIsOnLine(context) && qrCode != null) {
                       new ShareAction(InviteActivity.this)
                               .setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                               .withText("缴违章、充油卡、买卖二手车，现在注册就送200元，智慧汽车网等您体验。")
                               .withMedia(image)
                               .withTargetUrl(qrCode.getsUrl())
                               .share();
                   }else {
                       show("请检查网络");
                   }
                break;
            case R.id.tv_qq://QQ好友
                   if (Tools.checkIsOnLine(context) && qrCode != null) {
                       new ShareAction(InviteActivity.this)
                               .setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                               .withText("缴违章、充油卡、买卖二手车，现在注册就送200元，智慧汽车网等您体验。")
                               .withTargetUrl(qrCode.getsUrl())
                               .withMedia(image)
                               //这里添加要分享的内容与目标平台
                               .share();
                   }else {
                       show("请检查网络");
                   }
                break;
            case R.id.img_header_back:
                finish();
                break;
            case R.id.iv_qrcode:
                // The AlertDialog is shown before its window content is replaced. Setting the
                // content earlier would be overwritten by the dialog's own layout when it is first
                // shown.
                dlg = new AlertDialog.Builder(this).create();
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(R.layout.dialog_qr_code);
                ImageView iv_qr_code = (ImageView) window.findViewById(R.id.iv_qr_code);
                ViewGroup.LayoutParams params = iv_qr_code.getLayoutParams();
                // These must be real pixel sizes. MATCH_PARENT or WRAP_CONTENT are negative, and
                // then encoding throws IllegalArgumentException and the view gets a null bitmap.
                // An empty strQrcode (no URL loaded yet) has the same result.
                mQRWidth = params.width;
                mQRHeight = params.height;
                iv_qr_code.setImageBitmap(createQRImage(strQrcode));
                break;
            case R.id.tv_qzone://QQ空间
                   if (Tools.checkIsOnLine(context) && qrCode != null){
                       new ShareAction(InviteActivity.this)
                               .setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                               .withText("缴违章、充油卡、买卖二手车，现在注册就送200元，智慧汽车网等您体验。")
                               .withTargetUrl(qrCode.getsUrl())
                               .withMedia(image)
                               .share();
                   }else {
                       show("请检查网络");
                   }
                break;
            case R.id.tv_sms:
                // SMS sharing does not check for a network, only that the invite URL has loaded.
                if (qrCode == null) {
                    show("请检查网络");
                    break;
                }
                // The URL is appended directly after the message text, with no separator.
                String smsBody = "缴违章、充油卡、买卖二手车，现在注册就送200元，智慧汽车网等您体验。" + qrCode.getsUrl();
                // An "smsto:" address with no number opens the messaging app so the user picks the
                // recipient, and the text arrives through the sms_body extra.
                Uri smsToUri = Uri.parse("smsto:");
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                sendIntent.putExtra("sms_body", smsBody);
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivityForResult(sendIntent, 1002);
                break;
            case R.id.tv_invite_copy:
                // 复制内容
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the URL label shows at that moment, which is the invite URL only
                // after the QR response has set it.
                cm.setText(tvInviteUrl.getText());
                ToastUtil.show(context, "复制成功，可以发给朋友们了。");
                break;
        }
    }

    /**
     * 获取二维码
     **/
    public void getQRcode() {
        // When offline, no request is made and qrCode stays null, so share actions report a
        // network problem.
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> params = new HashMap<>();
            params.put("sMobile", SPUtil.getPhone(context));
            Call<Result<QRCode>> call = Http.getService().getQRCode(Http.getParams(params));
            call.enqueue(new Callback<Result<QRCode>>() {
                @Override
                public void onResponse(Response<Result<QRCode>> response, Retrofit retrofit) {
                    // The isDestroy check keeps a late response from touching views after the
                    // activity has been torn down.
                    if (!isDestroy && response != null) {
                        Result<QRCode> result = response.body();
                        if (result != null) {
                            Log.i("HY", "二维码：" + result.toString());
                            // qrCode is assigned for any non-null body, whatever the result code,
                            // so share actions can read it even when the code is not 1.
                            qrCode = result.Item;
                            switch (result.ResultCode) {
                                case 1:
                                    if (qrCode != null && !TextUtils.isEmpty(qrCode.getsUrl())) {
                                        strQrcode = qrCode.getsUrl();
                                        tvInviteUrl.setText(qrCode.getsUrl());
                                    }
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        }
    }
    @Override
    protected void showContent() {

    }

    /**
     * @param codeValue void
     * @Title: createQRImage
     * @Description: 根据传人的Url生成二维码图片
     */
    public Bitmap createQRImage(String codeValue) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // 把输入的文本转为二维码
            BitMatrix martix = writer.encode(codeValue, BarcodeFormat.QR_CODE, mQRWidth, mQRHeight, hints);

            // The buffer is row-major: with width 200, module (x=3, y=2) lands at index 200*2+3 =
            // 403.
            int[] pixels = new int[mQRWidth * mQRHeight];

            for (int y = 0; y < mQRHeight; y++) {
                for (int x = 0; x < mQRWidth; x++) {
                    // Dark modules become orange (234, 97, 17); all other pixels become opaque
                    // white.
                    if (martix.get(x, y)) {
                        pixels[mQRWidth * y + x] = Color.rgb(234, 97, 17);
                    } else {
                        pixels[mQRWidth * y + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(mQRWidth, mQRHeight, Bitmap.Config.ARGB_8888);
            // A stride equal to the width makes each buffer row map onto exactly one bitmap row.
            bitmap.setPixels(pixels, 0, mQRWidth, 0, 0, mQRWidth, mQRHeight);

            ImageUtils.compSmall(this, bitmap,20, 80, 0);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only after an encoding error, so the caller gets null.
        return bitmap;
    }
      /**
       *邀请记录列表
       **/

    private void getInviteList(final boolean isLoadMore) {
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sUserNo", SPUtil.getUseNo(context));
            map.put("iPageIndex", mPageIndex);
            Call<Result<List<InviteQuery>>> callHistory = Http.getService().getInviteQuery(Http.getParams(map));
            callHistory.enqueue(new Callback<Result<List<InviteQuery>>>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(Response<Result<List<InviteQuery>>> response, Retrofit retrofit) {
                    // Even a response that arrives with no body still stops the refresh animation
                    // and updates the "last refreshed" time, for example "3月7日 14:05".
                    if (!isDestroy) {
                        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm");
                        lvInviteLog.setRefreshTime(format.format(Calendar.getInstance().getTime()));
                        lvInviteLog.stopRefreshAndLoad();
                        if (response != null) {
                            Result<List<InviteQuery>> result = response.body();
                            if (result != null) {
                                Log.i("请求信息", "result.toString()：" + result.toString());
                                // The list is cleared on a non-load-more response before the
                                // result code is checked, so a refresh that returns a code other
                                // than 1 leaves the list empty.
                                if (!isLoadMore) {
                                    mInvite.clear();
                                }
                                switch (result.ResultCode) {
                                    case 1:
                                        tvInviteNone.setVisibility(View.GONE);
                                        lvInviteLog.setVisibility(View.VISIBLE);
                                        mInvite.addAll(result.Item);
                                        break;
                                }
                                // This picks the pull-to-load state. With PageCount 3, mPageIndex
                                // 1 and rows present, load-more is enabled. At mPageIndex 3 of 3,
                                // PageCount > 1 takes the stopAndCannotLoadMore() branch. With
                                // PageCount 0 or 1, it calls stopAndCannotLoadMore(false).
                                if (mPageIndex != result.PageCount && result.PageCount != 0 && mInvite.size() != 0) {
                                    lvInviteLog.setPullLoadEnable(true);
                                } else if (result.PageCount > 1) {
                                    lvInviteLog.stopAndCannotLoadMore();
                                } else {
                                    lvInviteLog.stopAndCannotLoadMore(false);
                                }
                                mInviteAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Only a load-more advanced the page, so only a load-more steps it back. This
                    // happens before the isDestroy check, which keeps the index consistent either
                    // way.
                    if (isLoadMore) {
                        mPageIndex--;
                    }
                    if (!isDestroy) {
                        Log.i("浏览记录列表错误", String.valueOf(throwable.getMessage()));
                        show("访问服务器失败");
                    }
                }
            });
        } else {
            // With no network, the list animation still stops and a load-more gives its page back.
            if (isLoadMore) {
                mPageIndex--;
            }
            if (!isDestroy) {
                lvInviteLog.stopRefreshAndLoad();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and replaces the list instead of appending.
        mPageIndex = 1;
        getInviteList(false);
        lvInviteLog.stopRefreshAndLoad();
    }

    @Override
    public void onLoadMore() {
        // hasDeleted is a static flag on BrowseAdapter. When it is set, the list restarts from
        // page 1 and the flag is cleared, so the next load-more pages normally again.
        if (BrowseAdapter.hasDeleted) {
            // 有删除时从第一页重新加载
            mInvite.clear();
            mInviteAdapter.notifyDataSetChanged();
            BrowseAdapter.hasDeleted = false;
            mPageIndex = 1;
            getInviteList(false);
        } else {
            // The page is raised before the request, and getInviteList lowers it again if the
            // request cannot be made or fails.
            mPageIndex = mPageIndex + 1;
            getInviteList(true);
        }
    }
}
