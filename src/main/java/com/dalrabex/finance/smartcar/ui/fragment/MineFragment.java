/*
 * Shows the account page. On setup it registers a REFRESH broadcast receiver and requests the
 * user-center record. A result code of 1 binds nickname, avatar and verification status into the
 * views; any other code resets them to logged-out defaults. Each resume or un-hiding re-queries
 * only the certification status, to refresh that one label. Clicks from every bound view reach
 * onClick, which opens screens, sends the user to login when AppContext reports no session, or
 * starts sharing through the Umeng share API. Share outcomes are reported by umShareListener.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CertificationQuery;
import com.dalrabex.finance.smartcar.model.UserCenter;
import com.dalrabex.finance.smartcar.ui.activity.AboutActivity;
import com.dalrabex.finance.smartcar.ui.activity.CollectActivity;
import com.dalrabex.finance.smartcar.ui.activity.CompanyAuthActivity;
import com.dalrabex.finance.smartcar.ui.activity.HistoryActivity;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.MyProfileActivity;
import com.dalrabex.finance.smartcar.ui.activity.ReleaseCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.SettingsActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 我的fragment
 *
 */
public class MineFragment extends BaseFragment {
	
	/**
	 * The binder assigns these fields directly, so they need package access rather than private.
	 * They hold views only between bind and unbind.
	 */
	@Bind(R.id.tv_company_state)
	TextView tvCompanyState;
	@Bind(R.id.ll_me_history)
	LinearLayout rlayoutHistory;
	@Bind(R.id.ll_release_car)
	LinearLayout llayoutReleaseCar;
	@Bind(R.id.rl_me_about_us)
	RelativeLayout rlayoutAboutUs;
	@Bind(R.id.ll_collect)
	LinearLayout llayoutCollect;
	@Bind(R.id.rl_me_settings)
	RelativeLayout rlayoutSettings;
	@Bind(R.id.img_user_head)
	ImageView imgUserHead;
	@Bind(R.id.tv_user_phone_num)
	TextView tvUserPhoneNum;
	@Bind(R.id.rl_me_share)
	RelativeLayout rlayoutShare;
	@Bind(R.id.rl_me_company_authentification)
	RelativeLayout rlayoutAuth;
	// 用户信息
	private String strUserNickName;

	// 企业认证
	private int iVerifyStatus;

	// 个人中心数据
	private UserCenter userCenter;
	/**
	 * Share thumbnail built from the app icon in initAllMembersView and reused by every share
	 * action. It is null until that method runs.
	 */
	UMImage image ;
	@Override
	public int getContentViewId() {
		return R.layout.fragment_me;
	}

