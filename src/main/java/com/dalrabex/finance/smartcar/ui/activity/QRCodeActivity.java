/*
 * Asks the server for a URL tied to the stored phone number, draws that URL as a brown-on-white QR
 * code bitmap, and shows the user's avatar beside it. The user can then share the code image and
 * URL to WeChat or WeChat Moments. getData must run before the bitmap is drawn, because it records
 * the pixel size that createQRImage uses. The response callback fills qrCode, and createQRImage
 * fills image. onClick reads both and does nothing until both are set.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.QRCode;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 二维码
 */
public class QRCodeActivity extends BaseActivity {

    @Bind(R.id.img_qrCode)
    ImageView mQRCode;
    @Bind(R.id.tv_header_title)
    TextView mTitle;
    @Bind(R.id.tv_sina)
    TextView tvSina;
    @Bind(R.id.img_userIcon)
    ImageView mUserIcon;

    @Bind(R.id.reLayout_userIcon)
    RelativeLayout mIconLayout;

    @Bind(R.id.tv_pyq)
    TextView tvPyq;
    @Bind(R.id.tv_wx)
    TextView tvWx;

    /**
     * Pixel size taken from img_qrCode's layout params in getData. It serves as both the encode
     * size and the bitmap size; 300 by 300, for example, gives a 90000-entry pixel array.
     */
    private int mQRWidth;
    private int mQRHeight;
    /**
     * Holds the response Item even when ResultCode is not 1. It stays null until a response with a
     * body arrives.
     */
    QRCode qrCode;
    /**
     * The share image. It stays null until createQRImage has drawn the code, and the share buttons
     * wait for it.
     */
    UMImage image;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_qr_code);
    }

    @Override
    protected void getData() {
        mTitle.setText("二维码");

        // Layout params hold the declared size, which is readable before layout runs. It is only a
        // real pixel count when the layout declares fixed dimensions; MATCH_PARENT and
        // WRAP_CONTENT are negative constants.
        ViewGroup.LayoutParams params = mQRCode.getLayoutParams();
        mQRWidth = params.width;
        mQRHeight = params.height;

    }

    @Override

    protected void showContent() {

        Map<String, Object> params = new HashMap<>();
        // The phone number saved by SPUtil identifies the user to the server as sMobile.
        params.put("sMobile", SPUtil.getPhone(context));

        Call<Result<QRCode>> call = Http.getService().getQRCode(Http.getParams(params));
        call.enqueue(new retrofit.Callback<Result<QRCode>>() {
            @Override
            public void onResponse(Response<Result<QRCode>> response, Retrofit retrofit) {
                // Retrofit can deliver the callback after the activity is destroyed; returning
                // early avoids touching its views then.
                if (isDestroy) return;
                if (response == null) return;
                Result<QRCode> result = response.body();
                if (result == null) return;

                Log.i("HY", "二维码：" + result.toString());
                qrCode = result.Item;

                // Only ResultCode 1 with a non-empty sUrl draws a code. Any other code, or an
                // empty URL, leaves the image blank and the share buttons inert.
                switch (result.ResultCode) {
                    case 1://成功
                        if (qrCode != null && !TextUtils.isEmpty(qrCode.getsUrl())) {
                            createQRImage(qrCode.getsUrl());
                        }
                        break;
                    default:
                        break;
                }
            }

            // Network failures are ignored, so the screen stays without a code and sharing stays
            // disabled.
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }


    public void createQRImage(String url) {
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint makes non-ASCII characters in the URL encode as UTF-8 bytes.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, mQRWidth, mQRHeight, hst);
            //二维矩阵转为一维像素数组
            int width = mQRWidth;
            int height = mQRHeight;
            // The loop reads the matrix over exactly mQRWidth by mQRHeight cells. QRCodeWriter
            // pads its output to the requested size when that size is at least the code's natural
            // size.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // The array is row-major: with width 300, cell x=5, y=2 goes to index
                        // 2*300+5 = 605. Set modules become this brown; clear ones become opaque
                        // white.
                        pixels[y * width + x] = Color.rgb(170, 114, 32);
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap qrcode = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals width because the array is packed row after row with no padding.
            qrcode.setPixels(pixels, 0, width, 0, 0, width, height);

            mQRCode.setImageBitmap(qrcode);
            // The same bitmap is wrapped for the share SDK; assigning it is what enables the
            // WeChat share buttons.
            image = new UMImage(this, qrcode);

            // The avatar area is styled only after a code is drawn. Picasso loads a stored avatar
            // URL asynchronously; otherwise the launcher icon is shown.
            mIconLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            if (!TextUtils.isEmpty(SPUtil.getAvatar(context))) {
                Picasso.with(context).load(SPUtil.getAvatar(context)).into(mUserIcon);
            } else {
                mUserIcon.setImageResource(R.drawable.ic_launcher);
            }

        } catch (WriterException e) {
            // Only WriterException is caught here.
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_wx, R.id.tv_pyq, R.id.tv_sina, R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.tv_wx:
                // This returns quietly until both the response and the bitmap exist, so a tap
                // during loading does nothing.
                if (qrCode == null || image == null) break;
                Log.i("QRShare", qrCode.getsUrl());
                new ShareAction(QRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withText("买车，卖车，用车就上智慧汽车网")
                        .withTitle("智慧汽车网，我的车生活")
                        .withTargetUrl(qrCode.getsUrl())
                        .withMedia(image)
                        .share();
                break;
            case R.id.tv_pyq:
                if (qrCode == null || image == null) break;
                new ShareAction(QRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withText("买车，卖车，用车就上智慧汽车网")
                        .withTitle("智慧汽车网，我的车生活")
                        .withTargetUrl(qrCode.getsUrl())
                        .withMedia(image)
                        .share();
                break;
            case R.id.tv_sina:
                // Weibo has no share path from this button; it only shows a notice.
                show("微博分享审核中");
                break;
        }
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Each case shares the same URL and image. Weibo drops the title and joins both
            // phrases into its text.
            switch (share_media) {
                case WEIXIN:
                    new ShareAction(QRCodeActivity.this).setPlatform(share_media)
                            .setCallback(umShareListener)
                            .withText("买车，卖车，用车就上智慧汽车网")
                            .withTitle("智慧汽车网，我的车生活")
                            .withTargetUrl(qrCode.getsUrl())
                            .withMedia(image)
                            .share();
                    break;
                case WEIXIN_CIRCLE:
                    new ShareAction(QRCodeActivity.this).setPlatform(share_media)
                            .setCallback(umShareListener)
                            .withText("买车，卖车，用车就上智慧汽车网")
                            .withTitle("智慧汽车网，我的车生活")
                            .withTargetUrl(qrCode.getsUrl())
                            .withMedia(image)
                            .share();
                    break;
                case SINA:
                    new ShareAction(QRCodeActivity.this).setPlatform(share_media)
                            .setCallback(umShareListener)
                            .withText("智慧汽车网，我的车生活。买车，卖车，用车就上智慧汽车网")
                            .withTargetUrl(qrCode.getsUrl())
                            .withMedia(image)
                            .share();
                    break;
            }
        }
    };
    /**
     * Shared by every ShareAction in this class; it maps success, error and cancel to a short
     * message via show.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            show("分享成功啦");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            show("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            show("分享取消了");
        }
    };
}
