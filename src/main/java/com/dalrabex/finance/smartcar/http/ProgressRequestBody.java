package com.dalrabex.finance.smartcar.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;

/**
 * 上传文件的请求体，在主线程回调上传百分比
 */
public class ProgressRequestBody extends RequestBody {
	private static final int DEFAULT_BUFFER_SIZE = 2048;
	private final File mFile;
	private final UploadCallbacks mListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public interface UploadCallbacks {
		void onProgressUpdate(int percentage);

		void onError();

		void onFinish();
	}

	public ProgressRequestBody(String filePath, UploadCallbacks listener) {
		mFile = new File(filePath);
		mListener = listener;
	}

	@Override
	public MediaType contentType() {
		return MediaType.parse("image/*");
	}

	@Override
	public long contentLength() {
		return mFile.length();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		long total = mFile.length();
		long uploaded = 0;
		int last = -1;
		byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
		FileInputStream in = new FileInputStream(mFile);
		try {
			int read;
			while ((read = in.read(buffer)) != -1) {
				sink.write(buffer, 0, read);
				uploaded += read;
				// A value is posted only when the whole percentage changes; a 5000-byte file posts
				// 40, 81, then 100.
				int percentage = (int) (100 * uploaded / total);
				if (percentage != last) {
					last = percentage;
					post(percentage);
				}
			}
			// An empty file never enters the loop, so 100 is posted here before the finish signal.
			if (total == 0) {
				post(100);
			}
			post(-1);
		} catch (IOException e) {
			// The error callback is queued and the exception is still rethrown, so OkHttp fails
			// the request.
			post(-2);
			throw e;
		} finally {
			in.close();
		}
	}

	/**
	 * @param percentage -1 完成，-2 出错，其余为百分比
	 */
	private void post(final int percentage) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (percentage == -1) {
					mListener.onFinish();
				} else if (percentage == -2) {
					mListener.onError();
				} else {
					mListener.onProgressUpdate(percentage);
				}
			}
		});
	}
}
