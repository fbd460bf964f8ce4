/*
 * Shows the settings screen and drives an in-app update. showContent asks the server for version
 * info, and a click on the update row then offers the download, reports that the app is current,
 * or offers to install a package already on disk. Download state lives in the static
 * DownloadAPKService.downloadStatus: 0 idle, 1 downloading, 2 done, with 3 arriving only in
 * broadcasts as an error. A receiver registered in findViews handles "downloadAPK" broadcasts,
 * updates the progress bar and status text, and writes that field back. The download button starts
 * or stops the service depending on it, and the receiver is unregistered in onDestroy.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.VersionInfo;
import com.dalrabex.finance.smartcar.service.DownloadAPKService;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.DownloadProgressBar;

import java.io.File;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class SettingsActivity extends BaseActivity{
	
	@Bind(R.id.img_header_back) ImageView imgHeaderBack;
	@Bind(R.id.rl_settings_clean_cache)	RelativeLayout rlayoutClean;
	@Bind(R.id.rl_settings_feedback) RelativeLayout rlayoutFeedback;
	@Bind(R.id.btn_downloadHolder)Button mDownloadHolder;
	@Bind(R.id.lLayout_update) LinearLayout mDownloadView;
	@Bind(R.id.pro_update) DownloadProgressBar mDownloadProgressBar;
	@Bind(R.id.txt_versionStatus)TextView mVersionStatus;
	@Bind(R.id.tv_header_title) TextView tvHeaderTitle;
	/**
	 * Null until the version request returns ResultCode 1 with an item; the update row only offers
	 * a download once it is set.
	 */
	private VersionInfo mVersionInfo;
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_settings);
		ButterKnife.bind(this);
	}

	/**
	 * 点击事件
	 */
	@OnClick({R.id.img_header_back,R.id.rl_settings_update,R.id.btn_downloadHolder
					,R.id.rl_me_about_us,R.id.rl_settings_clean_cache,R.id.rl_settings_feedback})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_header_back:
				finish();
				break;
			case R.id.rl_settings_clean_cache:
				break;
			/**
			 * 用户意见
			 */
			case R.id.rl_settings_feedback:
				startActivity(new Intent(this,FeedbackActivity.class));
				break;
			/**
			 * 版本检查
			 */
			case R.id.rl_settings_update:
				//更新按钮
				Log.i("HY", "下载状态：" + DownloadAPKService.downloadStatus);
				// A finished download still needs the file on disk: if it is gone the row falls
				// back to offering a new download, otherwise it offers installation.
				if (DownloadAPKService.downloadStatus == 2) {//下载完成
					File apk = new File(AppContext.getAppDir(), "智慧汽车网.apk");
					if (!apk.exists()) {
						mVersionStatus.setText("发现新版本，点击下载");
						if (mVersionInfo != null) {
							showLoadDialog();
						}
					} else {
						mVersionStatus.setText("下载完成，点击安装");
						showInstallDialog();
					}
				}
				else{
					// The row does nothing while the progress area is visible or before version
					// info has arrived; otherwise isIsUpnotify picks between the download prompt
					// and a toast saying the app is current.
					if (mVersionInfo != null && mDownloadView.getVisibility() == View.GONE) {
						boolean isUpdate = mVersionInfo.isIsUpnotify();
						if (isUpdate) {
							showLoadDialog();
						} else {
							show("当前已是最新版本");
						}
					}
				}
				break;
			case R.id.rl_me_about_us:
				startActivity(new Intent(this, AboutActivity.class));
				break;
			/**
			 * 下载
			 */
			case R.id.btn_downloadHolder:
				// Status 0 starts the service and shows the pause icon, and status 1 stops it and
				// shows the start icon; any other status leaves the button untouched. This handler
				// never changes downloadStatus itself; mReceiver does.
				switch (DownloadAPKService.downloadStatus){
					case 0://开始下载
						mDownloadHolder.setBackgroundResource(R.drawable.icon_pause);
						startService(new Intent(context, DownloadAPKService.class));
						break;
					case 1://暂停
						mDownloadHolder.setBackgroundResource(R.drawable.icon_start);
						stopService(new Intent(context, DownloadAPKService.class));
						break;
				}
				break;
	     	}
	   }

	//显示升级对话框
	private void showLoadDialog(){
		// Wi-Fi goes straight to the download prompt. Mobile data first asks whether to spend
		// data, and with neither connection a toast reports that no network is available.
		if(NetUtil.isWifiConnected(context)){
			showLoad();
		}else if(NetUtil.isMobileConnected(context)){
			//弹出对话框
			TipsCustomDialogUtils dialog = new TipsCustomDialogUtils(new AlertDialog.Builder(context).create())
			{
				@Override
				public void singleClick() {
				}

				@Override
				public void rightClick() {
					SettingsActivity.this.showLoad();
					dismissDialog();
				}

				@Override
				public void middleClick() {

				}

				@Override
				public void leftClick() {
					dismissDialog();
				}
			};
			String[] btnLabels = new String[]{"取消", "任性下载"};
			dialog.creatCustomDialog(context, "提示",
					"当前为非wifi网络环境，下载会使用您的手机流量，是否继续下载？",
					btnLabels, true, true);
		}
		else{
			show("没有可用的网络");
		}
	}

	/**
	 * 下载APK
	 */
	private void showLoad(){
		// The title and body come from mVersionInfo, so both callers reach this only after
		// checking that it is non-null.
		TipsCustomDialogUtils dialog = new TipsCustomDialogUtils(new AlertDialog.Builder(context).create())
		{
			@Override
			public void singleClick() {
			}

			@Override
			public void rightClick() {
				// Confirming starts the same service as the download button and sets the pause
				// icon, so the button's next tap stops it.
				SettingsActivity.this.mDownloadHolder.setBackgroundResource(R.drawable.icon_pause);
				SettingsActivity.this.startService(new Intent(SettingsActivity.this.context, DownloadAPKService.class));
				dismissDialog();
			}

			@Override
			public void middleClick() {

			}

			@Override
			public void leftClick() {
				dismissDialog();
			}
		};
		String[] btnLabels = new String[]{"取消", "立即下载"};
		dialog.creatCustomDialog(context, mVersionInfo.getUpTitle(),
				mVersionInfo.getUpContext(),
				btnLabels, true, true);
	}

	//显示安装对话框
	private void showInstallDialog(){
		TipsCustomDialogUtils dialog = new TipsCustomDialogUtils(new AlertDialog.Builder(context).create())
		{
			@Override
			public void singleClick() {
			}

			@Override
			public void rightClick() {
				//安装
				SettingsActivity.this.installApk();
				dismissDialog();
			}

			@Override
			public void middleClick() {
			}

			@Override
			public void leftClick() {
				dismissDialog();
			}
		};
		String[] btnLabels = new String[]{"稍后安装", "立即安装"};
		dialog.creatCustomDialog(context, "提示",
				"最新APK下载完成，是否安装？",
				btnLabels, true, true);
	}

	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				// A broadcast without the downloadStatus extra is treated as 0, idle.
				switch (intent.getIntExtra("downloadStatus", 0)) {
					case 2://下载完成
						mDownloadView.setVisibility(View.GONE);
						mVersionStatus.setVisibility(View.VISIBLE);
						mVersionStatus.setText("下载完成，点击安装");
						// Completion records status 2 and launches installation right away;
						// installApk does nothing if the file is missing.
						DownloadAPKService.downloadStatus = 2;
						show("最新版本下载完成");
						installApk();
						break;
					case 0://无下载
						DownloadAPKService.downloadStatus = 0;
						break;
					case 1://下载
						mDownloadView.setVisibility(View.VISIBLE);
						mVersionStatus.setVisibility(View.GONE);
						// A missing progress extra reads as 0.
						int progress = intent.getIntExtra("progress", 0);
						mDownloadProgressBar.setProgress(progress);
						DownloadAPKService.downloadStatus = 1;
						break;
					case 3://异常
						Log.i("HY", "异常");
						// An error after completion is ignored, so a late error broadcast cannot
						// reset a finished download back to idle.
						if (DownloadAPKService.downloadStatus != 2) {
							mDownloadHolder.setBackgroundResource(R.drawable.icon_start);
							DownloadAPKService.downloadStatus = 0;
						}
						break;
				}
			}
		}
	};

	@Override
	public void findViews() {
		// Registered here and unregistered in onDestroy, so download broadcasts only reach this
		// screen while it exists.
		IntentFilter filter = new IntentFilter("downloadAPK");
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void getData() {
		tvHeaderTitle.setText(R.string.title_settings);
		mVersionStatus.setText("当前版本："+Tools.getVersionNameString(context));
	}

	@Override
	public void showContent() {
		Call<Result<VersionInfo>> versionCall = Http.getService().getAppUpInfo(Http.getParams(null));
		versionCall.enqueue(new retrofit.Callback<Result<VersionInfo>>() {
			@Override
			public void onResponse(Response<Result<VersionInfo>> response, Retrofit retrofit) {
				// isDestroy stops the callback from touching views if the activity was destroyed
				// while the request was in flight; any ResultCode other than 1 leaves mVersionInfo
				// unchanged.
				if(!isDestroy && response != null){
					Result<VersionInfo> result = response.body();
					if(result != null){
						switch (result.ResultCode) {
							case 1://成功
								mVersionInfo = result.Item;
								if (mVersionInfo != null) {
									if (mVersionInfo.isIsUpnotify())
										mVersionStatus.setText("发现新版本，点击下载");
								}
								break;
						}
					}
				}
			}
			@Override
			public void onFailure(Throwable t) {
				show("访问服务器失败");
			}
		});
		// Restores the button icon from the shared status, so reopening the screen during a
		// download shows pause; status 2 leaves the icon as the layout set it.
		switch (DownloadAPKService.downloadStatus) {
			case 0://无下载
				mDownloadHolder.setBackgroundResource(R.drawable.icon_start);
				break;
			case 1://下载
				mDownloadHolder.setBackgroundResource(R.drawable.icon_pause);
				break;
		}
	}

	protected void installApk() {
		// Uses the same directory and fixed file name as the check in onClick; the file is opened
		// with the package-archive MIME type in a new task.
		File apkfile = new File(AppContext.getAppDir(), "智慧汽车网.apk");
		if (apkfile.exists()) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in findViews; without it the receiver would stay registered
		// with the destroyed activity.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
