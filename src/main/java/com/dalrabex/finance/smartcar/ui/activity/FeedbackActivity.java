/*
 * Takes feedback text, checks connectivity and that the text is not blank, then posts it through
 * the consultFeedback service call with type "2". The request also carries the contact field, the
 * stored user id and the real name. The confirm button is disabled when the request is enqueued
 * and re-enabled by either callback, and result code 1 closes the activity. The contact field is
 * sent as typed, without validation.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class FeedbackActivity extends BaseActivity {

	@Bind(R.id.et_feedback_contact)
	EditText edtContact;
	@Bind(R.id.bt_ok)
	Button btnOk;
	@Bind(R.id.et_feedback_content)
	EditText edtContent;
	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;

	/**
	 * Trimmed content, used only for the blank check; the request reads the field again,
	 * untrimmed.
	 */
	private String strContent;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_feedback);
	}

	@OnClick({R.id.img_header_back, R.id.bt_ok})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_header_back:
				finish();
				break;
			case R.id.bt_ok:
				// The break inside the blank check leaves the switch, so no request is sent for
				// empty or space-only text.
				strContent = edtContent.getText().toString().trim();
				if (Tools.checkIsOnLine(context)) {
					if (strContent.length() == 0) {
						show("请输入反馈内容");
						edtContent.setText("");
						edtContent.requestFocus();
						break;
					}
					consultFeedback();
					edtContent.setEnabled(true);
					// Disabled so the pending request cannot be enqueued twice; both callbacks
					// turn it back on.
					btnOk.setEnabled(false);
					// This message appears right after enqueuing, before the server replies.
					show("您的反馈已提交");
				} else {
					show("请检查网络");
				}
				break;
		}
	}

	private void consultFeedback() {
		Map<String, Object> condition = new HashMap<>();
		condition.put("sUserId", SPUtil.getUserId(context));
		// Same endpoint as the consultation screen; only the type value "2" and the unprefixed
		// content differ.
		condition.put("iType", "2");
		condition.put("sContent", edtContent.getText().toString());
		condition.put("sContactPerson", SPUtil.getRealName(context));
		condition.put("sContactMobile", edtContact.getText().toString());

		Call<Result<String>> call = Http.getService().consultFeedback(Http.getParams(condition));
		call.enqueue(new retrofit.Callback<Result<String>>() {
			@Override
			public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
				if (isDestroy || response == null) return;
				// Any non-null response re-enables the button before the body is read, so even a
				// null body allows a retry.
				btnOk.setEnabled(true);

				Result<String> result = response.body();
				if (result != null) {
					Log.i("FXT", "提交意见反馈：" + result.toString());
					// Only code 1 closes the screen. Codes 3 and 4 show a message, and other codes
					// stay silent.
					switch (result.ResultCode) {
						case 1:    //提交成功
							show("提交成功");
							finish();
							break;
						case 3:    //请求失败
							show("请求失败");
							break;
						case 4:    //身份验证失败
							show("身份验证失败");
							break;
						default:
							break;
					}
				}
			}

			// Transport failures show a failure message and allow another attempt.
			@Override
			public void onFailure(Throwable t) {
				if (isDestroy) return;
				btnOk.setEnabled(true);
				show("请求失败");
			}
		});
	}

	@Override
	public void getData() {
		tvHeaderTitle.setText(R.string.title_feedback);
	}

	@Override
	public void showContent() {

	}
}
