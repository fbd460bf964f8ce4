/*
 * Launches the camera app to write a photo to a path supplied by LocalImageHelper. On RESULT_OK it
 * records that file in SellMyCarActivity.listFiles, then finishes with result 1. The path is saved
 * in the instance state in case the screen is recreated while the camera is in front. The restored
 * instance then skips creating a new path and relaunching the camera, and only waits for the
 * result.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dalrabex.finance.smartcar.util.LocalImageHelper;

import java.io.File;

/**
 * 拍照: 调用系统相机把照片存到 LocalImageHelper 的拍照路径,
 * 成功后加入 SellMyCarActivity.listFiles 并以 resultCode 1 返回
 */
public class CameraActivity extends BaseActivity {

	private static final String KEY_CAMERA_PATH = "camera_path";

	private String mPath;

	/** True when the screen was recreated while the camera app was in front; mPath is then restored. */
	private boolean mRestored;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, because the base onCreate runs getData() and showContent(),
		// and both check mRestored.
		if (savedInstanceState != null) {
			mPath = savedInstanceState.getString(KEY_CAMERA_PATH);
		}
		mRestored = mPath != null;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_CAMERA_PATH, mPath);
	}

	@Override
	protected void setContentView() {
	}

	@Override
	protected void getData() {
		if (mRestored) {
			return;
		}
		mPath = LocalImageHelper.getInstance().setCameraImgPath();
	}

	@Override
	protected void showContent() {
		if (mRestored) {
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera write the full image to mPath instead of returning a
		// thumbnail, so data is never read.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPath)));
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel or failure finishes without setting a result, so the caller gets the default
		// canceled code.
		if (resultCode == RESULT_OK) {
			String uri = Uri.fromFile(new File(mPath)).toString();
			LocalImageHelper.LocalFile localFile = new LocalImageHelper.LocalFile();
			localFile.setFilepath(mPath);
			localFile.setAbsolutePath(mPath);
			localFile.setOriginalUri(uri);
			localFile.setThumbnailUri(uri);
			// The file path and both URIs all describe the same file. The list is a shared static,
			// so SellMyCarActivity sees the entry without it being passed back.
			SellMyCarActivity.listFiles.add(localFile);
			setResult(1);
		}
		finish();
	}
}
