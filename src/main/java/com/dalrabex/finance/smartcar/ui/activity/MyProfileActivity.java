/*
 * Shows and edits the signed-in user's profile. setContentView registers a receiver for the
 * "refresh" broadcast and requests the user info. A reply with code 1 is cached through SPUtil and
 * copied into the views by bindData. Name and password rows open other screens, while gender and
 * avatar changes call the server from here, and a success sends "refresh", which makes this same
 * screen load again. The avatar path chains the camera or gallery, the system crop screen, a file
 * upload, and a second call that stores the path returned by the upload.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.ProgressRequestBody;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.UserInfo;
import com.dalrabex.finance.smartcar.util.ImageUtils;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 个人资料
 */
@SuppressLint("SimpleDateFormat")
public class MyProfileActivity extends BaseActivity {
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;

    // 全名
    @Bind(R.id.rl_my_full_name)
    RelativeLayout rlayoutFullName;
    // 真名
    @Bind(R.id.rl_my_real_name)
    RelativeLayout rlayoutRealName;
    // 性别
    @Bind(R.id.rl_my_gender)
    RelativeLayout rlayoutMyGender;
    // 登录密码
    @Bind(R.id.rl_my_password)
    RelativeLayout rlayoutMyPassword;
    // 手机号码
    @Bind(R.id.rl_my_phone)
    RelativeLayout rlayoutMyPhone;
    // 头像
    @Bind(R.id.rl_my_profile_photo)
    RelativeLayout rlayoutProfilePhoto;

    @Bind(R.id.tv_full_name_add)
    TextView tvFullName;

    @Bind(R.id.tv_real_name_add)
    TextView tvRealName;

    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @Bind(R.id.tv_gender_set)
    TextView tvGender;

    @Bind(R.id.iv_profile_photo)
    CircleImageView imgProfilePhoto;

    @Bind(R.id.bt_logout)
    Button btnLogout;

    /**
     * Holds whichever dialog onClick created last, the photo one or the gender one. The changeSex
     * callbacks dismiss whatever this field refers to when their reply arrives.
     */
    private AlertDialog dlg;
    // flag to detect the gender choice
    private String userSex = "1"; //1男 0女

    /**
     * Replaced by an empty UserInfo at the start of each load, and by the server's Item on a
     * code-1 reply. Until a load succeeds, the name rows pass whatever the empty object's getters
     * return.
     */
    private UserInfo userInfo;

