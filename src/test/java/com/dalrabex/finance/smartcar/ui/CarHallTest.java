/*
 * Drives the used-car hall through Robolectric. Each test opens the used-car screen and takes its
 * hall view, then works the city picker, the price pop-up, the search hand-back or the list
 * footer. It reads the resulting filter chips and listed cars through helpers shared with
 * UsedCarTest. A child screen is reached with follow() and closed with back(), which hands its
 * result to the opener, so the hall is checked only after the child has finished. Each step that
 * loads data is followed by settle() before the next check.
 */
package com.dalrabex.finance.smartcar.ui;

import static com.dalrabex.finance.smartcar.ui.UsedCarTest.COROLLA;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.LAVIDA;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.back;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.cars;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.chips;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.click;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.firstPage;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.hall;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.open;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.products;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.publish;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.SearchActivity;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The car hall (BuyCarFragment) and its price pop-up. */
public class CarHallTest extends AppTestBase {

	@Test
	public void cityAndPriceFilterTheHallAndAChipRemovesItsFilter() {
		UsedCarActivity activity = open();
		View hall = hall(activity);
		// The city picker starts as a new activity, and follow() returns it so its grid can be
		// tapped.
		hall.findViewById(R.id.lLayout_buyCar_chooseCity).performClick();
		Activity city = follow(activity);
		// Hot-city tile 0 must yield the 广州 chip asserted below.
		tap(city.getWindow().getDecorView(), R.id.grid_cityHot, 0);
		back(activity, city);
		// Price tile 1 must yield the 5-10万 chip, and the chips are expected with city first, then
		// price.
		tap(prices(hall), R.id.grid_prices, 1);
		assertEquals(Arrays.asList("广州", "5-10万"), chips(hall));
		for (Product p : products(hall, R.id.list_buyCar)) {
			// Sale prices are strings in 万, so 10 is the band's top; only the upper bound is
			// checked, and the car's name labels any failure.
			assertTrue(p.getsName(), p.getsCityName().equals("广州") && Double.parseDouble(p.getdSalePrice()) <= 10);
		}
		// A known match must be present, so the loop above cannot pass on an empty list.
		assertTrue(cars(hall, R.id.list_buyCar).contains(LAVIDA));
		// Tapping chip 0 removes only the city filter: the price chip stays, and COROLLA must then
		// be listed.
		tap(hall, R.id.grid_choose, 0);
		assertEquals(Arrays.asList("5-10万"), chips(hall));
		assertTrue(cars(hall, R.id.list_buyCar).contains(COROLLA));
	}

	@Test
	public void aProvinceShowsTheCarsOfItsCities() {
		UsedCarActivity activity = open();
		View hall = hall(activity);
		hall.findViewById(R.id.lLayout_buyCar_chooseCity).performClick();
		Activity city = follow(activity);
		// Province row 1, then row 0 of its cities, selects a whole province, so the only chip is
		// 广东 and cars from its cities appear together.
		click(city.getWindow().getDecorView(), R.id.list_city, 1);
		click(city.getWindow().getDecorView(), R.id.list_cities, 0);
		back(activity, city);
		assertEquals(Arrays.asList("广东"), chips(hall));
		assertTrue(cars(hall, R.id.list_buyCar).containsAll(Arrays.asList(LAVIDA, COROLLA)));
	}

	@Test
	public void theWholeRangeOnTheSliderDropsThePriceFilter() throws IOException {
		View hall = hall(open());
		// Tile 3 must first remove LAVIDA from the list, so the later full-list check shows the
		// filter was dropped rather than never applied.
		tap(prices(hall), R.id.grid_prices, 3);
		assertFalse(cars(hall, R.id.list_buyCar).contains(LAVIDA));
		prices(hall).findViewById(R.id.btn_priceOk).performClick();
		settle();
		// After btn_priceOk no chip may remain, and the list must equal the first page returned by
		// firstPage().
		assertEquals(Collections.emptyList(), chips(hall));
		assertEquals(firstPage(), cars(hall, R.id.list_buyCar));
	}

	@Test
	public void theListPagesUntilItsEnd() throws IOException {
		signIn();
		// Sixteen cars sharing one unique name make the keyword search below return exactly these
		// cars.
		publish("翻页车", 16);
		UsedCarActivity activity = open();
		View hall = keyword(activity, "翻页车");
		// One page holds 15 rows, so the sixteenth car needs a second page.
		assertEquals(15, cars(hall, R.id.list_buyCar).size());
		ViewGroup footer = footer(hall);
		// The footer click loads the next page, which adds the one remaining car and switches the
		// footer text to the end message.
		footer.performClick();
		settle();
		assertEquals(16, cars(hall, R.id.list_buyCar).size());
		assertEquals("没有更多了", ((TextView) footer.getChildAt(1)).getText().toString());
		// A click past the end must add nothing, so the count stays at 16.
		footer.performClick();
		settle();
		assertEquals(16, cars(hall, R.id.list_buyCar).size());
	}

	@Test
	public void noMatchingCarShowsTheEmptyView() {
		View hall = keyword(open(), "没有这种车");
		// With no match the list is hidden and the fail view's text is shown.
		assertEquals(View.GONE, hall.findViewById(R.id.list_buyCar).getVisibility());
		assertEquals("没有找到对应的车辆~", ((TextView) hall.findViewById(R.id.txt_fail_content)).getText().toString());
	}

	/** Opens the price pop-up and lets its prices come in. */
	private static View prices(View hall) {
		// settle() lets the prices load before the pop-up is read.
		hall.findViewById(R.id.lLayout_buyCar_choosePrice).performClick();
		settle();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The latest pop-up must still be showing, which rules out reading an older one that was
		// closed.
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	/** The hall with a keyword, as the search screen hands it back. */
	private static View keyword(UsedCarActivity activity, String word) {
		View hall = hall(activity);
		hall.findViewById(R.id.search).performClick();
		// The search screen itself is never run: the intent it was started with is answered
		// directly with RESULT_KEY_WORD and the word under KEY_WORD.
		Intent search = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(search, SearchActivity.RESULT_KEY_WORD, new Intent().putExtra(SearchActivity.KEY_WORD, word));
		settle();
		return hall;
	}

	/** The list's "more" footer. */
	private static ViewGroup footer(View hall) {
		ListView list = (ListView) hall.findViewById(R.id.list_buyCar);
		// The footer sits at the adapter's last position, and its child 0 is the group whose child
		// 1 holds the footer text that theListPagesUntilItsEnd reads.
		return (ViewGroup) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
	}
}
