/*
 * Drives the app's two sign-up flows against the test server: the one-page SignupActivity reached
 * from the login screen, and the phone, code and password screens in turn. Each test takes a new
 * number from freshMobile, asks for a code, settles, and only then reads the issued code with
 * server.smsCode, so the request must have finished first. Success is judged by the screen
 * finishing, AppContext reporting a login and the number being stored or returned by the server.
 * Refusal is judged by the toast text and by no next screen being started.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.UserCenter;
import com.dalrabex.finance.smartcar.ui.activity.SignupActivity;
import com.dalrabex.finance.smartcar.ui.activity.SignupInputPhoneActivity;
import com.dalrabex.finance.smartcar.ui.activity.SignupInputPwActivity;
import com.dalrabex.finance.smartcar.ui.activity.SignupInputVerifyActivity;
import com.dalrabex.finance.smartcar.ui.activity.UserAgreementActivity;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** One-page sign-up from the login screen; the step-by-step sign-up. */
public class SignupTest extends AppTestBase {
	/**
	 * Shared by every test in this class and never reset, so no two freshMobile calls in one run
	 * give the same number.
	 */
	private static int mobiles;

	/**
	 * Pre-increments before formatting, so the first call gives 13500100001 and the second
	 * 13500100002; after 9999 calls the counter needs five digits and the number grows to twelve.
	 */
	private static String freshMobile() {
		return String.format("1350010%04d", ++mobiles);
	}

	/** Login screen → header right → SignupActivity, with a code asked for the new mobile. */
	private static Activity signupWithCode(String mobile) {
		Activity login = LoginTest.openLogin();
		login.findViewById(R.id.tv_header_text_right).performClick();
		Activity signup = follow(login);
		type(signup, R.id.et_phone_num, mobile);
		signup.findViewById(R.id.bt_get_verify_key).performClick();
		// Lets the code request finish so callers can read the issued code from server.smsCode.
		settle();
		return signup;
	}

	@Test
	public void signupLogsIn() throws Exception {
		String mobile = freshMobile();
		Activity signup = signupWithCode(mobile);
		assertTrue(signup instanceof SignupActivity);
		signup.findViewById(R.id.tv_signup_agreement).performClick();
		// Only the started intent is checked here; the agreement screen itself is not built.
		assertEquals(UserAgreementActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
		settle();
		type(signup, R.id.et_verify_key, server.smsCode(mobile));
		type(signup, R.id.et_password, "secret1");
		signup.findViewById(R.id.bt_signup_now).performClick();
		settle();
		assertTrue(signup.isFinishing());
		assertTrue(AppContext.isLogin());
		assertEquals(mobile, SPUtil.getNickName(signup));
		// Reads the user centre through Http with Http.getParams(null), checking the server side
		// as well as the local store.
		UserCenter me = Http.getService().userIndividualCenter(Http.getParams(null)).execute().body().Item;
		assertEquals(mobile, me.getsMobile());
	}

	@Test
	public void wrongCodeRefused() {
		String mobile = freshMobile();
		Activity signup = signupWithCode(mobile);
		String code = server.smsCode(mobile);
		// Chooses a code sure to differ from the issued one: if the server issued 000000 the test
		// types 111111, otherwise it types 000000.
		type(signup, R.id.et_verify_key, code.equals("000000") ? "111111" : "000000");
		type(signup, R.id.et_password, "secret1");
		signup.findViewById(R.id.bt_signup_now).performClick();
		settle();
		assertFalse(signup.isFinishing());
		assertFalse(AppContext.isLogin());
		assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void codeCanBeAskedAgainAfterTheCountdown() {
		Activity signup = signupWithCode(freshMobile());
		assertFalse(signup.findViewById(R.id.bt_get_verify_key).isEnabled());
		// Advances the main looper's clock by 61 seconds and runs the delayed posts due in that
		// span, so a countdown of up to that length has ended.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(signup.findViewById(R.id.bt_get_verify_key).isEnabled());
	}

	@Test
	public void stepByStepSignup() {
		String mobile = freshMobile();
		Activity phone = Robolectric.buildActivity(SignupInputPhoneActivity.class).setup().get();
		type(phone, R.id.et_phone_num_newui, mobile);
		phone.findViewById(R.id.bt_signup_now_newui).performClick();
		// The verify screen is never given the number by the test; it must carry it over from the
		// phone screen, since the code is read back for that same mobile.
		Activity verify = follow(phone);
		verify.findViewById(R.id.bt_get_verify_key_newui).performClick();
		settle();
		type(verify, R.id.et_verify_key_newui, server.smsCode(mobile));
		verify.findViewById(R.id.bt_signup_now_verify_newui).performClick();
		settle();
		Activity pw = follow(verify);
		assertTrue(pw instanceof SignupInputPwActivity);
		type(pw, R.id.et_new_password, "secret1");
		type(pw, R.id.et_new_password_again, "secret1");
		pw.findViewById(R.id.bt_submit).performClick();
		settle();
		assertTrue(pw.isFinishing());
		assertTrue(AppContext.isLogin());
		assertEquals(mobile, SPUtil.getPhone(pw));
		// The user number is only checked to be non-empty, since the test has no expected value
		// for it.
		assertFalse(SPUtil.getUseNo(pw).isEmpty());
	}

	@Test
	public void stepByStepNeedsCodeFirst() {
		// Opens the verify screen directly with the number in its extra, skipping the phone screen
		// and the code request, so no code has been issued for this number.
		Intent intent = new Intent().putExtra("Input_phone_str", freshMobile());
		Activity verify = Robolectric.buildActivity(SignupInputVerifyActivity.class, intent).setup().get();
		type(verify, R.id.et_verify_key_newui, "123456");
		verify.findViewById(R.id.bt_signup_now_verify_newui).performClick();
		settle();
		assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
		// No next screen was started, so the password step is not reached without a valid code.
		assertNull(shadowOf(verify).getNextStartedActivity());
	}
}