    /**
     * Request codes for the camera, the gallery pick (which leads on to cropping) and the crop
     * result. The password screen uses 0, which must stay distinct from these three.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    private File fileUploadHeader;
    private Bitmap photo;
    private String sAvatar;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_profile);
        // 注册广播
        IntentFilter filter = new IntentFilter("refresh");
        // Registering here pairs with unregisterReceiver in onDestroy. Unregistering a receiver
        // that was never registered throws, so the two calls must stay in step.
        registerReceiver(mReceiver, filter);
        getUserInfo();
    }

    /**
     * Any "refresh" broadcast reloads the profile from the server. That includes the ones this
     * activity sends itself after a gender or avatar change.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getUserInfo();
        }

    };

    @Override
    public void showContent() {
    }

    /**
     * One handler serves every click forwarded by the binder, telling them apart by view id. An id
     * with no case here does nothing.
     */
    @OnClick({R.id.rl_my_profile_photo, R.id.rl_my_full_name, R.id.rl_my_real_name, R.id.rl_my_gender
            , R.id.rl_my_password, R.id.rl_my_phone, R.id.bt_logout, R.id.img_header_back,
          /*二维码*/
            R.id.reLayout_qrCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_profile_photo:
                // The dialog is shown before its window gets the custom layout. The three option
                // views are then looked up in that window, not in the activity's layout.
                dlg = new AlertDialog.Builder(this).create();
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(R.layout.dialog_profile_photo);
                TextView gallery = (TextView) window.findViewById(R.id.tv_gallery);
                Button close = (Button) window.findViewById(R.id.bt_cancel);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
                gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chooser's result comes back with PHOTOZOOM, and onActivityResult
                        // passes the picked image's URI on to the crop screen.
                        Intent intent_2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent_2.setType(IMAGE_UNSPECIFIED);// 开启Pictures画面Type设定为image
                        startActivityForResult(Intent.createChooser(intent_2, "Select File"), PHOTOZOOM); // 从相册中去获取
                        dlg.cancel();

                    }
                });
                TextView takePhotos = (TextView) window.findViewById(R.id.tv_take);

                takePhotos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full picture to temp.jpg in the external storage
                        // root. The PHOTOHRAPH branch of onActivityResult reads that same path, so
                        // the two names must match.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                        startActivityForResult(intent, PHOTOHRAPH);
                        dlg.cancel();
                    }
                });
                break;
            case R.id.rl_my_full_name:
                Intent intentFullName = new Intent(this, ModifyFullnameActivity.class);
                intentFullName.putExtra("full_name", userInfo.getsNickName());
                startActivity(intentFullName);
                break;
            case R.id.rl_my_real_name:
                Intent intentRealName = new Intent(this, ModifyRealnameActivity.class);
                intentRealName.putExtra("real_name", userInfo.getsRealName());
                startActivity(intentRealName);
                break;
            case R.id.rl_my_gender:
                // Neither gender option closes the dialog itself. changeSex closes it when a reply
                // body or a failure arrives, and it stays open when there is no network.
                dlg = new AlertDialog.Builder(this).create();
                dlg.show();
                Window windowgender = dlg.getWindow();
                windowgender.setContentView(R.layout.dialog_gender);
                //male select
                LinearLayout llayoutman = (LinearLayout) windowgender.findViewById(R.id.ll_man);
                llayoutman.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // 1 means male and 0 female in the iSex value that is sent. The reply read
                        // by bindData uses a separate bSex text.
                        userSex = "1";
                        changeSex();
                    }
                });
                //female select
                LinearLayout llayoutwoman = (LinearLayout) windowgender.findViewById(R.id.ll_woman);
                llayoutwoman.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        userSex = "0";
                        changeSex();
                    }
                });
                break;
            case R.id.rl_my_password:
                // Request code 0 is matched in onActivityResult, where result code 1 sends the
                // user to the login screen.
                startActivityForResult(new Intent(this, ModifyPasswordActivity.class), 0);
                break;
            //二维码
            case R.id.reLayout_qrCode:
                startActivity(new Intent(context, QRCodeActivity.class));
                break;
            case R.id.bt_logout:
                logOut();
                break;
            case R.id.img_header_back:
                finish();
                break;
        }
    }

    // 获取用户信息
    private void getUserInfo() {
        // userInfo is reset before the network check, so even when offline, the name rows
        // afterwards pass values from an empty object.
        userInfo = new UserInfo();
        if (NetUtil.isConnnected(context)) {
            // This loading dialog closes on a non-null response or on a failure, and is also
            // closed by onDestroy if the screen finishes first.
            ShowLoadingDialogUtil.showLoadingDialog(context, "读取中...", true);
            Call<Result<UserInfo>> call = Http.getService().getUserInfo(Http.getParams(null));
            call.enqueue(new Callback<Result<UserInfo>>() {
                public void onResponse(Response<Result<UserInfo>> response, Retrofit retrofit) {
                    // Responses that arrive after the screen is destroyed are ignored so views are
                    // not touched. The loading dialog was closed in onDestroy in that case.
                    if (isDestroy)
                        return;
                    if (response == null) {
                        return;
                    }
                    ShowLoadingDialogUtil.closeLoadingDialog();
                    // 拿到响应的实体类
                    Result<UserInfo> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "获取用户信息" + result.toString());
                        // Item is taken only for code 1, which also caches the fields in SPUtil
                        // and refreshes the views.
                        switch (result.ResultCode) {
                            case 1:
                                // Caching in SPUtil before bindData keeps the stored avatar, names
                                // and phone in step with what the screen shows.
                                userInfo = result.Item;
                                // 获取数据
                                SPUtil.saveAvatar(context, userInfo.getsAvatar());
                                SPUtil.saveNickName(context, userInfo.getsNickName());
                                SPUtil.saveRealName(context, userInfo.getsRealName());
                                SPUtil.savePhone(context, userInfo.getsMobile());
                                bindData();
                                break;
                            default:
                                break;
                        }
                    }
                }

                public void onFailure(Throwable t) {
                    ShowLoadingDialogUtil.closeLoadingDialog();
                }
            });
        } else {
            show("您的网络好像不太给力，请稍后再试");
        }
    }

    /**
     * Only the exact text "false" shows female, while "true" or any other value shows male. The
     * avatar loads only when its path is non-null, so a missing path keeps the image already
     * shown.
     */
    protected void bindData() {
        tvFullName.setText(userInfo.getsNickName());
        tvRealName.setText(userInfo.getsRealName());
        if (userInfo.getbSex().equals("false")) {
            tvGender.setText("女");
        } else {
            tvGender.setText("男");
        }
        tvPhoneNum.setText(userInfo.getsMobile());
        if (userInfo.getsAvatar() != null) {
            loadImage(imgProfilePhoto, userInfo.getsAvatar());
        }
    }

    /**
     * The "refresh" broadcast lets other screens registered for it reload after sign-out, before
     * this screen closes.
     */
    private void logOut() {
        AppContext.logOut();
        show("退出登录成功");
        sendBroadcast(new Intent("refresh"));
        finish();
    }

    /**
     * Sends the userSex value that the gender dialog set just before this call. When offline, only
     * a message shows.
     */
    private void changeSex() {
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> condition = new HashMap<String, Object>();
            condition.put("iSex", userSex);
            Log.i("FXT", "修改性别" + condition.toString());
            Call<Result<String>> call = Http.getService().changeSex(Http.getParams(condition));
            call.enqueue(new Callback<Result<String>>() {
                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                    if (isDestroy)
                        return;
                    if (response == null) {
                        return;
                    }
                    // 拿到响应的实体类
                    Result<String> result = response.body();
                    if (result != null) {
                        // In onResponse, the gender dialog is closed only once a response body
                        // arrives. With no body, it stays open.
                        dlg.dismiss();
                        Log.i("FXT", "修改性别" + result.toString());
                        switch (result.ResultCode) {
                            case 1:
                                ToastUtil.show(MyProfileActivity.this, "修改性别成功");
                                // This broadcast also reaches this activity's own receiver, which
                                // reloads the info so that tvGender shows the new value.
                                sendBroadcast(new Intent("refresh"));
                                break;
                            case 2:
                                ToastUtil.show(MyProfileActivity.this, "请求成功无数据");
                                break;
                            case 3:
                                ToastUtil.show(MyProfileActivity.this, "请求失败");
                                break;
                            case 4:
                                ToastUtil.show(MyProfileActivity.this, "身份验证失败");
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Unlike onResponse, a failure always closes the gender dialog and shows a toast,
                // unless the screen is already destroyed.
                public void onFailure(Throwable t) {
                    if (isDestroy)
                        return;
                    dlg.dismiss();
                    ToastUtil.show(MyProfileActivity.this, "请求失败");
                }
            });
        } else {
            show("您的网络好像不太给力，请稍后再试");
        }
    }

    /**
     * Handles the camera, gallery, crop and password results in that order. The camera branch
     * comes before the null check because, with EXTRA_OUTPUT set, the camera may return no Intent,
     * since the picture is already in temp.jpg. The gallery and crop branches need data from the
     * intent. The password branch is reached only when an Intent comes back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 点击系统相机按钮跳转到相机系统界面进行拍照
        if (requestCode == PHOTOHRAPH && resultCode == RESULT_OK) {
            // 设置文件保存路径这里放在跟目录下
            File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            startPhotoZoom(Uri.fromFile(picture));
        }

        if (intent == null) {
            return;
        }
        // 点击系统的相册按钮跳转相册系统界面进行图片的选取
        if (requestCode == PHOTOZOOM) {
            startPhotoZoom(intent.getData());
        }
        if (requestCode == PHOTORESOULT) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // With return-data set, the crop screen puts the cropped bitmap under the "data"
                // extra. startPhotoZoom asked for a 300 by 300 size.
                photo = extras.getParcelable("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                //再转换成file文件，绑定
                String str = photo.getWidth() + "," + photo.getHeight();
                Log.i("FXT", str);
                // The name is the current time in milliseconds plus ".png". The same name ends the
                // server path, so the local and remote names match.
                String filename = System.currentTimeMillis() + ".png";
                fileUploadHeader = ImageUtils.saveBitmap2file(photo, filename, 100);
                Log.i("上传头像文件路径", fileUploadHeader.getAbsolutePath());

                // Builds a date folder separated by backslashes. The pattern puts a backslash
                // after the year, month and day. Splitting on a single backslash gives three
                // parts, because split drops the trailing empty one. A leading zero is then cut
                // from the month and the day, and each part is joined back with a trailing
                // backslash. For example, month 05 and day 17 give the year followed by \5\17\.
                String dataTime = new SimpleDateFormat("yyyy\\MM\\dd\\").format(new Date());
                StringBuilder sb = new StringBuilder();
                String[] strs = dataTime.split("\\\\");
                if (strs[1].startsWith("0")) {
                    strs[1] = strs[1].substring(1, 2);
                }
                if (strs[2].startsWith("0")) {
                    strs[2] = strs[2].substring(1, 2);
                }
                for (int i = 0; i < strs.length; i++) {
                    sb.append(strs[i] + "\\");
                }
                dataTime = sb.toString();
                // 上传的文件路径
                final String sfilePath = "ErShouCar\\" + "HeadImage\\" + dataTime + SPUtil.getDeviceId(context) + filename;
                Log.i("上传的sfilePath", sfilePath);

                ProgressRequestBody requestFile = new ProgressRequestBody(fileUploadHeader.getAbsolutePath(), new ProgressRequestBody.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

                // Only a code-1 reply with a non-null Item moves on to uploadAvatar, which saves
                // that returned path as the avatar. Any other reply ends with no message.
                Call<Result<String>> upload = Http.getService().uploadPictures(sfilePath, requestFile);
                upload.enqueue(new Callback<Result<String>>() {
                    @Override
                    public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                        if (isDestroy) {
                            return;
                        }
                        Result<String> result = response.body();
                        if (result != null) {
                            if (result.ResultCode == 1) {
                                Log.i("上传照片返回", result.toString());
                                if (result.Item != null) {
                                    sAvatar = result.Item;
                                    uploadAvatar();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        show("上传失败");
                    }
                });
            }
        }
        // Result code 1 here is the password screen's own code, equal to RESULT_FIRST_USER, not
        // RESULT_OK (-1). It sends the user to login and closes this screen.
        if (requestCode == 0 && resultCode == 1) {
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
    }

    // 更新头像
    private void uploadAvatar() {
        // Sends the sAvatar value set by the upload reply, so this must run only after that reply
        // arrives.
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("sAvatar", sAvatar);
        Log.i("FXT", "修改头像" + condition.toString());
        Call<Result<String>> call = Http.getService().changeAvatar(Http.getParams(condition));
        call.enqueue(new Callback<Result<String>>() {
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (isDestroy)
                    return;
                if (response == null) {
                    return;
                }
                // 拿到响应的实体类
                Result<String> result = response.body();
                if (result != null) {
                    Log.i("FXT", "修改头像" + result.toString());
                    switch (result.ResultCode) {
                        case 1:
                            ToastUtil.show(MyProfileActivity.this, "修改头像成功");
                            Log.i("头像返回", result.toString());
                            // This broadcast also reaches this screen's receiver, so getUserInfo
                            // reloads and bindData loads the new avatar.
                            sendBroadcast(new Intent("refresh"));
                            break;
                        case 2:
                            ToastUtil.show(MyProfileActivity.this, "请求成功无数据");
                            break;
                        case 3:
                            ToastUtil.show(MyProfileActivity.this, "请求失败");
                            break;
                        case 4:
                            ToastUtil.show(MyProfileActivity.this, "身份验证失败");
                            break;
                        default:
                            break;
                    }
                }
            }

            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Asks the crop screen for a square crop, since aspectX and aspectY are equal (160:160 is
     * 1:1), scaled to 300 by 300. It asks for the bitmap itself in the result instead of a file.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 160);
        intent.putExtra("aspectY", 160);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // The cropped result comes back to onActivityResult's upload branch.
        startActivityForResult(intent, PHOTORESOULT);
    }

    @Override
    public void getData() {
        // Only sets the header title. The profile values come from the reply to getUserInfo.
        tvHeaderTitle.setText(R.string.my_profile_title);
    }

    @Override
    public void onDestroy() {
        // The loading dialog is closed first so that a load still in progress does not leave it
        // showing. The receiver from setContentView is then removed so later "refresh" broadcasts
        // no longer reach this instance.
        ShowLoadingDialogUtil.closeLoadingDialog();
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
}
