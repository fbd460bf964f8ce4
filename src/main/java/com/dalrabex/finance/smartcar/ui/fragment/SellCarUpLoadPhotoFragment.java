/*
 * Gathers car photos from the camera or the local album, optionally through an edit screen, and
 * shows them in a grid. Once at least six are present it uploads them all, then asks
 * SellMyCarActivity to show its next fragment. New photos arrive in the static
 * SellMyCarActivity.listFiles list, which onActivityResult and the add methods drain into
 * filesList. The upload sends file 0 first and enqueues the remaining files only after that file
 * succeeds; uploadSuccesCount decides when every file is done. Server paths are collected in the
 * static SellMyCarActivity.filePaths, and a network or server failure swaps the scroll view for a
 * failure view whose refresh button restarts the upload.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ShowPhotoGridViewAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.ProgressRequestBody;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.ui.activity.CameraActivity;
import com.dalrabex.finance.smartcar.ui.activity.EditActivity;
import com.dalrabex.finance.smartcar.ui.activity.LocalAlbumActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellMyCarActivity;
import com.dalrabex.finance.smartcar.util.LocalImageHelper;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.view.NoScrollGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/****
 * 卖车上传照片页面
 * 
 */
public class SellCarUpLoadPhotoFragment extends BaseFragment {

	@Bind(R.id.img_fail)
	ImageView mFailImg; // 请求失败的图片
	@Bind(R.id.txt_fail_content)
	TextView mFailText; // 请求失败的文本
	@Bind(R.id.tv_suggest_tittle)
	TextView tvTittle;
	@Bind(R.id.llayout_show_photo)
	LinearLayout layoutParent;
	@Bind(R.id.btn_refresh)
	Button btnRefresh;
	@Bind(R.id.gridView_show_photo)
	NoScrollGridView gridViewPhoto;
	private ShowPhotoGridViewAdapter photoGridViewAdapter;
	private PopupWindow addPicWindow;
	private Button btnTakePhoto;
	private Button btnChoosePhoto;
	private LinearLayout layoutDismiss;
	/**
	 * This is the same list object the adapter receives in initData, so adding to it and then
	 * calling notifyDataSetChanged updates the grid.
	 */
	private List<LocalImageHelper.LocalFile> filesList;
	@Bind(R.id.scv_up_load_photo)
	ScrollView scvUpload;
	@Bind(R.id.fail)
	View mFailView; // 无数据页面
	@Bind(R.id.btn_next_step1)
	Button btnNext;
	
