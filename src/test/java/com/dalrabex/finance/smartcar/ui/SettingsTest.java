/*
 * Tests the settings screen reached from the Mine tab: the update check, the APK download with
 * progress, the mobile-network prompt, feedback and the about page. Before each test the download
 * status is reset to 0 and the network set to Wi-Fi. After each test, version 1 is published again
 * so a version 2 from one test cannot reach the next. settings() builds MainActivity and follows
 * the user icon and then the settings row.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.service.DownloadAPKService;
import com.dalrabex.finance.smartcar.ui.activity.AboutActivity;
import com.dalrabex.finance.smartcar.ui.activity.FeedbackActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;
import com.dalrabex.finance.smartcar.ui.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (SettingsActivity) from the Mine tab: update check and download, feedback, about. */
public class SettingsTest extends AppTestBase {

	@Before
	public void noDownload() {
		// downloadStatus is static, so a download finished in an earlier test would change what
		// the update row does.
		DownloadAPKService.downloadStatus = 0;
		HomeTest.network(ConnectivityManager.TYPE_WIFI);
	}

	@After
	public void noUpdate() {
		server.publishVersion(1);
		settle();
	}

	/** MainActivity → img_user → Mine tab → rl_me_settings. */
	private static Activity settings() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.img_user).performClick();
		Activity mine = follow(main);
		mine.findViewById(R.id.rl_me_settings).performClick();
		Activity settings = follow(mine);
		assertEquals(SettingsActivity.class, settings.getClass());
		return settings;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void updateDownloadsWithProgressThenOffersInstall() throws Exception {
		server.publishVersion(2);
		// With version 2 published and version 1 meaning up to date, the status line offers the
		// download.
		Activity settings = settings();
		assertEquals("发现新版本，点击下载", text(settings, R.id.txt_versionStatus));

		settings.findViewById(R.id.rl_settings_update).performClick();
		settle();
		// The right button of the tips dialog agrees, and the screen starts DownloadAPKService
		// rather than downloading itself.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_tips_right).performClick();
		Intent service = shadowOf(settings).getNextStartedService();
		assertEquals(DownloadAPKService.class.getName(), service.getComponent().getClassName());
		// Robolectric only records started services, so the service is built from the same intent
		// and given a start command by hand.
		Robolectric.buildService(DownloadAPKService.class, service).create().startCommand(0, 1);
		// The download finishes off the test thread, so the test polls until the install intent is
		// started; peek leaves it in place for the check below.
		HomeTest.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
		assertEquals("最新版本下载完成", ShadowToast.getTextOfLatestToast());
		assertEquals(100, ((ProgressBar) settings.findViewById(R.id.pro_update)).getProgress());
		assertEquals("下载完成，点击安装", text(settings, R.id.txt_versionStatus));
		// The install is offered as an ACTION_VIEW intent.
		assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());

		// A tap after the download asks to install rather than download again.
		settings.findViewById(R.id.rl_settings_update).performClick();
		assertEquals("最新APK下载完成，是否安装？", dialogText(R.id.tv_tips_message));
	}

	@Test
	public void upToDateSaysSo() {
		Activity settings = settings();
		settings.findViewById(R.id.rl_settings_update).performClick();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mobileNetworkAsksBeforeDownloading() {
		server.publishVersion(2);
		HomeTest.network(ConnectivityManager.TYPE_MOBILE);
		Activity settings = settings();
		settings.findViewById(R.id.rl_settings_update).performClick();
		// On mobile data the screen asks first, and no service starts until the user agrees.
		assertEquals("当前为非wifi网络环境，下载会使用您的手机流量，是否继续下载？", dialogText(R.id.tv_tips_message));
		assertEquals(null, shadowOf(settings).getNextStartedService());
	}

	@Test
	public void feedbackIsSent() {
		Activity settings = settings();
		settings.findViewById(R.id.rl_settings_feedback).performClick();
		Activity feedback = follow(settings);
		assertEquals(FeedbackActivity.class, feedback.getClass());
		// An empty feedback is refused with a toast at once, before the looper has run.
		feedback.findViewById(R.id.bt_ok).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		settle();

		((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("希望增加更多车源");
		((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("13800001111");
		feedback.findViewById(R.id.bt_ok).performClick();
		settle();
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// A sent feedback closes its screen.
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void aboutShowsTheServersPage() {
		Activity settings = settings();
		settings.findViewById(R.id.rl_me_about_us).performClick();
		Activity about = follow(settings);
		assertEquals(AboutActivity.class, about.getClass());
		// About loads the server's about page into the WebView and hides the local about layout.
		assertEquals(server.baseUrl() + "page/about.html", shadowOf((WebView) about.findViewById(R.id.web_about)).getLastLoadedUrl());
		assertEquals(View.GONE, about.findViewById(R.id.rl_about_local).getVisibility());
	}
}
