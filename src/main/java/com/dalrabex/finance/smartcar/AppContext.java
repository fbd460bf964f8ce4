/*
 * Keeps the running Application in a static field so static helpers can reach a Context. Every
 * static method here depends on onCreate having run first.
 */
package com.dalrabex.finance.smartcar;

import android.app.Application;
import android.text.TextUtils;

import com.dalrabex.finance.smartcar.util.SPUtil;

import java.io.File;

/**
 * 应用入口，保存全局实例
 */
public class AppContext extends Application {
	private static AppContext instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AppContext getInstance() {
		return instance;
	}

	/**
	 * 保存了用户id即为已登录
	 */
	public static boolean isLogin() {
		return !TextUtils.isEmpty(SPUtil.getUserId(instance));
	}

	/**
	 * 应用文件目录（外部存储不可用时用内部目录）
	 */
	public static String getAppDir() {
		// getExternalFilesDir returns null when shared storage is unavailable, so the internal
		// files directory is used instead. mkdirs makes sure the path exists before it is
		// returned.
		File dir = instance.getExternalFilesDir(null);
		if (dir == null) {
			dir = instance.getFilesDir();
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * 退出登录，清除保存的用户信息
	 */
	public static void logOut() {
		SPUtil.clearUser(instance);
	}
}
