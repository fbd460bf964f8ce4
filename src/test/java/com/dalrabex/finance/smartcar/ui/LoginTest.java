/*
 * Logs in through the UI from the Mine tab and checks what follows. openMine and openLogin walk
 * from MainActivity to the Mine screen and then to LoginActivity with follow(), and login() fills
 * both fields, taps the button and settles. The tests check a correct login, a wrong password that
 * is refused with a toast, and a five-character password that is stopped with a length toast.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login from the Mine tab; a wrong password is refused. */
public class LoginTest extends AppTestBase {

	/** MainActivity → img_user → UsedCarActivity on the Mine tab. */
	static Activity openMine() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.img_user).performClick();
		return follow(main);
	}

	/** Mine tab → head (not logged in) → LoginActivity. */
	static Activity openLogin() {
		Activity mine = openMine();
		mine.findViewById(R.id.img_user_head).performClick();
		return follow(mine);
	}

	/**
	 * Both fields are filled before the tap, and settle() runs before any check reads the outcome.
	 */
	static void login(Activity login, String mobile, String password) {
		((EditText) login.findViewById(R.id.et_phone_num)).setText(mobile);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.bt_login_now).performClick();
		settle();
	}

	@Test
	public void loginFromMineTab() throws Exception {
		String mobile = newAccount("secret1");
		Activity mine = openMine();
		mine.findViewById(R.id.img_user_head).performClick();
		Activity login = follow(mine);
		assertTrue(login instanceof LoginActivity);
		login(login, mobile, "secret1");
		assertTrue(AppContext.isLogin());
		assertTrue(login.isFinishing());
		// A successful login finishes LoginActivity with result code 1.
		assertEquals(1, shadowOf(login).getResultCode());
		// The Mine screen that opened the login now shows the signed-in mobile.
		assertEquals(mobile, ((TextView) mine.findViewById(R.id.tv_user_phone_num)).getText().toString());
	}

	@Test
	public void wrongPasswordRefused() throws Exception {
		String mobile = newAccount("secret1");
		Activity login = openLogin();
		login(login, mobile, "secret2");
		assertFalse(AppContext.isLogin());
		assertFalse(login.isFinishing());
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shortPasswordNotSent() throws Exception {
		Activity login = openLogin();
		// "12345" has five characters, one short of the six required, so the length toast appears
		// and no login happens.
		login(login, newAccount("secret1"), "12345");
		assertEquals("密码至少需要6位", ShadowToast.getTextOfLatestToast());
		assertFalse(AppContext.isLogin());
	}
}
