/*
 * Web page whose title and URL come from the Banner passed as the "action" extra. Both getters
 * re-read the extra each time, so the Intent must carry it.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import com.dalrabex.finance.smartcar.model.Banner;

/**
 * 轮播图网页, extra "action" 为被点击的 Banner
 */
public class BannerWebActivity extends WebActivity {

	private Banner getBanner() {
		return (Banner) getIntent().getExtras().get("action");
	}

	@Override
	protected String getTitleText() {
		return getBanner().getsTitle();
	}

	@Override
	protected String getUrl() {
		return getBanner().getsUrl();
	}
}
