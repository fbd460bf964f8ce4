/*
 * Drives the Mine tab under Robolectric, reached from MainActivity by clicking the user image, and
 * checks what the tab shows and which screen each entry starts. Each test builds a fresh
 * MainActivity through mine(), which settles the main looper before the click and then follows the
 * activity that the click started. The logged-in test signs in and changes the nickname through
 * the app's own HTTP service before it opens the tab, so the tab's first load already sees that
 * server state.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.ui.activity.CollectActivity;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;
import com.dalrabex.finance.smartcar.ui.activity.MyProfileActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab (MineFragment in UsedCarActivity). */
public class MineTest extends AppTestBase {

	/** Lets ButterKnife's click debounce, a static flag cleared by a posted task, reset for the next test. */
	@After
	public void idle() {
		settle();
	}

	/** MainActivity → img_user → the Mine tab. */
	private static Activity mine() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs pending main-looper tasks from the activity's setup, so the click lands on a fully
		// built screen.
		settle();
		main.findViewById(R.id.img_user).performClick();
		// Returns the activity that the img_user click started, which hosts the tab.
		return follow(main);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void userCentreAfterLogin() throws Exception {
		signIn();
		// The nickname is set on the server before the tab is built, so the tab's first load must
		// show it in the phone-number field.
		Http.getService().changeNickName(Http.getParams(Collections.<String, Object>singletonMap("sNickName", "车友小明"))).execute();
		Activity mine = mine();
		assertEquals("车友小明", text(mine, R.id.tv_user_phone_num));
		assertEquals("未认证", text(mine, R.id.tv_company_state));

		mine.findViewById(R.id.ll_collect).performClick();
		assertEquals(CollectActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		// Without this settle, the head click right after the collect click would be dropped, and
		// MyProfileActivity would not start.
		settle();
		mine.findViewById(R.id.img_user_head).performClick();
		assertEquals(MyProfileActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void entriesAskForLoginWhenLoggedOut() {
		Activity mine = mine();
		// When logged out, the field shows the default string resource instead of a nickname.
		assertEquals(mine.getString(R.string.me_user_phone_num), text(mine, R.id.tv_user_phone_num));
		mine.findViewById(R.id.ll_me_history).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		// The redirect to login comes with a toast asking the user to log in first.
		assertEquals("请先登录用户", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensTheSystemShareSheet() {
		Activity mine = mine();
		mine.findViewById(R.id.tv_wx).performClick();
		Intent chooser = shadowOf(mine).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text must contain the app's download page address.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.carlife.example/download/index.html"));
		// The success toast is already shown once the chooser has started, before any share target
		// reports back.
		assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
	}
}
