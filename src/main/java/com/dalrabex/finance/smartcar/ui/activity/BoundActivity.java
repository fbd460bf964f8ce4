/*
 * Lets a user who arrived with third-party auth data log in with phone and password, then links
 * that third-party identity to the account. getData reads the auth data from the intent, and
 * onClick checks the input before LoginNow sends the login request. A successful login saves the
 * session through SPUtil, sets the push alias and calls BoundAccount, which sends the bind request
 * using the user number just saved. Both network calls are asynchronous and check isDestroy before
 * touching the screen, and one loading dialog spans both requests.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.analytics.MobclickAgent;
import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.LoginInfo;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.model.PlatformInfo;
import com.dalrabex.finance.smartcar.util.Md5Util;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.util.Tools;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 绑定用户
 */
public class BoundActivity extends BaseActivity {
	/**
	 * Trimmed phone input, refreshed on each login click and sent as the account by LoginNow.
	 */
	private String strPhoneNum;//手机号码
	/**
	 * Trimmed password used only for the empty and length checks; LoginNow reads the field again
	 * and hashes its text as typed.
	 */
	private String strPassword;//密码

	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.et_password)
	EditText edtPassword;

	@Bind(R.id.et_phone_num)
	EditText edtPhoneNum;
	// 定义头部控件
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	/**
	 * BoundAccount reads the platform name, platform user id, user name and image URL from this,
	 * so it must be set before a login can succeed.
	 */
	private PlatformInfo mPlatformInfo;


	/***************************************************************************
	 * 初始化xml布局文件
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_bound);
	}

	/***************************************************************************
	 * 获取第三方授权信息
	 */
	@Override
	protected void getData() {
		mPlatformInfo = (PlatformInfo) this.getIntent().getSerializableExtra("authInfo");
	}

	/***************************************************************************
	 * 重写父类抽象方法
	 */
	@Override
	protected void showContent() {
	}

	/***************************************************************************
	 * 点击监听
	 */
	@OnClick({R.id.img_header_back, R.id.bt_login_now})
	public void onClick(View v) {
		// Only the two ids wired by the binder reach this switch; any other id falls to default
		// and does nothing.
		switch (v.getId()) {
			// 返回
			case R.id.img_header_back:
				finish();
				break;
			// 登陆
			case R.id.bt_login_now:
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				// getSystemService can return null, in which case the keyboard is left as it is.
				if (imm != null) {
					// The decor view's window token hides the keyboard whichever field has focus.
					imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
				}
				// 获取输入的号码和密码
				strPhoneNum = edtPhoneNum.getText().toString().trim();
				strPassword = edtPassword.getText().toString().trim();
				// 检测是否可以上网
				if (Tools.checkIsOnLine(context)) {
					// The checks run in order: phone empty, phone format, password empty, password
					// length. The first failure shows a message, focuses the field and returns
					// without a request.
					if (strPhoneNum.length() == 0) {
						show("请输入手机号");
						// After trim the text is empty, so this only clears whitespace-only input.
						edtPhoneNum.setText("");
						edtPhoneNum.requestFocus();
						return;
					}
					// The format check is left to Tools with these two bounds passed as given; the
					// field is kept so the user can correct it.
					if (!Tools.isPhoneExceptInner(strPhoneNum,870000000L,870009999L)) {
						show("请输入正确的手机号");
						edtPhoneNum.requestFocus();
						return;
					}
					if (strPassword.length() == 0) {
						show("请输入密码");
						edtPassword.setText("");
						edtPassword.requestFocus();
						return;
					}
					// Length is counted after trimming, e.g. " 12345 " trims to "12345", 5 < 6, so
					// it is rejected.
					if (strPassword.length() < 6) {
						show("密码至少需要6位");
						edtPassword.requestFocus();
						return;
					}
					// LoginNow only enqueues the request and returns; the outcome arrives in its
					// callbacks.
					LoginNow();
					edtPhoneNum.setEnabled(true);
				} else {
					// The offline case calls ToastUtil directly instead of show.
					ToastUtil.show(this, "请检查网络");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sends the account and the MD5 string of the password through Http.getParams. Only ResultCode
	 * 1 leads on to BoundAccount, so binding never starts without a successful login.
	 */
	private void LoginNow() {
		//初始化显示Loading
		ShowLoadingDialogUtil.showLoadingDialog(context, "正在登录...", true);
		//添加参数
		Map<String, Object> condition=new HashMap<>();
		condition.put("sAccount", strPhoneNum);
		condition.put("sPwd", Md5Util.getMD5Str(edtPassword.getText().toString()));
		//构建执行Call
		Call<Result<LoginInfo>> call = Http.getService().login(Http.getParams(condition));
		call.enqueue(new Callback<Result<LoginInfo>>() {
			@Override
			public void onResponse(Response<Result<LoginInfo>> response, Retrofit retrofit) {
				// When the activity is gone this returns before the dialog is closed.
				if (isDestroy) {
					return;
				}
				//关闭Loading
				ShowLoadingDialogUtil.closeLoadingDialog();
				//获取返回结果
				if (response!=null) {
					//获取结果
					Result<LoginInfo> result = response.body();
					// A null response or body ends here with no message; the dialog is already
					// closed.
					if (result!=null) {
						Log.i("HY", "登录"+result.toString());
						//判断结果,如果返回成功，否则提示错误
						switch (result.ResultCode) {
							case 1:
								//登录成功，保存数据
								LoginInfo loginInfo = result.Item;
								SPUtil.saveUserId(context, loginInfo.getsUserId());
								SPUtil.saveToken(context, loginInfo.getsToken());
								SPUtil.saveDeviceToken(context, loginInfo.getsDeviceToKen());
								SPUtil.saveRealName(context, loginInfo.getsRealName());
								SPUtil.savePhone(context, loginInfo.getsMobile());
								// BoundAccount reads the user number back through SPUtil.getUseNo,
								// so this save must come before that call.
								SPUtil.saveUseNo(context, loginInfo.getsUserNo());
								//统计用户登录的信息
								MobclickAgent.onProfileSignIn(loginInfo.getsUserId());
								//设置别名
								JPushInterface.setAlias(context, loginInfo.getsAccount(), new TagAliasCallback() {
									@Override
									public void gotResult(int i, String s, Set<String> set) {
										if (i == 0) {
											Log.i("HY", "设置极光别名成功："+s);
											SPUtil.saveAlias(context, s);
										} else {
											Log.i("HY", "设置极光别名失败");
										}
									}
								});
								Log.i("FXT", ""+loginInfo.toString());
								show("登录成功");
								// Result code 1 tells the calling screen the login succeeded.
								setResult(1);
								//发送广播通知界面刷新数据
								sendBroadcast(new Intent("refresh"));
								//从推送消息进入时跳转到消息页面
								String action = getIntent().getStringExtra("com.smartcar.receiver.notification.open");
								if (!TextUtils.isEmpty(action) && action.equals("com.smartcar.receiver.notification.open")) {
									Intent intent2MessageAct = new Intent(context, MessageActivity.class);
									startActivity(intent2MessageAct);
								}
								// Runs last so the bind request sees the user number saved above.
								BoundAccount();
								break;
							default:
								MessageInfo message = result.Message;
								//显示信息
								show(TextUtils.isEmpty(message.getsContent())?"登录失败":message.getsContent());
								break;
						}
					}
				}
			}


			@Override
			public void onFailure(Throwable t) {
				//关闭Loading
				ShowLoadingDialogUtil.closeLoadingDialog();
				// The dialog is closed even after destruction, but the message is shown only while
				// the activity is alive.
				if (!isDestroy) {
					show("登录失败");
				}
			}
		});

	}
    /**
     * 绑定账号
     */
    protected void BoundAccount() {
        // Stays null when the platform name matches none of the cases below.
        String strType = null;
        // Maps the platform name to a bind type: "微信" gives "1", "QQ" gives "2", "微博" gives "3".
        switch (mPlatformInfo.getPlatformName()) {
            case "QQ":
                strType = "2";
                break;
            case "微信":
                strType = "1";
                break;
            case "微博":
                strType = "3";
                break;
        }
		Map<String ,Object> condition = new HashMap<>();
		// This is the user number LoginNow saved from the login response.
		condition.put("sUserNo",SPUtil.getUseNo(context));
		condition.put("sOpenid",mPlatformInfo.getPlatformUserId());
		condition.put("sNickname",mPlatformInfo.getUserName());
		// Sex, province, city, country, union id and usid are sent as fixed "0" or empty values;
		// only openid, nickname and head image come from the platform data.
		condition.put("iSex","0");
		condition.put("sProvince","");
		condition.put("sCity","");
		condition.put("sCountry","");
		condition.put("sHeadimgurl",mPlatformInfo.getUserImgUrl());
		condition.put("sUnionid","");
		condition.put("sUsid","");
		// Sent as null when the platform name matched no case.
		condition.put("iBindType",strType);
		Log.i("FXT", "请求参数 "+condition.toString());
		Call<Result<String>> call = Http.getService().userBind(Http.getParams(condition));
		call.enqueue(new Callback<Result<String>>() {
			@Override
			public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
				// Unlike the login callback, this closes the dialog only while the activity is
				// alive.
				if (!isDestroy) {
					//关闭显示
					ShowLoadingDialogUtil.closeLoadingDialog();
					//获取返回结果
					if (response!=null) {
						Result<String> result = response.body();
						if (result!=null) {
							Log.i("HY", "绑定账号"+result.toString());
							//判断结果,如果返回成功，否则提示错误
							switch (result.ResultCode) {
								// On success this screen closes, and AppManager also closes
								// AuthSuccessActivity and LoginActivity.
								case 1:
									show("绑定成功");
									//关闭绑定及登录页面
									finish();
									AppManager.getAppManager().finishActivity(AuthSuccessActivity.class);
									AppManager.getAppManager().finishActivity(LoginActivity.class);
									break;
								// Shows the server's message text, or "绑定失败" when it is empty.
								default:
									MessageInfo message = result.Message;
									//显示信息
									show(TextUtils.isEmpty(message.getsContent())?"绑定失败":message.getsContent());
									break;
							}
						}
					}
				}

			}

			// On failure only the dialog closes; no message is shown, and the login data saved
			// earlier stays in place.
			@Override
			public void onFailure(Throwable t) {
				//关闭显示
				ShowLoadingDialogUtil.closeLoadingDialog();
			}
		});
    }

}
