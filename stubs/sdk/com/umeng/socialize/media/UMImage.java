// Stand-in for the Umeng share SDK (not the real one).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** 分享图片：系统文字分享只能带上图片地址 */
public class UMImage {
	private String mUrl;

	public UMImage(Context context, String url) {
		mUrl = url;
	}

	/** 本地图片没有地址可分享 */
	public UMImage(Context context, Bitmap bitmap) {
	}

	public String getUrl() {
		return mUrl;
	}
}
