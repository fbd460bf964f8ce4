/*
 * Runs the home screen: it sizes three rows of tiles to the screen, then fetches banners, tile
 * modules and version info from the server through a chain of asynchronous Retrofit calls. getData
 * checks connectivity, shows a loading dialog and starts getBanner. A non-null banner body starts
 * getMudole, and a non-null module body starts getUpdate, which closes the dialog and may offer an
 * update download. Modules are stored as tags on the tile ImageViews so onClick can later open the
 * matching page, and banners feed the CarouselView. A broadcast receiver, registered in findViews
 * and unregistered in onDestroy, copies DownloadAPKService's progress into its static status and
 * starts installation once the download finishes.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.cofig.Constant;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.model.VersionInfo;
import com.dalrabex.finance.smartcar.service.DownloadAPKService;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.view.CarouselView;

import java.io.File;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 用途: 主页
 * 文件名：MainActivity
 */
public class MainActivity extends BaseActivity {

    /**
     * Log tag used by the three request failure callbacks.
     */
    private static final String TAG = "智慧汽车首页";
    /**
     * Filled in getBanner with one ImageView per qualifying banner, then started there with a
     * click listener.
     */
    @Bind(R.id.carouse_main)
    CarouselView mCarouselView;//轮播图

    /**
     * Tile ImageViews. getMudole loads an icon into each one and stores its Module as the view
     * tag, choosing the tile by the module's iShowType: 1 for mUsedCar, 2 to 11 for mImg2 to
     * mImg11, and 12 for mMine.
     */
    @Bind(R.id.img_home_usedCar)
    ImageView mUsedCar;//二手车
    @Bind(R.id.img_home_right1)
    ImageView mImg2;
    @Bind(R.id.img_home_right2)
    ImageView mImg3;
    @Bind(R.id.img_home_left1)
    ImageView mImg4;
    @Bind(R.id.img_home_left2)
    ImageView mImg5;
    @Bind(R.id.img_home_mid1)
    ImageView mImg6;
    @Bind(R.id.img_home_right3)
    ImageView mImg7;
    @Bind(R.id.img_home_left3)
    ImageView mImg8;
    @Bind(R.id.img_home_mid2)
    ImageView mImg9;
    @Bind(R.id.img_home_mid3)
    ImageView mImg10;
    @Bind(R.id.img_home_right4)
    ImageView mImg11;
    @Bind(R.id.img_user)
    ImageView mMine;//我的车

    /**
     * Failure panel shown in place of mContentLayout. noWifiView and noServiceView fill its text
     * and image differently, and successView hides it again.
     */
    @Bind(R.id.fail)
    View mFailView;//访问服务器失败
    @Bind(R.id.txt_fail_content)
    TextView mFailText;// 失败显示内容
    @Bind(R.id.img_fail)
    ImageView mFailImg;//展示图

    @Bind(R.id.reLayout_content)
    RelativeLayout mContentLayout;

    /**
     * Row containers whose size findViews sets from the screen width.
     */
    @Bind(R.id.ll_one)
    LinearLayout one;
    @Bind(R.id.ll_two)
    LinearLayout two;
    @Bind(R.id.ll_three)
    LinearLayout three;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void findViews() {


        // Listens for the downloadAPK broadcast for the activity's lifetime, paired with the
        // unregister in onDestroy.
        IntentFilter filter = new IntentFilter("downloadAPK");//过滤器
        registerReceiver(mReceiver, filter);

        // This text is replaced whenever noWifiView or noServiceView shows the panel.
        mFailText.setText("请检查您的网络");
        // One third of the screen width after subtracting 12 dp. For a 1080 px screen where
        // dp2px(12) gives 36, (1080 - 36) / 3 = 348.
        float width = (ScreenUtils.getScreenWidth(context) * 1.0f - ConversionUtil.dp2px(context, 12) * 1.0f) / 3f;
        // Row height is twice that third, scaled by 410/679. Continuing the example, 2 * 348 / 679
        // * 410 ≈ 420.3, truncated to 420.
        int height = (int) (2 * width / 679 * 410);
        // width is reused for the full screen minus 6 dp, so each row spans almost the whole width
        // while its height still comes from the third. With dp2px(6) giving 18, that is 1062.
        width = ScreenUtils.getScreenWidth(context) - ConversionUtil.dp2px(context, 6);
        // The cast assumes the rows sit in a LinearLayout, otherwise a ClassCastException is
        // thrown. The params object is changed in place, so requestLayout is needed for the new
        // size to take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) one.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = height;
        one.requestLayout();

        layoutParams = (LinearLayout.LayoutParams) two.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = height;
        two.requestLayout();

        layoutParams = (LinearLayout.LayoutParams) three.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = height;
        three.requestLayout();


        // Only the height of mMine changes, at 128 px per 1080 px of screen width: 128 on a 1080
        // px screen, and 720 / 1080 * 128 ≈ 85.3, truncated to 85, on a 720 px one. The cast
        // requires a RelativeLayout parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMine.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenWidth(context) * 1f / 1080.0f * 128f);
        mMine.requestLayout();
    }

