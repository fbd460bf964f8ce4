/*
 * Exercises a signed-in user's own listings: the list reached from the Mine tab, the detail
 * screen's offline, online and delete actions, and how an offline car appears to buyers. publish()
 * creates listings through the app's HTTP service, and onSale() uses the same service to check
 * whether a keyword search still finds one. confirm() runs one action end to end: it opens the
 * first row, presses and confirms the button, then hands the detail screen's result back to the
 * listings screen so the list reloads. State passes between steps through the server, so the long
 * test depends on the order of its actions.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.CarDetailActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellMyCarActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My listings (ReleaseCarActivity) and one listing's offline, online and delete (SellCarDetailActivity). */
public class MyListingsTest extends AppTestBase {

	/** MainActivity → Mine tab → my listings. */
	private static Activity myListings() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets MainActivity finish its startup work before the user image is clicked.
		settle();
		main.findViewById(R.id.img_user).performClick();
		Activity mine = follow(main);
		mine.findViewById(R.id.ll_release_car).performClick();
		// Two follows: the first gets the Mine host started by img_user, the second gets the
		// listings screen started by ll_release_car.
		return follow(mine);
	}

	/** Publishes a car for the logged-in user through the app's own call. */
	private static void publish(String name) throws IOException {
		// Fields sent by the publish call; only the name differs between tests, and the other
		// fields are fixed sample values.
		Map<String, Object> c = new HashMap<String, Object>();
		c.put("sName", name);
		c.put("sBrandId", "b-vw");
		c.put("sSeriesId", "s-lavida");
		c.put("dSalePrice", 8.5);
		c.put("iCityId", 440100);
		c.put("sContact", "张三");
		c.put("sContactMethod", "13912345678");
		c.put("sSellerDesc", "一手车");
		Http.getService().releaseProduct(Http.getParams(c)).execute();
	}

	/** Opens the first listing, clicks the button and confirms its dialog; returns the detail screen. */
	private static Activity confirm(Activity listings, int button, String label) {
		ListView list = (ListView) listings.findViewById(R.id.lv_sell_car_list);
		// Header views take positions of their own, so the first real row sits at
		// getHeaderViewsCount(); with one header, that is position 1.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// Peeking leaves the intent queued for follow, and keeps the same request to deliver the
		// result with later.
		Intent request = shadowOf(listings).peekNextStartedActivity();
		Activity detail = follow(listings);
		Button b = (Button) detail.findViewById(button);
		assertEquals(View.VISIBLE, b.getVisibility());
		if (label != null) {
			assertEquals(label, b.getText().toString());
		}
		b.performClick();
		// btn_tips_right confirms the dialog that each action opens; without this click the action
		// is never sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_tips_right).performClick();
		settle();
		// The detail screen must finish the action with result code 24, the same code that is then
		// passed to the listings screen.
		assertEquals(24, shadowOf(detail).getResultCode());
		// Robolectric does not pass results between activities by itself, so the result goes to
		// the listings screen with the original request, and the settle lets the reload finish.
		shadowOf(listings).receiveResult(request, 24, null);
		settle();
		return detail;
	}

	private static String label(ListView list) {
		// Builds the first real row straight from the adapter, so the label reflects the current
		// data without waiting for a new layout pass.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(R.id.img_usedCar_listViewItem_label)).getText().toString();
	}

	private static boolean onSale(String name) throws IOException {
		Map<String, Object> c = new HashMap<String, Object>();
		c.put("sKeyWord", name);
		// A keyword search through getProducts; an empty Item list means the car is not on sale.
		List<Product> found = Http.getService().getProducts(Http.getParams(c)).execute().body().Item;
		return !found.isEmpty();
	}

	@Test
	public void listingGoesOfflineOnlineAndIsDeleted() throws IOException {
		signIn();
		publish("测试 朗逸 下架");
		Activity listings = myListings();
		ListView list = (ListView) listings.findViewById(R.id.lv_sell_car_list);
		assertEquals("出售中", label(list));

		Activity detail = confirm(listings, R.id.btn_online_offline, "下架");
		assertEquals("测试 朗逸 下架", ((TextView) detail.findViewById(R.id.tv_car_title)).getText().toString());
		// On the screen that just went offline, delete stays hidden; a freshly opened offline
		// listing shows it, as the last confirm requires.
		assertEquals(View.GONE, detail.findViewById(R.id.btn_choose_sell_car_delete).getVisibility());
		assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已下架", label(list));
		// The search no longer finds the car while it is offline.
		assertFalse(onSale("测试 朗逸 下架"));

		confirm(listings, R.id.btn_online_offline, "上架");
		assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
		assertTrue(onSale("测试 朗逸 下架"));

		// The listing goes offline again first, so the delete confirm runs on a freshly opened
		// offline listing.
		confirm(listings, R.id.btn_online_offline, "下架");
		// A null label skips the text check; after deletion the list is empty and shows the
		// no-listings message.
		confirm(listings, R.id.btn_choose_sell_car_delete, null);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("没有发布过车辆~", ((TextView) listings.findViewById(R.id.txt_fail_content)).getText().toString());
	}

	@Test
	public void noListingsOffersPublishing() throws IOException {
		signIn();
		Activity listings = myListings();
		// With no listings, btn_refresh is relabelled to offer publishing.
		Button publish = (Button) listings.findViewById(R.id.btn_refresh);
		assertEquals("立即发布", publish.getText().toString());
		publish.performClick();
		assertEquals(SellMyCarActivity.class.getName(), shadowOf(listings).getNextStartedActivity().getComponent().getClassName());
		// The listings screen finishes itself when it hands over to SellMyCarActivity.
		assertTrue(listings.isFinishing());
	}

	@Test
	public void offlineCarCannotBeConsultedOrCalled() throws IOException {
		signIn();
		publish("测试 下架车");
		// Only one car is published in this test, so item 0 of the release list is that car.
		String id = Http.getService().getProductReleaseList(Http.getParams(null)).execute().body().Item.get(0).getsProductId();
		// The car is taken offline directly through the service, bypassing the listings screen.
		Http.getService().offlineProductRelease(Http.getParams(Collections.<String, Object>singletonMap("sProductId", id))).execute();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("productId", id);
		Activity detail = Robolectric.buildActivity(CarDetailActivity.class, open).setup().get();
		settle();
		// An offline car shows a status mark and disables both ways of contacting the seller.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_detail_status).getVisibility());
		assertFalse(detail.findViewById(R.id.ll_advisory).isEnabled());
		assertFalse(detail.findViewById(R.id.ll_callSeller).isEnabled());
	}
}