	/**
	 * Action name for the refresh broadcast. Any broadcast sent with it makes mReceiver fetch the
	 * user center again.
	 */
	public static final String REFRESH = "refresh";

	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
	    // 注册广播
        IntentFilter filter = new IntentFilter(REFRESH);
        // Registered on the host activity, so onDestroy must unregister it from that same
        // activity.
        getActivity().registerReceiver(mReceiver, filter);
		// The request is asynchronous, so the labels keep their layout defaults until the callback
		// binds data or resets them.
		getUserCenter();
       image = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_square));

	}

	/**
	 * These twelve ids match the views the binder hooks up, and every binder listener calls this
	 * one method.
	 */
	@OnClick({ R.id.tv_wx, R.id.tv_pyq, R.id.rl_me_about_us,//
			   R.id.img_user_head, R.id.tv_user_phone_num, R.id.ll_me_history,//
			   R.id.ll_release_car, R.id.ll_collect, R.id.img_header_back,R.id.rl_me_company_authentification, R.id.rl_me_settings, R.id.rl_me_share})
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.tv_wx:
			   // Shares straight to WEIXIN without opening the share board. The outcome message
			   // comes from umShareListener.
			   new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
               .setCallback(umShareListener)
               .withText("买车，卖车，用车就上智慧汽车网")
               .withTitle("智慧汽车网，我的车生活")
               .withTargetUrl("http://www.carlife.example/download/index.html")
               .withMedia(image)
               .share();
			break;
		case R.id.tv_pyq:
			   new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText("买车，卖车，用车就上智慧汽车网")
                .withTitle("智慧汽车网，我的车生活")
                .withTargetUrl("http://www.carlife.example/download/index.html")
                .withMedia(image)
                .share();
			break;
		case R.id.rl_me_about_us:
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;
		// Avatar and nickname both open the profile when logged in. Otherwise they open login
		// without showing a message.
		case R.id.img_user_head:
			if (AppContext.isLogin()) {
				startActivity(new Intent(getActivity(),
						MyProfileActivity.class));
			} else {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		case R.id.tv_user_phone_num:
			 if(AppContext.isLogin()){
				 startActivity(new Intent(getActivity(), MyProfileActivity.class));
				}else{
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			break;
		// History, release, collect and company auth need a session. Without one they open login
		// and also show a please-log-in message.
		case R.id.ll_me_history:
			if(AppContext.isLogin()){
				startActivity(new Intent(getActivity(),HistoryActivity.class));
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
				show("请先登录用户");
			}
			break;
		case R.id.ll_release_car:
			if(AppContext.isLogin()){
				startActivity(new Intent(getActivity(),ReleaseCarActivity.class));
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
				show("请先登录用户");
			}
			break;
		case R.id.ll_collect:
			if(AppContext.isLogin()){
				startActivity(new Intent(getActivity(),CollectActivity.class));
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
				show("请先登录用户");
			}
			break;
		case R.id.img_header_back:
			getActivity().finish();
			break;
		case R.id.rl_me_company_authentification:
			if(AppContext.isLogin()){
				    Intent intentCarVertify = new Intent(getActivity(), CompanyAuthActivity.class);
					// Passes the status last stored by bindData. It stays 0 if the user-center
					// request has not yet succeeded with code 1.
					intentCarVertify.putExtra("iVerifyStatus", iVerifyStatus);
					startActivity(intentCarVertify);
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
				show("请先登录用户");
			}
			break;
		case R.id.rl_me_settings:
			startActivity(new Intent(getActivity(),SettingsActivity.class));
			break;
		// Opens a share board with three platforms. The user's choice is handled by
		// shareBoardlistener, not here.
		case R.id.rl_me_share:
			new ShareAction(getActivity())
			.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
			.setShareboardclickCallback(shareBoardlistener)
			.open();
			break;

		default:
			break;
		}

	}
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            show("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        	show("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        	show("分享取消了");
        }
    };

	/**
	 * Builds one share for the platform picked on the board. The SINA branch sets no title and
	 * puts title and slogan together in the text.
	 */
	private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
		@Override
		public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
			switch (share_media) {
			case WEIXIN:
				   new ShareAction(getActivity()).setPlatform(share_media)
                   .setCallback(umShareListener)
                   .withText("买车，卖车，用车就上智慧汽车网")
                   .withTitle("智慧汽车网，我的车生活")
                   .withTargetUrl("http://www.carlife.example")
                   .withMedia(image)
                   .share();
				break;
			case WEIXIN_CIRCLE:
				   new ShareAction(getActivity()).setPlatform(share_media)
                   .setCallback(umShareListener)
                   .withText("买车，卖车，用车就上智慧汽车网")
                   .withTitle("智慧汽车网，我的车生活")
                   .withTargetUrl("http://www.carlife.example")
                   .withMedia(image)
                   .share();
				break;	
			case SINA:
				   new ShareAction(getActivity()).setPlatform(share_media)
                   .setCallback(umShareListener)
                   .withText("智慧汽车网，我的车生活。买车，卖车，用车就上智慧汽车网")
                   .withTargetUrl("http://www.carlife.example")
                   .withMedia(image)
                   .share();
				break;
			default:
				break;
			}
		}
	};
	

   private void getUserCenter() {
		Call<Result<UserCenter>> call = Http.getService().userIndividualCenter(Http.getParams(null));
		call.enqueue(new Callback<Result<UserCenter>>() {
			@Override
			public void onResponse(Response<Result<UserCenter>> response,
					Retrofit retrofit) {

				// The response can arrive after the fragment is destroyed, so it returns before
				// touching any view.
				if (isDestroy) {
					return;
				}
				if (response != null) {
					Result<UserCenter> result = response.body();
					if (result == null) {

					} else {
						Log.i("FXT", "个人中心数据" + result.toString());
						// userCenter is replaced even when the code is not 1, but only the code-1
						// path reads it.
						userCenter = result.Item;
						// For example, ResultCode 1 fills nickname, avatar and status. Any other
						// code, such as 0, restores the default name text and avatar and clears
						// the status.
						switch (result.ResultCode) {
						case 1:
							bindData();
							break;
						default:
							recoverNologin();
							break;
						}

					}
				}
			}

			// A network failure leaves the page as it was.
			@Override
			public void onFailure(Throwable t) {

			}
		});
	}

	protected void bindData() {

		// iVerifyStatus is kept for the company-auth intent, while the readable status string goes
		// straight to the label.
		iVerifyStatus = userCenter.getiVerifyStatus();
		strUserNickName = userCenter.getsNickName();
		tvUserPhoneNum.setText(strUserNickName);
		loadImage(imgUserHead, userCenter.getsAvatar());
		tvCompanyState.setText(userCenter.getsVerifyStatus());

	}

	/**
	 * Logged-out state: restores the layout's default name text and avatar and blanks the status
	 * label.
	 */
	protected void recoverNologin() {

		tvUserPhoneNum.setText(R.string.me_user_phone_num);
		imgUserHead.setImageResource(R.drawable.touxiang);
		tvCompanyState.setText("");

	}

	/**
	 * Each REFRESH broadcast re-runs the full user-center request and rebinds or resets the views.
	 */
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getUserCenter();
		}
	};
	/**
	 * Lighter than getUserCenter: it only rewrites the company-state label, and only when the
	 * result code is 1.
	 */
	private void showQueryContent() {
		Call<Result<CertificationQuery>> call = Http.getService()
				.certificationQuery(Http.getParams(null));
		call.enqueue(new Callback<Result<CertificationQuery>>() {

			@Override
			public void onFailure(Throwable t) {

			}

			@Override
			public void onResponse(Response<Result<CertificationQuery>> response,
					Retrofit retrofit) {
				if (isDestroy) {
					return;
				}

				Result<CertificationQuery> result = response.body();
				if (result == null) {
					return;
				}
                 Log.i("请求返回", result.toString());
				if (result.ResultCode == 1) {
					   tvCompanyState.setText(result.Item.getsVerifyStatus());
				}
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		Log.i("MimeFragment", hidden + "hidden");
		// Showing and hiding through fragment transactions does not call onResume, so the status
		// is also refreshed here when the page becomes visible.
		if(!hidden){
				showQueryContent();
		}

		super.onHiddenChanged(hidden);
	}
	@Override
	public void onResume() {
		 // Runs on every resume, including the first, so the status label is fetched alongside the
		 // setup request.
		 showQueryContent();
		super.onResume();
	}
   @Override
	public void onDestroy() {
		// Pairs with the registration in initAllMembersView. Android throws if a receiver that was
		// never registered is unregistered.
		getActivity().unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
