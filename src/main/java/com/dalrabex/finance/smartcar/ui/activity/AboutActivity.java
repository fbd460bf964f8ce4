/*
 * Shows the About screen. getData sets the title and the app version text, then asks the server
 * for page info of page type "1". On result code 1 the returned URL is loaded into the WebView,
 * which is shown while the local layout is hidden; any other code shows the server's message text.
 * A response that arrives after the activity is destroyed is ignored.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.model.PageInfo;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.web_about)
	WebView webAbout;
	@Bind(R.id.tv_version)
	TextView tvVersion;
	@Bind(R.id.rl_about_local)
	RelativeLayout rlayoutAbout;

	@Override
	public void setContentView() {
		// Uses activity_about, which must contain every id the view binder looks up.
		setContentView(R.layout.activity_about);
	}

	@Override
	public void getData() {
		tvHeaderTitle.setText(R.string.title_about);
		// The version string comes from Tools and is prefixed with a fixed label and two spaces.
		tvVersion.setText("当前版本  "+Tools.getVersionNameString(this));
		
		getAbout();
	}
	/**
	 * 获取关于信息
	 */
	private void getAbout() {
		Map<String, Object> condition = new HashMap<String, Object>();
		// The page type is sent as the string "1", passed through Http.getParams before the call
		// is built.
		condition.put("PageType", "1");
		Call<Result<PageInfo>> call = Http
				.getService().getPageInfo(Http.getParams(condition));
		call.enqueue(new retrofit.Callback<Result<PageInfo>>() {
			@Override
			public void onResponse(
					Response<Result<PageInfo>> response,
					Retrofit retrofit) {
				// Stops here once the activity is destroyed, so the callback never touches views
				// that are gone.
				if (isDestroy || response == null) {
					return;
				} else {
					Result<PageInfo> result = response
							.body();
					if (result != null) {
						Log.i("FXT", "关于我们" + result.toString());
						switch (result.ResultCode) {
						case 1:
							PageInfo pageInfo = result.Item;

							// Reveals the WebView and hides the local about layout only after a
							// URL has arrived.
							webAbout.setVisibility(View.VISIBLE);
							webAbout.loadUrl(pageInfo.getsUrl());
							rlayoutAbout.setVisibility(View.GONE);
							Log.i("FXT", "" + pageInfo.toString());
							break;
						default:
							MessageInfo message = result.Message;
							// For any non-1 result code the server's message content is shown to
							// the user instead of the page.
							show(message.getsContent());
							break;
						}
					}
				}
			}

			@Override
			public void onFailure(Throwable t) {
				// On a network failure only the loading dialog is closed; the views keep their
				// current visibility.
				ShowLoadingDialogUtil.closeLoadingDialog();
			}
		});
	}

	@OnClick({ R.id.img_header_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_header_back:
			// The back image closes the screen; other ids fall through to default and do nothing.
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Left empty; this screen fills its content from getData and the callback.
	 */
	@Override
	public void showContent() {

	}
}
