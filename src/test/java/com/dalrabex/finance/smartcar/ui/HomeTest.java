/*
 * Checks MainActivity's home screen against the test server. Its tiles carry Module tags whose
 * icons point at the server host, and its banner pager builds separate side pages. With no network
 * it shows the fail view until the refresh button is tapped after the network returns. A newer
 * published version raises an update dialog whose confirm button starts DownloadAPKService; the
 * test runs that service itself and waits until it starts the install screen. network() and
 * await() are static helpers usable by other tests in the package.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.service.DownloadAPKService;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The launcher shows the server's banners and module tiles, the no-network view, and the update download. */
public class HomeTest extends AppTestBase {

	/** Also lets ButterKnife's click debounce, a static flag cleared by a posted task, reset for the next test. */
	@After
	public void noUpdate() {
		// publishVersion(1) undoes the version 2 set by the update test, so the next MainActivity
		// launch finds no newer version.
		server.publishVersion(1);
		settle();
	}

	@Test
	public void homeShowsBannersAndTiles() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		MainActivity activity = controller.get();
		assertEquals(View.GONE, activity.findViewById(R.id.fail).getVisibility());
		Module usedCar = (Module) ((ImageView) activity.findViewById(R.id.img_home_usedCar)).getTag();
		assertNotNull(usedCar);
		assertTrue(usedCar.getsIcon().startsWith(server.baseUrl().replace("/ZF/", "")));
		// The home screen has two banners: the pages on both sides of the current one get views of their own.
		ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.carouse_main)).getChildAt(0);
		int current = pager.getCurrentItem();
		// assertNotSame compares object identity, so the two side pages pass only if they are
		// separate instances.
		assertNotSame(pager.getAdapter().instantiateItem(pager, current - 1), pager.getAdapter().instantiateItem(pager, current + 1));
	}

	@Test
	public void noNetworkShowsFailViewAndRefreshReloads() {
		// The network is removed before the activity is built, so its first load already sees no
		// connection.
		network(null);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fail).getVisibility());
		assertEquals("您的网络好像不太给力，请稍后再试", ((TextView) activity.findViewById(R.id.txt_fail_content)).getText().toString());

		// The network is restored before the refresh tap, which should then load the content and
		// hide the fail view.
		network(ConnectivityManager.TYPE_WIFI);
		activity.findViewById(R.id.btn_refresh).performClick();
		settle();
		assertEquals(View.GONE, activity.findViewById(R.id.fail).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.reLayout_content).getVisibility());
		// The tile's tag is set only by a successful load, which proves the refresh reloaded the
		// data.
		assertNotNull(activity.findViewById(R.id.img_home_usedCar).getTag());
	}

	@Test
	public void updateDialogDownloadsTheApk() throws Exception {
		server.publishVersion(2);
		network(ConnectivityManager.TYPE_WIFI);
		// downloadStatus is static, so it is set here before the activity starts to keep a value
		// left by another test from carrying over.
		DownloadAPKService.downloadStatus = 0;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_tips_title)).getText().toString());

		dialog.findViewById(R.id.btn_tips_right).performClick();
		// getNextStartedService only records the intent and does not run the service, so the test
		// builds the service from that intent itself.
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(DownloadAPKService.class.getName(), service.getComponent().getClassName());
		// startCommand(0, 1) delivers the intent with flags 0 and startId 1.
		Robolectric.buildService(DownloadAPKService.class, service).create().startCommand(0, 1);
		// The download finishes off the main thread, so the test waits until the install screen's
		// intent is recorded; peek leaves it there for the checks below.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);

		assertEquals("最新版本下载完成", ShadowToast.getTextOfLatestToast());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved file must hold exactly the bytes the test server served, read back as UTF-8
		// text.
		assertEquals("APK", new String(Files.readAllBytes(new File(AppContext.getAppDir(), "智慧汽车网.apk").toPath()), "UTF-8"));
	}

	/** Sets the active network: null for none, else a connected one of that type. */
	static void network(Integer type) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The arguments are the detailed state, the network type, subtype 0, available true and
		// the state CONNECTED.
		shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Runs the main looper until the condition holds (a background thread's broadcasts come in), 10 s at most. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// The loop allows at most 1000 rounds of 10 ms, which is 10 s; each round sleeps, then
		// runs the main looper's queued tasks so that posted results get handled.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked once more after the loop, so a final failure reports "timed
		// out".
		assertTrue("timed out", done.getAsBoolean());
	}
}
