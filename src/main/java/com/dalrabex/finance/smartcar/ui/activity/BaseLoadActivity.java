/*
 * Base for screens that switch between their own content and a shared load/fail layout. onCreate
 * stores the context and screen size, then runs init. init inflates the subclass's getContentView
 * layout, makes the status bar translucent on API 19 and up, and inflates layout_load and wires
 * its back and refresh buttons. It then binds the @Bind fields and calls initView and then
 * initData. loading, noNetView, noServiceView and noDataView each replace the whole content with
 * loadView, and showContent puts the subclass layout back. Requests go through call, which maps
 * the server's ResultCode onto IBack callbacks and skips them once onDestroy has set hasDestroied.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ToastUtil;
import com.dalrabex.finance.smartcar.view.LoadLayout;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public abstract class BaseLoadActivity extends FragmentActivity {
	/**
	 * The views from here to failText live inside loadView; init finds them once and the state
	 * methods reuse them.
	 */
	private LoadLayout loadingView;
	private View loadView;
	private View failView;
	private Button failButton;
	private ImageView failImage;
	private TextView failText;

	protected Context context;
	protected int screenWidth;
	protected int screenHeight;
	private TextView titleView;
	/**
	 * The subclass layout, kept so that showContent can restore the same view object after
	 * loadView has replaced it.
	 */
	private View contentView;
	/**
	 * Image for noDataView; 0 selects the default nodata_view.
	 */
	private int noDataRes;
	/**
	 * Set in onDestroy; call's callbacks check it so that no UI work happens after teardown.
	 */
	protected boolean hasDestroied;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		screenWidth = ScreenUtils.getScreenWidth(context);
		screenHeight = ScreenUtils.getScreenHeight(context);
		init();
		// Registration happens after init, so the subclass's initView and initData have already
		// run.
		AppManager.getAppManager().addActivity(this);
	}

	@SuppressLint({ "InflateParams", "InlinedApi" })
	protected void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent so it can be set as the window content now and again later.
		contentView = inflater.inflate(getContentView(), null);
		setContentView(contentView);

		// From API 19 the status bar is translucent and the layout extends under it.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}

		// Inflated once and shown only when a state method sets it as the content.
		loadView = inflater.inflate(R.layout.layout_load, null);
		titleView = (TextView) loadView.findViewById(R.id.tv_header_title);
		loadView.findViewById(R.id.img_header_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		loadingView = (LoadLayout) loadView.findViewById(R.id.layout_loading);
		failView = loadView.findViewById(R.id.lLayout_fail);
		failImage = (ImageView) loadView.findViewById(R.id.img_fail);
		failText = (TextView) loadView.findViewById(R.id.txt_fail_content);
		failButton = (Button) loadView.findViewById(R.id.btn_refresh);
		failButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry shows the spinner first, then lets the subclass repeat its request.
				loading();
				failRefresh();
			}
		});
		// Binding runs while contentView is the content, so the @Bind fields resolve against the
		// subclass layout before initView and initData use them.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	protected void initView() {

	}

	protected abstract int getContentView();

	protected abstract void failRefresh();

	protected abstract void initData();

	protected void setLoadTitle(String str) {
		titleView.setText(str);
	}

	protected void setNoDataRes(int noDataRes) {
		this.noDataRes = noDataRes;
	}

	/**
	 * 显示主ui布局
	 */
	protected void showContent() {
		// Setting contentView again is what hides the load layout; the two visibility calls only
		// reset it for its next use.
		setContentView(contentView);
		failView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * 显示加载中
	 */
	protected void loading() {
		// setContentView swaps the entire window content, so while a state is shown the subclass
		// views are off screen but keep their state.
		setContentView(loadView);
		loadingView.setVisibility(View.VISIBLE);
		failView.setVisibility(View.GONE);
	}

	/**
	 * 显示网络异常
	 */
	protected void noNetView() {
		setContentView(loadView);
		loadingView.setVisibility(View.GONE);
		failView.setVisibility(View.VISIBLE);
		failImage.setImageResource(R.drawable.icon_no_wifi);
		failText.setText("您的网络好像不太给力，请稍后再试");
	}

	/**
	 * 显示服务器访问失败
	 */
	protected void noServiceView() {
		setContentView(loadView);
		loadingView.setVisibility(View.GONE);
		failView.setVisibility(View.VISIBLE);
		failImage.setImageResource(R.drawable.icon_fail);
		failText.setText("访问服务器失败");
	}

	/**
	 * 显示没数据
	 */
	protected void noDataView() {
		setContentView(loadView);
		loadingView.setVisibility(View.GONE);
		failView.setVisibility(View.VISIBLE);
		if (noDataRes == 0) {
			failImage.setImageResource(R.drawable.nodata_view);
		} else {
			failImage.setImageResource(noDataRes);
		}
		failText.setText("没有相应的数据~");
	}

	/**
	 * A null or empty path is skipped, leaving the view's current image. Picasso loads through the
	 * application context and decodes as RGB_565, using 2 bytes per pixel instead of ARGB_8888's 4
	 * and dropping alpha.
	 */
	protected void loadImage(ImageView imageView, String imagePath) {
		if (!TextUtils.isEmpty(imagePath)) {
			Picasso.with(context.getApplicationContext()).load(imagePath)
					.config(Bitmap.Config.RGB_565).into(imageView);
		}
	}

	protected void show(String message) {
		ToastUtil.show(context, message);
	}

	/**
	 * Per-request hooks for call: success and fail must be provided, while noDate and notLoggedIn
	 * do nothing unless overridden.
	 */
	abstract public class IBack<T> {
		abstract void success(Result<T> result);

		void noDate() {
		}

		void notLoggedIn() {
		}

		abstract void fail();
	}

	/**
	 * Unlike BaseListActivity's call, this one changes no views itself; the IBack chooses what to
	 * show.
	 */
	protected <T> void call(Call<Result<T>> call, final IBack<T> back) {
		call.enqueue(new retrofit.Callback<Result<T>>() {

			@Override
			public void onFailure(Throwable t) {
				if (!hasDestroied) {
					back.fail();
					show("访问服务器失败");
					// String.valueOf logs "null" when the throwable has no message.
					Log.i("HY", String.valueOf(t.getMessage()));
				}
			}

			@Override
			public void onResponse(Response<Result<T>> response, Retrofit arg1) {
				Log.d("HY", "请求结果：" + response.code());
				if (!hasDestroied) {
					if (response != null) {
						Result<T> result = response.body();
						if (result != null) {
							Log.d("HY", "请求结果：" + result.toString());
							// The message is read for every result before the switch, although
							// only code 5 shows it.
							MessageInfo message = result.Message;
							String sMessage = message.getsContent();
							// 1, 2 and 4 call success, noDate or notLoggedIn and return at once. 5
							// toasts the server text and then, like any other code, ends at
							// back.noDate() below. For example, code 3 gives noDate with no toast.
							switch (result.ResultCode) {
							case 1:
								back.success(result);
								return;
							case 2:
								back.noDate();
								return;
							case 4:
								back.notLoggedIn();

								return;
							case 5:
								// Appending "" turns a null content into the text "null".
								show(sMessage + "");
							default:
								break;
							}

							back.noDate();
						} else {
							// A null body is treated like a network failure: fail runs and the
							// same toast appears.
							back.fail();
							Log.d("HY", "result = null");
							show("访问服务器失败");
						}
					} else {
						back.fail();
						Log.d("HY", "response = null");
						show("访问服务器失败");
					}

				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Set before unbinding, so any callback that runs later returns without touching the
		// cleared @Bind fields.
		hasDestroied = true;
		ButterKnife.unbind(this);
		AppManager.getAppManager().finishActivity(this);
		super.onDestroy();
	}
}
