// Stand-in for the Umeng share SDK (not the real one).
package com.umeng.socialize.bean;

/** 分享平台 */
public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
