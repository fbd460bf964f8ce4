/*
 * Tests the car detail screen reached by firstCar from the first row of the used-car list. Screen
 * contents are checked against what the backend returns when the test calls the same service
 * directly through server. One test signs in and covers configuration rows, payment steps, picture
 * preview, collecting and the browse record. The others cover the login detour before calling the
 * seller, collecting while logged out, and the consult form's phone check.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.BrowseRecord;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.ConsultActivity;
import com.dalrabex.finance.smartcar.ui.activity.InstallmentWebActivity;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;
import com.dalrabex.finance.smartcar.ui.activity.PreviewPictureActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The car detail screen, reached from the used-car list. */
public class CarDetailTest extends AppTestBase {

	/** MainActivity → used-car home → first car of the list; returns its detail screen. */
	private static Activity firstCar() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.img_home_usedCar).performClick();
		Activity usedCar = follow(main);
		ListView list = (ListView) usedCar.findViewById(R.id.lv_usedCar);
		// Header views come first in ListView positions, so getHeaderViewsCount() is the first
		// data row.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		return follow(usedCar);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static <T> T server(retrofit.Call<com.dalrabex.finance.smartcar.http.Result<T>> call) throws IOException {
		// Blocks on the call and returns the Item of the Result body.
		return call.execute().body().Item;
	}

	private static boolean collected(String productId) throws IOException {
		return server(Http.getService().getCollectionState(Http.getParams(
				Collections.<String, Object>singletonMap("uProductId", productId))));
	}

	@Test
	public void detailShowsCarAndCollectsUncollectsAndIsRecorded() throws IOException {
		// Signs in first; collectWhenLoggedOutSendsToLogin shows that a logged-out tap only
		// redirects to login.
		signIn();
		Activity detail = firstCar();
		// The detail screen's productId extra is the key for every server lookup below.
		String id = detail.getIntent().getStringExtra("productId");
		Product car = server(Http.getService().getCarDetail(Http.getParams(Collections.<String, Object>singletonMap("id", id))));
		assertEquals("车辆编号:" + car.getsNo(), text(detail, R.id.tv_header_title));
		assertEquals(4, ((LinearLayout) detail.findViewById(R.id.llayout_carDetail_configs)).getChildCount());
		GridView steps = (GridView) detail.findViewById(R.id.grid_carDetail_paySteps);
		assertEquals(car.getPaySteps().size(), steps.getCount());
		steps.performItemClick(null, 0, 0);
		// Only the started intent's target is checked; the web screen is not opened.
		assertEquals(InstallmentWebActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewer);
		// Tapping the first pager page opens the preview at position 1, so five images would read
		// 1/5.
		pager.getChildAt(0).performClick();
		Activity preview = follow(detail);
		assertTrue(preview instanceof PreviewPictureActivity);
		assertEquals(car.getsName(), text(preview, R.id.tv_header_title));
		assertEquals("1/" + car.getlImage().size(), text(preview, R.id.txt_preview_position));

		detail.findViewById(R.id.ll_add_collect).performClick();
		settle();
		assertEquals("取消收藏", text(detail, R.id.tv_add_collect));
		// Each tap flips both the label and the server state read through getCollectionState.
		assertTrue(collected(id));
		detail.findViewById(R.id.ll_add_collect).performClick();
		settle();
		assertEquals("加入收藏", text(detail, R.id.tv_add_collect));
		assertFalse(collected(id));

		List<BrowseRecord> seen = server(Http.getService().getBrowseRecord(Http.getParams(null)));
		// Record 0 must be this car, the one just viewed.
		assertEquals(id, seen.get(0).getuProductId());
	}

	@Test
	public void callSellerAsksLoginFirstThenOffersSellerNumber() throws IOException {
		Activity detail = firstCar();
		detail.findViewById(R.id.ll_callSeller).performClick();
		// Peeked, not taken, so follow can still consume it; the request is kept to hand the login
		// result back.
		Intent request = shadowOf(detail).peekNextStartedActivity();
		Activity login = follow(detail);
		assertTrue(login instanceof LoginActivity);
		((EditText) login.findViewById(R.id.et_phone_num)).setText(newAccount("secret1"));
		((EditText) login.findViewById(R.id.et_password)).setText("secret1");
		login.findViewById(R.id.bt_login_now).performClick();
		settle();
		// Robolectric does not pass results between activities on its own, so the login screen's
		// result code and intent are delivered to the detail screen by hand.
		shadowOf(detail).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		settle();
		// After login, the detail screen is expected to show the call dialog.
		Dialog call = ShadowDialog.getLatestDialog();
		assertEquals("拨打电话", ((TextView) call.findViewById(R.id.tv_tips_title)).getText().toString());
		call.findViewById(R.id.btn_tips_right).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The message must begin with the dial URI's scheme-specific part, the number being
		// dialled.
		assertTrue(((TextView) call.findViewById(R.id.tv_tips_message)).getText().toString().startsWith(dial.getData().getSchemeSpecificPart()));
	}

	@Test
	public void collectWhenLoggedOutSendsToLogin() {
		Activity detail = firstCar();
		detail.findViewById(R.id.ll_add_collect).performClick();
		settle();
		// The toast, the login intent and the unchanged label together show that the tap did
		// nothing but redirect.
		assertEquals("请先登录用户", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertEquals("加入收藏", text(detail, R.id.tv_add_collect));
	}

	@Test
	public void consultRefusesBadPhoneThenSendsQuestion() {
		Activity detail = firstCar();
		detail.findViewById(R.id.ll_advisory).performClick();
		Activity consult = follow(detail);
		assertTrue(consult instanceof ConsultActivity);
		((EditText) consult.findViewById(R.id.et_feedback_content)).setText("还能便宜吗");
		((EditText) consult.findViewById(R.id.et_feedback_contact)).setText("12345");
		consult.findViewById(R.id.bt_ok).performClick();
		settle();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		// 12345 is rejected, and the consult screen must stay open.
		assertFalse(consult.isFinishing());
		((EditText) consult.findViewById(R.id.et_feedback_contact)).setText("13912345678");
		consult.findViewById(R.id.bt_ok).performClick();
		settle();
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(consult.isFinishing());
	}
}
