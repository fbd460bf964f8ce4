/*
 * Exercises a seller's own listing. A car is published through the app's service,
 * SellCarDetailsActivity is opened by the listing's sId, and each bottom button is pressed and
 * confirmed. After each step the listing's sales type is checked on the server. The tests also
 * cover editing, and opening a hot car into BuyCarDetailActivity with its photo viewer and share.
 * They cover the failure view for an unknown product, and SellCarActivity sending a signed-out
 * user to LoginActivity and then to SellMyCarActivity once the login result is passed back.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.ProductReleaseList;
import com.dalrabex.finance.smartcar.ui.activity.BuyCarDetailActivity;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellCarDetailsActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellMyCarActivity;
import com.dalrabex.finance.smartcar.ui.fragment.FullScDlgForBroswer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My listing's lifecycle (SellCarDetailsActivity), the second car detail (BuyCarDetailActivity) and SellCarActivity. */
public class ListingLifecycleTest extends AppTestBase {

	/** Publishes a car through the app's own call; returns the listing's sId. */
	private static String publish() throws Exception {
		// These are the fields sent for the listing; sImgs holds two image URLs joined by a comma.
		Map<String, Object> car = new HashMap<String, Object>();
		car.put("sName", "大众 朗逸 2015款");
		car.put("sBrandId", "b-vw");
		car.put("dSalePrice", 9.8);
		car.put("sContactMethod", "13900000000");
		car.put("sImgs", server.baseUrl() + "img/a.png," + server.baseUrl() + "img/b.png");
		Http.getService().releaseProduct(Http.getParams(car)).execute();
		// The new listing is taken as the first entry of the user's release list.
		return releases().get(0).getsId();
	}

	private static List<ProductReleaseList> releases() throws Exception {
		Result<List<ProductReleaseList>> r = Http.getService().getProductReleaseList(Http.getParams(null)).execute().body();
		return r.Item;
	}

	private static SellCarDetailsActivity open(String sId) {
		// The sId extra tells the screen which listing to load.
		Intent intent = new Intent().putExtra("sId", sId);
		SellCarDetailsActivity detail = Robolectric.buildActivity(SellCarDetailsActivity.class, intent).setup().get();
		settle();
		return detail;
	}

	/** Taps a bottom button, confirms the dialog and checks that the screen returns 24. */
	private static void act(String sId, int button) {
		// A fresh screen is opened for each step, so the buttons shown match the listing's current
		// state.
		SellCarDetailsActivity detail = open(sId);
		// The button must be visible in the current state; this makes the order of act() calls
		// part of what is tested.
		assertEquals(View.VISIBLE, detail.findViewById(button).getVisibility());
		detail.findViewById(button).performClick();
		// btn_tips_right is the dialog's confirm button; without it the action is not carried out.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_tips_right).performClick();
		settle();
		// A confirmed action ends the screen with result code 24.
		assertEquals(24, shadowOf(detail).getResultCode());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void reserveBackOnSaleSoldDelete() throws Exception {
		signIn();
		String sId = publish();
		// The sequence is reserve, back on sale, reserve again, sold, then delete; each step needs
		// the state left by the step before it, and the delete leaves the release list empty.
		act(sId, R.id.btn_sellCar_order);
		assertEquals("已预定", releases().get(0).getsSalesType());
		act(sId, R.id.btn_sellCar_online);
		act(sId, R.id.btn_sellCar_order);
		act(sId, R.id.btn_have_selled);
		assertEquals("已售出", releases().get(0).getsSalesType());
		act(sId, R.id.btn_choose_sell_car_delete);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertTrue(releases().isEmpty());
	}

	@Test
	public void editOpensSellForm() throws Exception {
		signIn();
		String sId = publish();
		SellCarDetailsActivity detail = open(sId);
		assertEquals("大众 朗逸 2015款", ((TextView) detail.findViewById(R.id.lv_usedCar).findViewById(R.id.tv_car_title)).getText().toString());
		detail.findViewById(R.id.btn_choose_sell_car_edit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_tips_right).performClick();
		settle();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(SellMyCarActivity.class.getName(), next.getComponent().getClassName());
		// Confirming edit sets the listing to the editing state, and a reopened screen then hides
		// the reserve button but still shows edit.
		assertEquals("编辑中", releases().get(0).getsSalesType());
		SellCarDetailsActivity again = open(sId);
		assertEquals(View.GONE, again.findViewById(R.id.btn_sellCar_order).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.btn_choose_sell_car_edit).getVisibility());
	}

	@Test
	public void hotCarDetailPhotosAndShare() throws Exception {
		signIn();
		SellCarDetailsActivity detail = open(publish());
		ListView hot = (ListView) detail.findViewById(R.id.lv_usedCar);
		int row = hot.getHeaderViewsCount();
		// The first data row is passed with its inflated view as both position and id.
		hot.performItemClick(hot.getAdapter().getView(row, null, hot), row, row);
		BuyCarDetailActivity car = (BuyCarDetailActivity) follow(detail);
		// The image counter reads "1/1": page one of one.
		assertEquals("1/1", ((TextView) car.findViewById(R.id.tv_image_num)).getText().toString());
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) car.findViewById(R.id.viewer);
		// Tapping the first page of the photo pager opens the full-screen viewer fragment under
		// FullScDlgForBroswer.TAG_NAME.
		pager.getChildAt(0).performClick();
		settle();
		assertNotNull(car.getSupportFragmentManager().findFragmentByTag(FullScDlgForBroswer.TAG_NAME));
		// The header's right text opens the share dialog, whose WeChat item starts a chooser
		// carrying a product page link.
		car.findViewById(R.id.tv_header_text_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
		Intent chooser = shadowOf(car).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("page/product.html?id="));
		assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void carNoLongerOnSaleShowsTheFailure() {
		// The server knows no product with id "none", so the detail screen shows its fail view.
		Intent intent = new Intent().putExtra("productId", "none");
		BuyCarDetailActivity car = Robolectric.buildActivity(BuyCarDetailActivity.class, intent).setup().get();
		settle();
		assertEquals(View.VISIBLE, car.findViewById(R.id.fail).getVisibility());
	}

	@Test
	public void sellCarAsksForLoginFirst() throws Exception {
		// newAccount creates the account but does not sign in, so the sell step must ask for a
		// login.
		String mobile = newAccount("secret1");
		SellCarActivity sell = Robolectric.buildActivity(SellCarActivity.class).setup().get();
		settle();
		sell.findViewById(R.id.btn_sell_car_step).performClick();
		Activity login = follow(sell);
		assertTrue(login instanceof LoginActivity);
		((EditText) login.findViewById(R.id.et_phone_num)).setText(mobile);
		((EditText) login.findViewById(R.id.et_password)).setText("secret1");
		login.findViewById(R.id.bt_login_now).performClick();
		settle();
		// Robolectric does not pass the login screen's result back by itself, so receiveResult
		// delivers its result code and data to SellCarActivity.
		shadowOf(sell).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals(SellMyCarActivity.class.getName(), shadowOf(sell).getNextStartedActivity().getComponent().getClassName());
	}
}