	@Override
	public int getContentViewId() {
		return R.layout.fragment_up_load_photo;
	}

	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
		initData();
		initPopupWindow();
	}

	/**
	 * Refresh and next both call goNext, so a retry after a failure uploads every file again from
	 * the first one.
	 */
	@OnClick({R.id.btn_refresh,R.id.btn_next_step1})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.btn_refresh:
		case R.id.btn_next_step1:
			goNext();
			break;
		default:
			break;
		}
	}
	/**
	 * Holds only the most recent Call; each file enqueued in the loop in upload overwrites it.
	 */
	private Call<Result<String>> upload;
	@SuppressLint("SimpleDateFormat")
	public void goNext(){ //POST 照片 返回路径
		scvUpload.setVisibility(View.VISIBLE);
		mFailView.setVisibility(View.GONE);
		// With five photos the message is shown and nothing is sent.
		if(filesList.size()<6){
			show("最少上传6张照片");
		}else{
			// Both static lists and the counter are reset first, so a retry does not keep server
			// paths from an earlier attempt.
			SellMyCarActivity.filePaths.clear();
			SellMyCarActivity.listFiles.clear();
			uploadSuccesCount = 0;
			ShowLoadingDialogUtil.showLoadingDialog(context, "正在上传", false);
			// Only the first file is sent here; the others are started from its successful
			// response.
			upload(0);
		}
	}

	@SuppressLint("InflateParams")
	private void initPopupWindow() {
		View viewDialog = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_addpic, null);
		btnTakePhoto = (Button) viewDialog.findViewById(R.id.btn_take_photo);
		btnChoosePhoto = (Button) viewDialog.findViewById(R.id.btn_choose_photo);
		layoutDismiss=(LinearLayout) viewDialog.findViewById(R.id.llayout_bg_gray);
		addPicWindow = new PopupWindow(viewDialog, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addPicWindow.setBackgroundDrawable(new BitmapDrawable());
		addPicWindow.setOutsideTouchable(true);
		addPicWindow.setAnimationStyle(R.style.anim_menu_bottombar);
	}

	/**
	 * Counts files the server accepted. It is reset when an upload starts and after every file
	 * has counted.
	 */
	private int uploadSuccesCount = 0;

	private void initData() {
		filesList = new ArrayList<LocalImageHelper.LocalFile>();
		photoGridViewAdapter = new ShowPhotoGridViewAdapter(getContext(),
				filesList, R.layout.item_show_pic_sell_car, getChildFragmentManager(),SellCarUpLoadPhotoFragment.this);
		gridViewPhoto.setAdapter(photoGridViewAdapter);
	}
	
	/**
	 * 无网络时展示的布局
	 */
	private void noWifiView() {
		ShowLoadingDialogUtil.closeLoadingDialog();
		scvUpload.setVisibility(View.GONE);
		mFailView.setVisibility(View.VISIBLE);
		mFailText.setText("您的网络好像不太给力，请稍后再试");
		mFailImg.setImageResource(R.drawable.icon_no_wifi);
		btnRefresh.setVisibility(View.VISIBLE);
	}
	/**
	 * 访问服务器失败时展示的布局
	 */
	private void noServiceView() {
		ShowLoadingDialogUtil.closeLoadingDialog();
		scvUpload.setVisibility(View.GONE);
		mFailView.setVisibility(View.VISIBLE);
		mFailText.setText("访问服务器失败");
		mFailImg.setImageResource(R.drawable.icon_fail);
		btnRefresh.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LocalImageHelper.getInstance().clear();
	}

	/****
	 * 添加照片点击事件
	 */
	public void showAddPicDialog() {
		// Negative offsets equal to the title's width and height shift the popup up and left from
		// its default position below the title.
		addPicWindow.showAsDropDown(tvTittle, -tvTittle.getWidth(),
				-tvTittle.getHeight());
		// 照相按钮点击事件
		btnTakePhoto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), CameraActivity.class);
				// Request code 1 marks the camera and 0 marks the album; onActivityResult branches
				// on these codes.
				startActivityForResult(intent, 1);
				addPicWindow.dismiss();
			}
		});
		// 选择本地照片按钮点击事件
		btnChoosePhoto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(),
						LocalAlbumActivity.class);
				startActivityForResult(intent,
						0);
				addPicWindow.dismiss();
			}
		});
		// 关闭窗口
		layoutDismiss.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addPicWindow.dismiss();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 0 and 1 come from the popup, while 3 and 4 come back from EditActivity through
		// showPaintDialog. The album result is checked through the LocalImageHelper flag instead
		// of resultCode, and camera success is resultCode 1.
		switch (requestCode) { // 是否获取照片
		case 0: // 选择本地照片
			if (LocalImageHelper.getInstance().isResultOk()) {// if result is ok
				showPaintDialog(4, "byCrop");				
			}
			break;
		case 1: // 拍照
			Log.i("resultCode", resultCode + " ");
			if (resultCode == 1) { // camera success
				showPaintDialog(3, "byCamera");
			}
			break;
		case 3:
		case 4: // 裁剪照片
			// Cases 3 and 4 run whatever the resultCode is. They move everything in listFiles into
			// filesList and then empty it, so the next drain does not add the same photos again.
			for (int i = 0; i < SellMyCarActivity.listFiles.size(); i++) {
				filesList.add(SellMyCarActivity.listFiles.get(i));
				tvTittle.setText("点击缩略图,可以预览照片");
				photoGridViewAdapter.notifyDataSetChanged();
			}
			SellMyCarActivity.listFiles.clear();
			break;
		default:
			break;
		}

	}

	/**
	 * requestCode 3 means camera and 4 means album. The same code is passed to EditActivity so
	 * that its result reaches case 3 or 4, and chooseType is sent as the intent's type.
	 */
	private void showPaintDialog(final int requestCode,final String chooseType) {
		final AlertDialog dialogNeedPaint = new AlertDialog.Builder(getContext()).create();
		dialogNeedPaint.show();
		dialogNeedPaint.setCanceledOnTouchOutside(false);
		// The dialog cannot be cancelled, so the user must press one of its two buttons.
		dialogNeedPaint.setCancelable(false);
		Window window = dialogNeedPaint.getWindow();
		// The dialog takes 85% of the screen width; on a 1080-pixel-wide screen it is 918 pixels.
		window.setLayout((int)(ScreenUtils.getScreenWidth(context)*0.85), LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.dialog_need_paint_if);
		Button btnNoNeed = (Button) window.findViewById(R.id.btn_paint_no_need);
		btnNoNeed.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (requestCode) {
				case 3:
					addTakePhoto();
					break;
				case 4:
					addChoosePhoto();
					break;
				default:
					break;
				}
				dialogNeedPaint.dismiss();
			}
		});
		Button btnNeed = (Button) window.findViewById(R.id.btn_paint_need);
		btnNeed.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), EditActivity.class);
				intent.setType(chooseType);
				startActivityForResult(intent, requestCode);
				dialogNeedPaint.dismiss();
			}
		});
	}
	
	private void addTakePhoto(){//添加拍照图片到 filesList中
		for (int i = 0; i < SellMyCarActivity.listFiles.size(); i++) {
			filesList.add(SellMyCarActivity.listFiles.get(i));
			tvTittle.setText("点击缩略图,可以预览照片");
			photoGridViewAdapter.notifyDataSetChanged();// 实现刷新数据
		}
		SellMyCarActivity.listFiles.clear();
	}
	private void addChoosePhoto(){//添加本地相册的照片到 filesList中
		// Resets the flag that case 0 checks with isResultOk, then empties the list returned by
		// getCheckedItems.
		LocalImageHelper.getInstance().setResultOk(false);
		// get selected image list
		List<LocalImageHelper.LocalFile> files = LocalImageHelper.getInstance()
				.getCheckedItems();
		files.clear();
		for (int i = 0; i < SellMyCarActivity.listFiles.size(); i++) {
			filesList.add(SellMyCarActivity.listFiles.get(i));
			tvTittle.setText("点击缩略图,可以预览照片");
			photoGridViewAdapter.notifyDataSetChanged();
		}
		SellMyCarActivity.listFiles.clear();
	}

	
	@SuppressLint("SimpleDateFormat")
	private String setPostPath(int i){
		// The pattern yields year, month and day, each followed by a backslash. Splitting on a
		// single backslash drops the trailing empty piece, which leaves three parts.
		String data = new SimpleDateFormat("yyyy\\MM\\dd\\").format(new Date());
		 //得到时期文件路径
		StringBuilder sb = new StringBuilder();
		String[] s = data.split("\\\\");
		if(s[1].startsWith("0")){
			// substring(1, 2) keeps only the second digit, so a month of 03 becomes 3 and a day of
			// 05 becomes 5, while 12 stays 12.
			s[1]=s[1].substring(1, 2);
		}
		if(s[2].startsWith("0")){
			s[2]=s[2].substring(1, 2);
		}
		for (int j = 0; j < s.length; j++) {
			sb.append(s[j]+"\\");
		}
		data = sb.toString();
		String path = filesList.get(i).getFilepath();
		// The device id and the local file path are appended directly, with no separator between
		// them.
		String filePaths = "ErShouCar\\ProductRImage\\" + data + SPUtil.getDeviceId(context)
				+ path;// 组装路径
		return filePaths;
	}
	
	private void upload(final int i) {
		ProgressRequestBody body = new ProgressRequestBody(filesList.get(i)
				.getAbsolutePath(), new ProgressRequestBody.UploadCallbacks() {//自己实现接口
			@Override
			public void onProgressUpdate(int percentage) {
				// Completion is counted from the server's responses, not from request-body
				// progress.
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onError() {
			}

		});
		// The Call is built before the connectivity check; when the device is offline it is
		// cancelled without ever being enqueued.
		upload = Http
				.getService()
				.uploadPictures(setPostPath(i), body);
		if(NetUtil.isConnnected(context)){
			upload.enqueue(new Callback<Result<String>>() {
				@Override
				public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
					// Responses that arrive once isDestroy is set are ignored, so the destroyed
					// view is not touched.
					if (isDestroy) {
						return;
					}
					Result<String> result = response.body();
					if (result != null) {
						Log.i("上传照片返回",result.toString());
						if (result.ResultCode == 1) {
							// Only file 0's success starts the rest. With 8 photos, file 0
							// succeeding enqueues files 1 through 7 in one loop, and filePaths
							// follows the order of the responses, not the order of the files.
							if (i == 0) {
								SellMyCarActivity.filePaths.add(result.Item);
								for (int j = 1; j < filesList.size(); j++) {
									upload(j);
								}
							}else {
								SellMyCarActivity.filePaths.add(result.Item);
							}
							uploadSuccesCount++;
							// With 8 photos, the eighth success brings the count to 8, which
							// equals the list size. The dialog then closes, fragment 1 is shown,
							// and the counter goes back to 0.
							if (uploadSuccesCount == filesList.size()) {
								ShowLoadingDialogUtil.closeLoadingDialog();
								((SellMyCarActivity) getActivity()).showFragmentChoosed(1);
								uploadSuccesCount = 0;
							}
							return;
						}
					}
					// A null body and a ResultCode other than 1 both show the server failure view.
					// Uploads already in flight keep running.
					noServiceView();
				}
				@Override
				public void onFailure(Throwable t) {
					// Unlike onResponse, the loading dialog is closed here before isDestroy is
					// checked.
					ShowLoadingDialogUtil.closeLoadingDialog();
					if(isDestroy){
						return;
					}
					noServiceView();
				}

			});
		}else{
			// Connectivity is checked for each file, so a connection lost partway through the
			// batch shows the no-network view when the next file is started.
			upload.cancel();
			noWifiView();
		}
	}
}
