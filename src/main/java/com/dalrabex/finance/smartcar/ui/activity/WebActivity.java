/*
 * Shows a title bar and a WebView with JavaScript enabled. showContent() sets the title and loads
 * the page from two overridable getters, which by default read plain string extras. Subclasses
 * replace only those getters, because the base onCreate calls showContent() after the views are
 * bound.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;

/**
 * 通用网页: 标题栏 + WebView, extra "title" 为标题, "url" 为地址.
 * 子类重写 getTitleText()/getUrl() 从自己的 extra 取标题和地址.
 */
public class WebActivity extends BaseActivity {

	private TextView mTitle;
	private WebView mWebView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_user_agreement);
	}

	@Override
	public void findViews() {
		mTitle = (TextView) findViewById(R.id.tv_header_title);
		mWebView = (WebView) findViewById(R.id.web_about);
		findViewById(R.id.img_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void getData() {
	}

	@Override
	protected void showContent() {
		mTitle.setText(getTitleText());
		// 页面内的跳转留在本WebView中, 不交给外部浏览器
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient());
		String url = getUrl();
		// With no URL, the WebView stays blank but the title is still set.
		if (url != null) {
			mWebView.loadUrl(url);
		}
	}

	/**
	 * A missing extra returns null, which leaves the header text empty.
	 */
	protected String getTitleText() {
		return getIntent().getStringExtra("title");
	}

	protected String getUrl() {
		return getIntent().getStringExtra("url");
	}
}
