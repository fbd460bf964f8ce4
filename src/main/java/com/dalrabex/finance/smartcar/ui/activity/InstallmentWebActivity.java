/*
 * Web page whose title and URL come from the WebLink passed as the "action" extra. Both getters
 * re-read the extra each time, so the Intent must carry it.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import com.dalrabex.finance.smartcar.model.WebLink;

/**
 * 分期付款步骤网页, extra "action" 为被点击的 WebLink
 */
public class InstallmentWebActivity extends WebActivity {

	private WebLink getLink() {
		return (WebLink) getIntent().getExtras().get("action");
	}

	@Override
	protected String getTitleText() {
		return getLink().getsTitle();
	}

	@Override
	protected String getUrl() {
		return getLink().getsUrl();
	}
}
