/*
 * Base class for screens. onCreate registers the activity with AppManager, then runs the subclass
 * hooks in a fixed order: views are bound before data is loaded, and data is loaded before it is
 * displayed. call() wraps a Retrofit request and routes its Result to an IBack callback chosen by
 * ResultCode. Once isDestroy is set, every callback is suppressed. onDestroy runs the destory()
 * hook, unbinds ButterKnife and removes the activity from AppManager.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.AppManager;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ToastUtil;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 界面基类：onCreate依次调用setContentView()、findViews()、getData()、showContent()
 */
public abstract class BaseActivity extends FragmentActivity {
	protected Context context;
	protected int mScreenWidth;
	/**
	 * Set in onDestroy and checked by call()'s callbacks, so responses that arrive after the
	 * screen is gone touch no views.
	 */
	protected boolean isDestroy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Cached once per screen so subclasses can size items from it. For example, a three-column
		// grid uses mScreenWidth / 3.
		mScreenWidth = ScreenUtils.getScreenWidth(context);
		AppManager.getAppManager().addActivity(this);
		setContentView();
		// Must come after setContentView() so ButterKnife can find the inflated views.
		ButterKnife.bind(this);
		findViews();
		getData();
		showContent();
	}

	protected abstract void setContentView();

	protected void findViews() {
	}

	protected abstract void getData();

	protected abstract void showContent();

	/**
	 * 界面销毁时调用
	 */
	protected void destory() {
	}

	protected void loadImage(ImageView imageView, String imagePath) {
		// Null or empty paths are skipped, leaving the ImageView's current image in place. RGB_565
		// uses half the memory per pixel of ARGB_8888.
		if (!TextUtils.isEmpty(imagePath)) {
			Picasso.with(context.getApplicationContext()).load(imagePath)
					.config(Bitmap.Config.RGB_565).into(imageView);
		}
	}

	protected void show(String message) {
		ToastUtil.show(context, message);
	}

	/**
	 * Callbacks for call(). success and fail must be implemented, while noDate and notLoggedIn
	 * default to doing nothing. As an inner class, each instance holds its enclosing activity.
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
	 * ResultCode 1 成功，2 无数据，4 未登录，5 提示服务器信息后按无数据处理
	 */
	protected <T> void call(Call<Result<T>> call, final IBack<T> back) {
		call.enqueue(new retrofit.Callback<Result<T>>() {

			@Override
			public void onFailure(Throwable t) {
				// Transport failure: fail() runs and a toast is shown, but only while the screen
				// is alive.
				if (!isDestroy) {
					back.fail();
					show("访问服务器失败");
					Log.i("HY", "" + t.getMessage());
				}
			}

			@Override
			public void onResponse(Response<Result<T>> response, Retrofit arg1) {
				if (isDestroy) {
					return;
				}
				// A response with no parsed body, such as an HTTP error, is handled like a
				// transport failure.
				Result<T> result = response == null ? null : response.body();
				if (result == null) {
					back.fail();
					show("访问服务器失败");
					return;
				}
				Log.d("HY", "请求结果：" + result.toString());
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
				// Case 5 has no return. After the server's message is toasted, it falls through to
				// noDate() below, as does any unrecognised code such as 3.
				case 5:
					show(result.Message.getsContent() + "");
				default:
					break;
				}
				back.noDate();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Set first so that callbacks arriving during teardown are ignored.
		isDestroy = true;
		destory();
		ButterKnife.unbind(this);
		AppManager.getAppManager().finishActivity(this);
		super.onDestroy();
	}
}
