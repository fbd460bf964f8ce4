/*
 * Runs one background thread that streams the APK from Constant.APK_URL into a temporary file in
 * the app directory, then swaps it in for the final file. onStartCommand starts a new thread only
 * when none is alive, so repeated starts during a download are ignored. onDestroy sets the
 * volatile mStop flag, and the read loop checks it before each read. When the flag is set, the
 * thread deletes the partial file and reports status 0. Every status change goes through send(),
 * which updates the static downloadStatus and broadcasts it.
 */
package com.dalrabex.finance.smartcar.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.cofig.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载最新APK到应用目录，广播"downloadAPK"：downloadStatus 0 无下载，1 下载中（带progress），2 完成，3 异常。
 * 下载中停止服务即暂停，再次启动重新下载。
 */
public class DownloadAPKService extends Service {
	/** 0 无下载，1 下载中，2 下载完成 */
	public static int downloadStatus = 0;
	/**
	 * Written by onDestroy on the main thread and read by the download thread. Being volatile
	 * makes the stop request visible across threads.
	 */
	private volatile boolean mStop;
	private Thread mThread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (mThread == null || !mThread.isAlive()) {
			mStop = false;
			mThread = new Thread(new Runnable() {
				@Override
				public void run() {
					download();
				}
			});
			mThread.start();
		}
		// START_NOT_STICKY means the system does not restart the service after killing it. An
		// interrupted download only starts again when the service is started again.
		return START_NOT_STICKY;
	}

	private void download() {
		File apk = new File(AppContext.getAppDir(), "智慧汽车网.apk");
		File temp = new File(AppContext.getAppDir(), "智慧汽车网.apk.tmp");
		int progress = 0;
		send(1, progress);
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(Constant.APK_URL).openConnection();
			conn.setConnectTimeout(15 * 1000);
			conn.setReadTimeout(20 * 1000);
			// getContentLength() gives -1 when the server sends no length. Progress updates are
			// then skipped, and only the final status is broadcast.
			long total = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(temp);
			byte[] buffer = new byte[8192];
			long count = 0;
			int len;
			// mStop is checked before each read, so a stop takes effect after at most one more
			// buffer, or once a blocked read hits the 20 s timeout.
			while (!mStop && (len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				count += len;
				// Broadcasts only when the whole percentage changes. For example, total 1000000
				// and count 25000 gives 2500000 / 1000000 = 2, so there are about 101 broadcasts
				// per download rather than one per 8 KB buffer.
				if (total > 0 && (int) (count * 100 / total) != progress) {
					progress = (int) (count * 100 / total);
					send(1, progress);
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			// Stopped mid-download: the partial temp file is discarded and status 0 is reported,
			// so the next start downloads from the beginning.
			if (mStop) {
				temp.delete();
				send(0, progress);
				return;
			}
			// Writing to .tmp first means the final APK name only ever refers to a completed
			// download. The old APK is deleted before the rename takes its place.
			apk.delete();
			temp.renameTo(apk);
			send(2, 100);
		} catch (Exception e) {
			e.printStackTrace();
			temp.delete();
			send(3, progress);
		} finally {
			// On the normal path the streams are already closed and closing again is harmless.
			// This block matters on the exception path, where they are still open.
			try { if (out != null) out.close(); } catch (Exception ignored) { }
			try { if (in != null) in.close(); } catch (Exception ignored) { }
			if (conn != null) conn.disconnect();
		}
		// Reached after success or failure. The stop branch returns earlier, at which point the
		// service is already being destroyed.
		stopSelf();
	}

	private void send(int status, int progress) {
		// Status 3 is broadcast once but recorded as 0. Readers of downloadStatus therefore see a
		// failed download as no download.
		downloadStatus = status == 3 ? 0 : status;
		Intent intent = new Intent("downloadAPK");
		intent.putExtra("downloadStatus", status);
		intent.putExtra("progress", progress);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		mStop = true;
		super.onDestroy();
	}
}
