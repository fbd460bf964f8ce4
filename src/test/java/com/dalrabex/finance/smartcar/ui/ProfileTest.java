/*
 * Exercises the profile screen reached from the Mine tab: nickname and real name, gender, avatar
 * upload, password change and the invite QR code. Each change is checked on screen and, where it
 * applies, through a fresh getUserInfo call. openProfile signs in and walks to MyProfileActivity.
 * rename drives either name-edit screen through the same et_new_name and bt_ok views. A nickname
 * taken earlier in a test stays taken when openProfile is called again.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.UserInfo;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.ModifyFullnameActivity;
import com.dalrabex.finance.smartcar.ui.activity.ModifyRealnameActivity;
import com.dalrabex.finance.smartcar.ui.activity.MyProfileActivity;
import com.dalrabex.finance.smartcar.ui.activity.QRCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen and what it opens. */
public class ProfileTest extends AppTestBase {

	/** Logged in: MainActivity → img_user → Mine tab → head → MyProfileActivity. */
	private static Activity openProfile() throws Exception {
		signIn();
		// The Mine tab is reached the same way LoginTest reaches it.
		Activity mine = LoginTest.openMine();
		mine.findViewById(R.id.img_user_head).performClick();
		Activity profile = follow(mine);
		assertTrue(profile instanceof MyProfileActivity);
		return profile;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static UserInfo me() throws Exception {
		// Reads the signed-in user's record from the service, so checks see what was saved rather
		// than what the screen shows.
		return Http.getService().getUserInfo(Http.getParams(null)).execute().body().Item;
	}

	/** Types a name on the edit screen the row opens and saves it. */
	private static Activity rename(Activity profile, int row, String name) {
		profile.findViewById(row).performClick();
		// The row decides which edit screen opens; callers check its type, and both screens use
		// the same field and button ids.
		Activity edit = follow(profile);
		((EditText) edit.findViewById(R.id.et_new_name)).setText(name);
		edit.findViewById(R.id.bt_ok).performClick();
		// Waits for the save call so the profile labels and any toast reflect the server's answer.
		settle();
		return edit;
	}

	@Test
	public void nicknameAndRealName() throws Exception {
		Activity profile = openProfile();
		// Nickname and real name open separate screens and fill separate labels; both must hold
		// after the two saves.
		assertTrue(rename(profile, R.id.rl_my_full_name, "老张") instanceof ModifyFullnameActivity);
		assertTrue(rename(profile, R.id.rl_my_real_name, "张三") instanceof ModifyRealnameActivity);
		assertEquals("老张", text(profile, R.id.tv_full_name_add));
		assertEquals("张三", text(profile, R.id.tv_real_name_add));
		assertEquals("张三", me().getsRealName());
	}

	@Test
	public void nicknameTakenRefused() throws Exception {
		// The first rename takes 小李; a second profile screen asking for the same nickname is
		// refused and its edit screen stays open.
		rename(openProfile(), R.id.rl_my_full_name, "小李");
		Activity edit = rename(openProfile(), R.id.rl_my_full_name, "小李");
		assertFalse(edit.isFinishing());
		assertEquals("该昵称已被使用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gender() throws Exception {
		Activity profile = openProfile();
		assertEquals("男", text(profile, R.id.tv_gender_set));
		profile.findViewById(R.id.rl_my_gender).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_woman).performClick();
		settle();
		assertEquals("女", text(profile, R.id.tv_gender_set));
		// The server stores gender as a string, with 女 saved as "false".
		assertEquals("false", me().getbSex());
	}

	@Test
	public void avatarUpload() throws Exception {
		Activity profile = openProfile();
		profile.findViewById(R.id.rl_my_profile_photo).performClick();
		// Choosing gallery starts a picker; its result, a content URI, makes the profile start a
		// crop intent, whose result carries the cropped bitmap in the data extra.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivity();
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(profile).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// A blank 300x300 bitmap is enough as crop output; its pixels are not checked.
		Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		settle();
		String avatar = me().getsAvatar();
		// The saved avatar URL is built from the server's base URL and the head-image folder.
		assertTrue(avatar, avatar.startsWith(server.baseUrl() + "file/ErShouCar/HeadImage/"));
		assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changePasswordThenLoginAgain() throws Exception {
		Activity profile = openProfile();
		String mobile = text(profile, R.id.tv_phone_num);
		profile.findViewById(R.id.rl_my_password).performClick();
		Activity pw = follow(profile);
		((EditText) pw.findViewById(R.id.et_password_original)).setText("wrong12");
		pw.findViewById(R.id.bt_ok).performClick();
		settle();
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		((EditText) pw.findViewById(R.id.et_password_original)).setText("secret1");
		pw.findViewById(R.id.bt_ok).performClick();
		settle();
		((EditText) pw.findViewById(R.id.et_password_new)).setText("newpass2");
		((EditText) pw.findViewById(R.id.et_password_repeat)).setText("newpass2");
		pw.findViewById(R.id.bt_ok).performClick();
		settle();
		// Changing the password signs the user out before any result is handed back.
		assertFalse(AppContext.isLogin());
		// Delivering the result makes the profile start LoginActivity, where the new password must
		// work with the mobile number read earlier.
		shadowOf(profile).receiveResult(pw.getIntent(), shadowOf(pw).getResultCode(), shadowOf(pw).getResultIntent());
		Activity login = follow(profile);
		assertTrue(login instanceof LoginActivity);
		LoginTest.login(login, mobile, "newpass2");
		assertTrue(AppContext.isLogin());
	}

	@Test
	public void myQrCode() throws Exception {
		Activity profile = openProfile();
		profile.findViewById(R.id.reLayout_qrCode).performClick();
		Activity qr = follow(profile);
		assertTrue(qr instanceof QRCodeActivity);
		// The bitmap behind the ImageView is decoded with ZXing, so the check covers what the code
		// encodes and not how it is drawn.
		Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qrCode)).getDrawable()).getBitmap();
		// RGBLuminanceSource takes packed ARGB ints in row order, which getPixels fills when the
		// stride equals the width.
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
		// The invite link is the server's invite page with the user number as sUserNo.
		assertTrue(url, url.startsWith(server.baseUrl() + "page/invite.html?sUserNo="));
	}
}
