// Stand-in for the Umeng share SDK (not the real one): share() hands the text, link and image URL
// to Android's own share sheet (ACTION_SEND) instead of a platform SDK; open() lists the
// platforms in a plain dialog and hands the one tapped to the share board callback.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
	private final Activity mActivity;
	private SHARE_MEDIA mPlatform;
	private UMShareListener mListener;
	private String mText;
	private String mTitle;
	private String mTargetUrl;
	private UMImage mMedia;
	private SHARE_MEDIA[] mDisplayList = {};
	private ShareBoardlistener mBoardListener;

	public ShareAction(Activity activity) {
		mActivity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		mPlatform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		mListener = listener;
		return this;
	}

	public ShareAction withText(String text) {
		mText = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		mTitle = title;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		mTargetUrl = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		mMedia = image;
		return this;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
		mDisplayList = platforms;
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		mBoardListener = listener;
		return this;
	}

	/** 分享面板：列出平台，点中的交给面板回调 */
	public void open() {
		String[] names = new String[mDisplayList.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = mDisplayList[i].name();
		}
		// The board callback gets a blank SnsPlatform here, whereas Umeng's board passes the
		// tapped platform's details.
		new AlertDialog.Builder(mActivity)
				.setItems(names, (dialog, which) -> mBoardListener.onclick(new SnsPlatform(), mDisplayList[which]))
				.show();
	}

	/** 文字、链接和图片地址各占一行，交给系统分享 */
	public void share() {
		StringBuilder body = new StringBuilder();
		for (String part : new String[] { mText, mTargetUrl, mMedia == null ? null : mMedia.getUrl() }) {
			if (!TextUtils.isEmpty(part)) {
				body.append(body.length() > 0 ? "\n" : "").append(part);
			}
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, mTitle);
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		try {
			mActivity.startActivity(Intent.createChooser(send, mTitle));
			// Success is reported as soon as the chooser starts, even if the user then cancels;
			// the Umeng SDK reports the chosen platform's actual result.
			mListener.onResult(mPlatform);
		} catch (ActivityNotFoundException e) {
			mListener.onError(mPlatform, e);
		}
	}
}
