package com.dalrabex.finance.smartcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.stub.BackendStub;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.util.Md5Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests: the app runs under Robolectric against the backend stand-in,
 * started once in this JVM on a free port of this machine; http/Http reads its URL from "smartcar.api".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final BackendStub server = startServer();

	private static BackendStub startServer() {
		BackendStub stub = BackendStub.start(0);
		System.setProperty("smartcar.api", stub.baseUrl());
		return stub;
	}

	private static int accounts;

	/** ButterKnife takes no click until the main looper has run after the last one: leave none pending. */
	@After
	public void idleAfterTest() {
		settle();
	}

	/** Opens the screen that the given one started last, as Android would, and lets its requests come back. */
	protected static Activity follow(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity next = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			return next;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A new account on the server, made through the app's own sign-up calls; returns its mobile. */
	protected static String newAccount(String password) throws IOException {
		String mobile = String.format("138%08d", ++accounts);
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("eType", "1");
		condition.put("sMobile", mobile);
		Http.getService().smsVerifyCode(Http.getParams(condition)).execute();
		condition.put("sVerifyCode", server.smsCode(mobile));
		condition.put("sPwd", Md5Util.getMD5Str(password));
		Http.getService().register(Http.getParams(condition)).execute();
		return mobile;
	}

	/** Logs in on the login screen with a new account; returns its mobile. */
	protected static String signIn() throws IOException {
		String mobile = newAccount("secret1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone_num, mobile);
		type(login, R.id.et_password, "secret1");
		login.findViewById(R.id.bt_login_now).performClick();
		settle();
		if (!AppContext.isLogin()) {
			throw new AssertionError("login failed for " + mobile);
		}
		return mobile;
	}

	/** Enters text into a screen's field, as a user types it. */
	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Runs the main looper until every request the app sent has come back and been handled. */
	protected static void settle() {
		for (int i = 0; i < 3000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = Http.client != null && Http.client.getDispatcher().getRunningCallCount() > 0;
			if (!busy && shadowOf(Looper.getMainLooper()).isIdle() && i > 2) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
