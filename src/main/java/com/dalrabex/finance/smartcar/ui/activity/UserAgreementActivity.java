/*
 * Shows the user agreement as a web page beneath a titled header, with a back arrow that closes
 * the screen. Its views are attached through ButterKnife annotations.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;

public class UserAgreementActivity extends BaseActivity {
	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.web_about)
	WebView webAbout;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_user_agreement);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	protected void showContent() {
		tvHeaderTitle.setText(R.string.title_user_agreement);
		webAbout.loadUrl("http://www.app-portal.example/H5Html/Protocol/xieyi.html");
	}
	/**
	 * Only the back arrow is wired here, so the default branch is never reached.
	 */
	@OnClick({R.id.img_header_back})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_header_back:
			finish();
			break;

		default:
			break;
		}
	}

}
