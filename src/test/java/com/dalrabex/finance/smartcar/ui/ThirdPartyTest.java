/*
 * Covers the screens after a third-party authorisation: AuthSuccessActivity greets the authorised
 * user, can send them to sign-up, and its bind button leads to BoundActivity, where logging in
 * with an account binds the open id to it. authorised builds the first screen from a PlatformInfo
 * extra and bind walks the rest. bind always logs in with password secret1, so every account
 * passed to it must be created with that password.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.PlatformInfo;
import com.dalrabex.finance.smartcar.ui.activity.AuthSuccessActivity;
import com.dalrabex.finance.smartcar.ui.activity.BoundActivity;
import com.dalrabex.finance.smartcar.ui.activity.SignupActivity;
import com.dalrabex.finance.smartcar.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** After a third-party authorisation, log in with an account and bind it. */
public class ThirdPartyTest extends AppTestBase {

	private static Activity authorised(String openId) {
		PlatformInfo info = new PlatformInfo("微信", openId, "阿明", server.baseUrl() + "img/wx.png");
		Intent intent = new Intent().putExtra(AuthSuccessActivity.AUTH_INFO, info);
		// setup() takes the activity through create, start and resume, so its views are ready to
		// click when returned.
		return Robolectric.buildActivity(AuthSuccessActivity.class, intent).setup().get();
	}

	/** AuthSuccessActivity → 绑定 → BoundActivity, logging in there with the account. */
	private static Activity bind(Activity auth, String mobile) {
		auth.findViewById(R.id.btn_bound).performClick();
		Activity bound = follow(auth);
		((EditText) bound.findViewById(R.id.et_phone_num)).setText(mobile);
		((EditText) bound.findViewById(R.id.et_password)).setText("secret1");
		// The login click sends the account to the server; settle lets the bind finish before the
		// caller checks the outcome.
		bound.findViewById(R.id.bt_login_now).performClick();
		settle();
		return bound;
	}

	@Test
	public void loginAndBind() throws Exception {
		Activity auth = authorised("wx-openid-1");
		assertEquals("尊敬的微信用户:阿明", ((TextView) auth.findViewById(R.id.tv_user_name)).getText().toString());
		auth.findViewById(R.id.btn_sign_up).performClick();
		// Only the sign-up intent is checked; SignupActivity is not built, and the account comes
		// from newAccount instead.
		Intent signup = shadowOf(auth).getNextStartedActivity();
		assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
		settle();
		String mobile = newAccount("secret1");
		Activity bound = bind(auth, mobile);
		assertTrue(bound instanceof BoundActivity);
		assertTrue(AppContext.isLogin());
		// The alias stored locally is the mobile of the account just bound.
		assertEquals(mobile, SPUtil.getAlias(bound));
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		// On success both the bind screen and the authorisation screen behind it finish.
		assertTrue(bound.isFinishing() && auth.isFinishing());
	}

	@Test
	public void boundToAnotherUserRefused() throws Exception {
		// The same open id is bound first to one new account and then to another; only the second
		// bind is refused, and its screen stays open.
		bind(authorised("wx-openid-2"), newAccount("secret1"));
		Activity bound = bind(authorised("wx-openid-2"), newAccount("secret1"));
		assertEquals("该账号已绑定其他用户", ShadowToast.getTextOfLatestToast());
		assertFalse(bound.isFinishing());
	}
}