    @Override
    public void getData() {
        // The refresh button also runs this. When offline, no request starts and the no-network
        // panel appears. When online, the loading dialog stays up until getUpdate's response or
        // one of the failure paths closes it.
        if (NetUtil.isConnnected(context)) {
            ShowLoadingDialogUtil.showLoadingDialog(context, "加载首页...", true);
            getBanner();
        } else {
            noWifiView();
        }
    }

    /**
     * Left empty. Content visibility is switched by successView and the two failure views instead.
     */
    @Override
    public void showContent() {

    }

    private void noWifiView() {//显示无网络信息
        mFailView.setVisibility(View.VISIBLE);
        mContentLayout.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
    }

    /**
     * Leaves the failure text and image as they are; the next failure view overwrites both.
     */
    private void successView() {//请求到服务器时隐藏无网络信息
        mContentLayout.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
    }

    private void noServiceView() {//显示服务器问题
        mFailView.setVisibility(View.VISIBLE);
        mContentLayout.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.icon_fail);
    }

    @OnClick({R.id.btn_refresh, R.id.img_user, R.id.img_home_usedCar, R.id.img_home_left1, R.id.img_home_left2,
            R.id.img_home_left3, R.id.img_home_right1, R.id.img_home_right2, R.id.img_home_right3, R.id.img_home_right4,
            R.id.img_home_mid1, R.id.img_home_mid2, R.id.img_home_mid3
    })
    public void onClick(View view) {
        // One Intent is shared by every branch. Only branches that set a class start it, so the
        // other ids fall through with no effect.
        Intent intent = new Intent();
        switch (view.getId()) {
            // mUsedCar and mMine also receive Module tags from getMudole, but their branches
            // ignore the tag and pass a fixed Constant action to UsedCarActivity instead.
            case R.id.img_home_usedCar:
                intent.setClass(context, UsedCarActivity.class);
                intent.putExtra("action", Constant.USED_CAR);
                startActivity(intent);
                break;
            case R.id.img_home_right1:
            case R.id.img_home_right2:
            case R.id.img_home_left1:
            case R.id.img_home_left2:
            case R.id.img_home_mid1:
            case R.id.img_home_right3:
            case R.id.img_home_left3:
            case R.id.img_home_mid2:
            case R.id.img_home_mid3:
            case R.id.img_home_right4:
                // A tile's tag is set only once getMudole has matched a module to it. Before that,
                // or for a tile no module targets, getTag returns null and the click does nothing.
                // Any exception from the cast or from starting the activity is logged and
                // swallowed.
                try {
                    Module module = (Module) view.getTag();
                    if (module != null) {
                        intent.setClass(context, ModuleWebActivity.class);
                        intent.putExtra("action", module);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.i("ZS", "跳转ModuleWebActivity未知异常");
                }
                break;
            case R.id.img_user:
                intent.setClass(context, UsedCarActivity.class);
                intent.putExtra("action", Constant.MINE);
                startActivity(intent);
                break;
            case R.id.btn_refresh:
                // Reruns the whole request chain, starting from the connectivity check.
                getData();
                break;
        }
    }

    private void getBanner() {
        // The request is sent asynchronously, and its callbacks check isDestroy before touching
        // views, since the activity may be gone by the time they run.
        Call<Result<List<Banner>>> bannerCall = Http.getService().getBanners(Http.getParams(null));
        bannerCall.enqueue(new Callback<Result<List<Banner>>>() {
            @Override
            public void onResponse(Response<Result<List<Banner>>> response, Retrofit retrofit) {
                if (!isDestroy) {
                    if (response != null) {
                        Result<List<Banner>> result = response.body();
                        // A response without a body counts as a server failure: the dialog closes,
                        // the failure panel shows, and the module and update requests never start.
                        if (result == null) {
                            ShowLoadingDialogUtil.closeLoadingDialog();
                            noServiceView();
                        }
                        if (result != null) {
                            // The module request starts for any non-null body before ResultCode is
                            // checked, so tiles load even when the banner code is not 1.
                            getMudole();
                            switch (result.ResultCode) {
                                case 1://请求成功
                                    Log.i("张三", "首页banner：" + result.toString());
                                    List<Banner> lsit = result.Item;
                                    for (Banner banner : lsit) {
                                        // Only banners with iType 1 and a non-empty image URL
                                        // become carousel pages; the others are skipped.
                                        if (banner.getiType() == 1 && !TextUtils.isEmpty(banner.getsImage())) {//活动banner
                                            ImageView bannerView = new ImageView(context);
                                            bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            int width = ScreenUtils.getScreenWidth(context);
                                            // Banner height is 8/23 of the screen width. On a 1080
                                            // px screen, 1080 / 23 * 8 ≈ 375.7, truncated to 375;
                                            // Picasso resizes to exactly that size and CENTER_CROP
                                            // fills the view.
                                            int height = (int) (width / 23f * 8);
                                            Picasso.with(context).load(banner.getsImage()).resize(width, height).into(bannerView);
                                            mCarouselView.addImage(bannerView, banner);
                                        }
                                    }
                                    mCarouselView.start(new CarouselView.IItemClickListener() {
                                        @Override
                                        public void onClick(View v, Banner banner, int position) {
                                            if (banner != null) {
                                                Log.i("bannerUrl", String.valueOf(banner.getsUrl()));
                                                if ("http://ProductRelease".equals(banner.getsUrl())) {//表示发布车源界面
                                                    Intent intent = new Intent(context, UsedCarActivity.class);
                                                    intent.putExtra("action", Constant.SELL_CAR);
                                                    startActivity(intent);
                                                } else {
                                                    if (!TextUtils.isEmpty(banner.getsUrl())) {
                                                        try {
                                                            Intent intent = new Intent(context, BannerWebActivity.class);
                                                            intent.putExtra("action", banner);
                                                            startActivity(intent);
                                                        } catch (Exception e) {
                                                            Log.i("ZS", "跳转BannerWebActivity未知异常");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On a transport failure, the dialog is closed and the message shown even if the
                // activity is gone, but the failure panel is switched only while it is alive.
                Log.i(TAG, "请求首页banner失败");
                ShowLoadingDialogUtil.closeLoadingDialog();
                show("访问服务器失败");
                if (!isDestroy)
                    noServiceView();
            }
        });
    }

    private void getMudole() {
        // Same request pattern as getBanner, except that the body's ResultCode is not checked
        // here.
        Call<Result<List<Module>>> moduleCall = Http.getService().getModules(Http.getParams(null));
        moduleCall.enqueue(new Callback<Result<List<Module>>>() {
            @Override
            public void onResponse(Response<Result<List<Module>>> response, Retrofit retrofit) {
                if (!isDestroy) {
                    if (response != null) {
                        Result<List<Module>> result = response.body();
                        if (result == null) {
                            ShowLoadingDialogUtil.closeLoadingDialog();
                            noServiceView();
                        }
                        if (result != null) {
                            // The version check starts as soon as a body arrives, before the list
                            // is inspected, so it runs even if Item turns out null.
                            getUpdate();
                            Log.i("张三", "首页模块：" + result.toString());
                            List<Module> list = result.Item;
                            // A null list shows the server-failure panel, and a non-empty one
                            // reveals the content. An empty list leaves visibility as it was.
                            if (list == null) {
                                noServiceView();
                                return;
                            }
                            if (result.Item.size() > 0) {
                                successView();
                            }
                            // Each module's iShowType picks its tile, and values outside 1 to 12
                            // are ignored. When two modules share a type, the later one's icon and
                            // tag replace the earlier one's.
                            for (Module module : list) {
                                switch (module.getiShowType()) {
                                    case 1:
                                        loadImage(mUsedCar, module.getsIcon());
                                        mUsedCar.setTag(module);//mUsedCar是一个ImageView，可以给任意一个空间setTag，这样该控件就能 getTag 到。
                                        break;
                                    case 2:
                                        loadImage(mImg2, module.getsIcon());
                                        mImg2.setTag(module);
                                        break;
                                    case 3:
                                        loadImage(mImg3, module.getsIcon());
                                        mImg3.setTag(module);
                                        break;
                                    case 4:
                                        loadImage(mImg4, module.getsIcon());
                                        mImg4.setTag(module);
                                        break;
                                    case 5:
                                        loadImage(mImg5, module.getsIcon());
                                        mImg5.setTag(module);
                                        break;
                                    case 6:
                                        loadImage(mImg6, module.getsIcon());
                                        mImg6.setTag(module);
                                        break;
                                    case 7:
                                        loadImage(mImg7, module.getsIcon());
                                        mImg7.setTag(module);
                                        break;
                                    case 8:
                                        loadImage(mImg8, module.getsIcon());
                                        mImg8.setTag(module);
                                        break;
                                    case 9:
                                        loadImage(mImg9, module.getsIcon());
                                        mImg9.setTag(module);
                                        break;
                                    case 10:
                                        loadImage(mImg10, module.getsIcon());
                                        mImg10.setTag(module);
                                        break;
                                    case 11:
                                        loadImage(mImg11, module.getsIcon());
                                        mImg11.setTag(module);
                                        break;
                                    case 12:
                                        loadImage(mMine, module.getsIcon());
                                        mMine.setTag(module);
                                        break;
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure here also closes the dialog and, while the activity is alive, shows
                // the failure panel; getUpdate is never reached.
                Log.i(TAG, "请求模块失败");
                ShowLoadingDialogUtil.closeLoadingDialog();
                show("访问服务器失败");
                if (!isDestroy)
                    noServiceView();
            }
        });

    }

    private void getUpdate() {
        // Last request in the chain; its response is what normally closes the loading dialog.
        Call<Result<VersionInfo>> versionCall = Http.getService().getAppUpInfo(Http.getParams(null));
        versionCall.enqueue(new Callback<Result<VersionInfo>>() {
            @Override
            public void onResponse(Response<Result<VersionInfo>> response, Retrofit retrofit) {
                if (!isDestroy) {
                    if (response != null) {
                        // The dialog closes on any response while the activity is alive, whether
                        // or not a body came back.
                        ShowLoadingDialogUtil.closeLoadingDialog();
                        Result<VersionInfo> result = response.body();
                        if (result != null) {
                            Log.i("MainActivity", String.valueOf(result.Item));
                            VersionInfo versionInfo = result.Item;
                            switch (result.ResultCode) {
                                case 1://请求成功
                                    // The update dialog appears only with ResultCode 1, a non-null
                                    // VersionInfo and isIsUpnotify true. Its title and text come
                                    // from the server.
                                    if (versionInfo != null && versionInfo.isIsUpnotify()) {
                                        new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                                            @Override
                                            public void singleClick() {

                                            }

                                            @Override
                                            public void rightClick() {
                                                // On Wi-Fi the download service starts right away.
                                                // On mobile data a second dialog asks for
                                                // confirmation first. With neither connection, only
                                                // a message is shown.
                                                if (NetUtil.isWifiConnected(context)) {
                                                    startService(new Intent(context, DownloadAPKService.class));
                                                    dismissDialog();
                                                } else if (NetUtil.isMobileConnected(context)) {
                                                    new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                                                        @Override
                                                        public void singleClick() {

                                                        }

                                                        @Override
                                                        public void rightClick() {
                                                            startService(new Intent(context, DownloadAPKService.class));
                                                            dismissDialog();
                                                        }

                                                        @Override
                                                        public void middleClick() {

                                                        }

                                                        @Override
                                                        public void leftClick() {
                                                            dismissDialog();
                                                        }
                                                    }.creatCustomDialog(context, "提示", "当前为非wifi网络环境，下载会使用您的手机流量，是否继续下载？", new String[]{"取消", "任性下载"}, true, true);
                                                } else {
                                                    show("没有可用的网络");
                                                }
                                            }

                                            @Override
                                            public void middleClick() {

                                            }

                                            @Override
                                            public void leftClick() {
                                                dismissDialog();
                                            }
                                        }.creatCustomDialog(context, versionInfo.getUpTitle(), versionInfo.getUpContext(), new String[]{"取消", "立即下载"}, true, true);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed version check closes the dialog and shows a message but keeps the
                // content visible, since banners and modules have already arrived.
                Log.i(TAG, "获取版本信息失败");
                ShowLoadingDialogUtil.closeLoadingDialog();
                show("访问服务器失败");
            }
        });
    }

    /**
     * Copies the status sent with each downloadAPK broadcast into the static
     * DownloadAPKService.downloadStatus. A missing extra reads as 0, and values other than 0 to 3
     * are ignored.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int downLoadStatus = intent.getIntExtra("downloadStatus", 0);
                switch (downLoadStatus) {
                    case 0:
                        DownloadAPKService.downloadStatus = 0;
                        break;
                    case 1:
                        DownloadAPKService.downloadStatus = 1;
                        break;
                    // Status 2 ends the download: the message is shown and installApk is called.
                    case 2:
                        DownloadAPKService.downloadStatus = 2;
                        show("最新版本下载完成");
                        installApk();
                        break;
                    case 3:
                        Log.i("ZS", "异常");
                        // Status 3 resets the stored status to 0 unless 2 was already recorded, so
                        // a report arriving after a completed download does not undo it.
                        if (DownloadAPKService.downloadStatus != 2)
                            DownloadAPKService.downloadStatus = 0;
                        break;
                }
            }
        }
    };


    /**
     * 安装APK文件
     */
    protected void installApk() {
        // Looks for the fixed file name in AppContext.getAppDir(). If the file is absent, nothing
        // happens and no message is shown.
        File apkfile = new File(AppContext.getAppDir(), "智慧汽车网.apk");
        if (apkfile.exists()) {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK, ACTION_VIEW and the package-archive MIME type hand the file
            // to the system installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register in findViews. Unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the prompt. Starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. A press at t shows the prompt and records t; a
        // second press at t + 1500 finishes the activity and ends the process, while one at t +
        // 2500 only shows the prompt again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
