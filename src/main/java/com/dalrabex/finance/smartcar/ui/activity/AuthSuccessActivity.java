/*
 * Shows the result of a third-party login. It reads a PlatformInfo from the launching intent under
 * AUTH_INFO, writes a greeting built from the platform and user names, and downloads the user's
 * avatar in a background AsyncTask. The sign-up and bound buttons forward the same PlatformInfo,
 * under the same key, to SignupActivity or BoundActivity. The back image closes the screen.
 * getData needs the @Bind fields to be set already, since it writes to them at once.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.PlatformInfo;
import com.dalrabex.finance.smartcar.view.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 授权成功的界面
 * 
 */
public class AuthSuccessActivity extends BaseActivity {
	/**
	 * Intent extra key under which this screen reads the PlatformInfo and under which it passes it
	 * on to the next screen.
	 */
	public static final String AUTH_INFO = "authInfo";
	@Bind(R.id.img_header_back)
	ImageView imgHeaderBack;
	@Bind(R.id.tv_user_name)
	TextView tvUserName;
	@Bind(R.id.tv_header_title)
	TextView tvHeaderTitle;
	@Bind(R.id.img_user_head)
	CircleImageView imgUserHead;
	private UMShareAPI mShareAPI;
	private SHARE_MEDIA platform;
	private PlatformInfo mPlatformInfo;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_auth_success);
	}

	@Override
	protected void getData() {
		tvHeaderTitle.setText(R.string.title_login_auth);
		// The extra must be present, because the next two statements call getters on it with no
		// null check.
		mPlatformInfo = (PlatformInfo) getIntent().getSerializableExtra(
				AuthSuccessActivity.AUTH_INFO);
		// The name below is set at once, but the avatar arrives later, off the main thread, or
		// never if the download or decoding fails.
		new DownImageUtil(imgUserHead).execute(mPlatformInfo.getUserImgUrl());
		// For example, platform name X and user name Y give "尊敬的X用户:Y".
		tvUserName.setText("尊敬的" + mPlatformInfo.getPlatformName() + "用户:"
				+ mPlatformInfo.getUserName());
	}

	@Override
	protected void showContent() {

	}

	@OnClick({ R.id.img_header_back, R.id.btn_sign_up, R.id.btn_bound })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_header_back:
			finish();
			break;
		case R.id.btn_sign_up:
			// Sign-up and binding both receive the same PlatformInfo object read in getData.
			Intent intentSignup = new Intent(this,
					SignupActivity.class);
			intentSignup.putExtra(
					AuthSuccessActivity.AUTH_INFO, mPlatformInfo);
			startActivity(intentSignup);
			break;
		case R.id.btn_bound:
			Intent intent = new Intent(this,
					BoundActivity.class);
			intent.putExtra(AuthSuccessActivity.AUTH_INFO,
					mPlatformInfo);
			startActivity(intent);

			break;
		default:
			break;
		}
	}

	/**
	 * Downloads one image and shows it. Only params[0] is read. The bitmap is decoded in the
	 * background, and onPostExecute sets it on the given ImageView on the main thread.
	 */
	class DownImageUtil extends AsyncTask<String, Integer, Bitmap> {
		private ImageView imageView;

		public DownImageUtil(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			String url = params[0];

			Bitmap mBitmap = null;
			InputStream is = null;
			// Any failure while opening or decoding is printed and leaves mBitmap null, which
			// onPostExecute treats as "keep the current image".
			try {
				is = new URL(url).openStream();
				mBitmap = BitmapFactory.decodeStream(is);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closing in finally releases the stream whether decoding returned or threw.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return mBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				imageView.setImageBitmap(result);
			}
		}

	}
}
