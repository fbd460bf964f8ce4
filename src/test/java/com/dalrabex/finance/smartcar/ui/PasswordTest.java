/*
 * Drives the two password-reset flows and checks the outcome by logging in. newAccount registers a
 * mobile with a known password, and server.smsCode reads the code issued for it, so tests can type
 * the code without a phone. The login-screen flow goes through forgetWithCode, which requests the
 * code before the test types it; the step-by-step flow starts ForgetPwVerifyActivity directly with
 * the mobile in its intent. loginCode calls the login service without the UI and returns the
 * server's ResultCode, so a test can tell an accepted password from a refused one.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.ui.activity.ForgetPwNewPwActivity;
import com.dalrabex.finance.smartcar.ui.activity.ForgetPwVerifyActivity;
import com.dalrabex.finance.smartcar.ui.activity.ForgetResetActivity;
import com.dalrabex.finance.smartcar.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password from the login screen; the step-by-step reset. */
public class PasswordTest extends AppTestBase {

	/** The server's answer to a login with this password. */
	static int loginCode(String mobile, String password) throws Exception {
		Map<String, Object> c = new HashMap<String, Object>();
		c.put("sAccount", mobile);
		// The service receives the password as an MD5 string from Md5Util, not as plain text.
		c.put("sPwd", Md5Util.getMD5Str(password));
		return Http.getService().login(Http.getParams(c)).execute().body().ResultCode;
	}

	/** Login screen → 忘记密码 → ForgetActivity with a code asked for the mobile. */
	private static Activity forgetWithCode(Activity login, String mobile) {
		login.findViewById(R.id.tv_forget_password).performClick();
		Activity forget = follow(login);
		type(forget, R.id.et_phone_num, mobile);
		forget.findViewById(R.id.bt_get_message_key).performClick();
		// Settling lets the code request reach the server, so smsCode has a code for this mobile.
		settle();
		return forget;
	}

	@Test
	public void resetThenLoginWithNewPassword() throws Exception {
		String mobile = newAccount("secret1");
		Activity login = LoginTest.openLogin();
		Activity forget = forgetWithCode(login, mobile);
		// The code the server issued for this mobile.
		type(forget, R.id.et_message_key, server.smsCode(mobile));
		forget.findViewById(R.id.bt_forget_next).performClick();
		settle();
		Activity reset = follow(forget);
		assertTrue(reset instanceof ForgetResetActivity);
		type(reset, R.id.et_new_password, "newpass2");
		type(reset, R.id.et_new_password_again, "newpass2");
		reset.findViewById(R.id.bt_submit).performClick();
		settle();
		// The reset screen finishing marks the reset as done.
		assertTrue(reset.isFinishing());
		// Logs in on the same login screen with the new password.
		LoginTest.login(login, mobile, "newpass2");
		assertTrue(AppContext.isLogin());
		// The old password must now be answered with ResultCode 5.
		assertEquals(5, loginCode(mobile, "secret1"));
	}

	@Test
	public void wrongCodeRefused() throws Exception {
		String mobile = newAccount("secret1");
		Activity forget = forgetWithCode(LoginTest.openLogin(), mobile);
		// Types a six-digit code that cannot match: 111111 when the real code is 000000, otherwise
		// 000000.
		type(forget, R.id.et_message_key, server.smsCode(mobile).equals("000000") ? "111111" : "000000");
		forget.findViewById(R.id.bt_forget_next).performClick();
		settle();
		assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
		// No activity was started, so the flow stays on this screen.
		assertNull(shadowOf(forget).getNextStartedActivity());
	}

	@Test
	public void stepByStepReset() throws Exception {
		String mobile = newAccount("secret1");
		// The mobile arrives under Input_phone_str, so no number needs to be typed.
		Intent intent = new Intent().putExtra("Input_phone_str", mobile);
		Activity verify = Robolectric.buildActivity(ForgetPwVerifyActivity.class, intent).setup().get();
		verify.findViewById(R.id.bt_get_verify_key_newui).performClick();
		settle();
		type(verify, R.id.et_verify_key_newui, server.smsCode(mobile));
		verify.findViewById(R.id.bt_signup_now_verify_newui).performClick();
		settle();
		Activity reset = follow(verify);
		assertTrue(reset instanceof ForgetPwNewPwActivity);
		type(reset, R.id.et_new_password, "newpass2");
		// The confirmation does not match; the toast asks the user to check the passwords and the
		// screen stays open.
		type(reset, R.id.et_new_password_again, "newpass3");
		reset.findViewById(R.id.bt_submit).performClick();
		settle();
		assertEquals("请检查密码是否一致", ShadowToast.getTextOfLatestToast());
		// Only the confirmation is retyped; the first field still holds newpass2.
		type(reset, R.id.et_new_password_again, "newpass2");
		reset.findViewById(R.id.bt_submit).performClick();
		settle();
		assertTrue(reset.isFinishing());
		// ResultCode 1 from a direct login shows that the new password took effect.
		assertEquals(1, loginCode(mobile, "newpass2"));
	}
}
