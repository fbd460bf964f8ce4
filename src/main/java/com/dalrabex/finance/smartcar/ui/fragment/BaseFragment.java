/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and then hand off to initAllMembersView. call() queues a Retrofit request and routes the
 * returned Result to an IBack by its ResultCode, showing a toast when the request fails. The
 * isDestroy flag is cleared in onCreateView and set in onDestroyView. Callbacks that arrive after
 * the view is gone therefore do nothing and never touch unbound views.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ToastUtil;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Fragment基类：加载getContentViewId()的布局，绑定控件后调用initAllMembersView
 */
public abstract class BaseFragment extends Fragment {
	protected Context context;
	protected int mScreenWidth;
	protected boolean isDestroy;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		mScreenWidth = ScreenUtils.getScreenWidth(context);
		// Reset here because a fragment whose view is destroyed and recreated reuses this
		// instance. Otherwise the flag would stay true and silence every later callback.
		isDestroy = false;
		View view = inflater.inflate(getContentViewId(), container, false);
		// Binding happens before initAllMembersView so the subclass finds its injected views
		// already set.
		ButterKnife.bind(this, view);
		initAllMembersView(savedInstanceState);
		return view;
	}

	public abstract int getContentViewId();

	protected abstract void initAllMembersView(Bundle savedInstanceState);

	protected void loadImage(ImageView imageView, String imagePath) {
		// A null or empty path is skipped and the ImageView keeps whatever it already shows.
		// RGB_565 uses 2 bytes per pixel instead of 4.
		if (!TextUtils.isEmpty(imagePath)) {
			Picasso.with(context.getApplicationContext()).load(imagePath)
					.config(Bitmap.Config.RGB_565).into(imageView);
		}
	}

	protected void show(String message) {
		ToastUtil.show(context, message);
	}

	/**
	 * Callback set for call(). success and fail must be implemented, while noDate and notLoggedIn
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
	 * ResultCode 1 成功，2 无数据，4 未登录，5 提示服务器信息后按无数据处理
	 */
	protected <T> void call(Call<Result<T>> call, final IBack<T> back) {
		call.enqueue(new retrofit.Callback<Result<T>>() {

			@Override
			public void onFailure(Throwable t) {
				// A failure that arrives after onDestroyView is dropped silently, with no callback
				// and no toast.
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
				// Code 5 toasts the server's message and falls through to default. It then ends in
				// noDate, like any unknown code such as 3.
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
	public void onDestroyView() {
		isDestroy = true;
		ButterKnife.unbind(this);
		super.onDestroyView();
	}
}
