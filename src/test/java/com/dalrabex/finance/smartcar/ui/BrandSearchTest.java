/*
 * Drives the used-car screens through Robolectric. Each test opens the used-car activity with open
 * from UsedCarTest, reaches the brand or search screen through follow, makes a choice there, comes
 * back with back and reads the hall's chips and car list. The brand tests check that brand, series
 * and style picks become chips and filter the list, and that removing or replacing the brand drops
 * the other two. The search tests check keyword filtering and the stored history.
 */
package com.dalrabex.finance.smartcar.ui;

import static com.dalrabex.finance.smartcar.ui.UsedCarTest.COROLLA;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.LAVIDA;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.SAGITAR;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.back;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.cars;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.chips;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.click;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.firstPage;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.hall;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.open;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.row;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.db.DBService;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Brand and model pick (BrandActivity) and search with history (SearchActivity). */
public class BrandSearchTest extends AppTestBase {

	@Test
	public void brandSeriesAndStyleFromTheHomeFilterTheHall() {
		UsedCarActivity activity = open();
		View hall = lavida(activity);
		// Chips come in pick order; the list must contain LAVIDA but not SAGITAR.
		assertEquals(Arrays.asList("大众", "朗逸", "2015款 1.6L 自动舒适版"), chips(hall));
		assertTrue(cars(hall, R.id.list_buyCar).contains(LAVIDA));
		assertFalse(cars(hall, R.id.list_buyCar).contains(SAGITAR));
	}

	@Test
	public void removingTheBrandChipAlsoRemovesItsSeriesAndStyle() throws IOException {
		UsedCarActivity activity = open();
		View hall = lavida(activity);
		// Tapping chip 0, the brand, clears all three chips and brings the list back to what
		// firstPage returns.
		tap(hall, R.id.grid_choose, 0);
		assertEquals(Collections.emptyList(), chips(hall));
		assertEquals(firstPage(), cars(hall, R.id.list_buyCar));
	}

	@Test
	public void aHotBrandInTheHallReplacesTheBrandWithAnySeries() {
		UsedCarActivity activity = open();
		View hall = lavida(activity);
		hall.findViewById(R.id.lLayout_buyCar_chooseBrand).performClick();
		Activity brands = follow(activity);
		AdapterView<?> hot = (AdapterView<?>) brands.findViewById(R.id.grid_hot_brand);
		// Clicks the ll_brand child of hot-brand cell 1, which the assertions below expect to be
		// 丰田.
		hot.getAdapter().getView(1, null, hot).findViewById(R.id.ll_brand).performClick();
		back(activity, brands);
		// The new brand replaces the old one, and the series and style chips go with it.
		assertEquals(Arrays.asList("丰田"), chips(hall));
		assertTrue(cars(hall, R.id.list_buyCar).contains(COROLLA));
		assertFalse(cars(hall, R.id.list_buyCar).contains(LAVIDA));
	}

	@Test
	public void aKeywordSearchFiltersTheHallAndIsKeptInHistory() {
		UsedCarActivity activity = open();
		// The search entry is looked up inside the fragment tagged UsedCarFragment.
		activity.getSupportFragmentManager().findFragmentByTag("UsedCarFragment").getView().findViewById(R.id.search_usedCar).performClick();
		Activity search = follow(activity);
		enter(search, "朗逸");
		back(activity, search);
		View hall = hall(activity);
		assertEquals(Arrays.asList("朗逸"), chips(hall));
		assertTrue(cars(hall, R.id.list_buyCar).contains(LAVIDA));
		assertFalse(cars(hall, R.id.list_buyCar).contains(SAGITAR));
		// Reopening search from the hall shows the keyword as the only history entry.
		assertEquals(Arrays.asList("朗逸"), history(search(activity, hall)));
	}

	@Test
	public void historyKeepsEachWordOrBrandOnceNewestFirstUntilCleared() {
		UsedCarActivity activity = open();
		View hall = hall(activity);
		Activity search = search(activity, hall);
		// An empty word must leave the search screen open.
		enter(search, "");
		assertFalse(search.isFinishing());
		enter(search, "朗逸");
		back(activity, search);
		search = search(activity, hall);
		// Taps entry 1 of ll_search_container; the final order shows it must be the brand 丰田.
		tap(search.getWindow().getDecorView(), R.id.ll_search_container, 1);
		back(activity, search);
		search = search(activity, hall);
		enter(search, "朗逸");
		back(activity, search);
		search = search(activity, hall);
		// Expected order: [朗逸] after the first entry, then [丰田, 朗逸] after the tap, then [朗逸, 丰田],
		// since entering 朗逸 again moves it to the front instead of adding a copy.
		assertEquals(Arrays.asList("朗逸", "丰田"), history(search));
		// Clearing must empty both the on-screen list and what DBService reads back.
		search.findViewById(R.id.txt_clearHistory).performClick();
		settle();
		assertEquals(Collections.emptyList(), history(search));
		DBService db = new DBService(search);
		assertEquals(0, db.getSearchHistory().size());
		db.close();
	}

	/** From the used-car home's "more brands": 大众, then 朗逸, then its 2015 style; returns the hall. */
	private static View lavida(UsedCarActivity activity) {
		activity.getSupportFragmentManager().findFragmentByTag("UsedCarFragment").getView().findViewById(R.id.ll_more).performClick();
		Activity brands = follow(activity);
		View screen = brands.getWindow().getDecorView();
		// Each click uses the position that row finds for that text in the list.
		click(screen, R.id.list_brand, row(screen, R.id.list_brand, "大众"));
		click(screen, R.id.list_model, row(screen, R.id.list_model, "朗逸"));
		click(screen, R.id.list_car, row(screen, R.id.list_car, "2015款 1.6L 自动舒适版"));
		back(activity, brands);
		return hall(activity);
	}

	private static Activity search(UsedCarActivity activity, View hall) {
		hall.findViewById(R.id.search).performClick();
		return follow(activity);
	}

	/** Types a word in the search box and presses Enter. */
	private static void enter(Activity search, String word) {
		EditText box = (EditText) search.findViewById(R.id.edt_search);
		box.requestFocus();
		box.setText(word);
		// Sends only an Enter key-down, with no key-up.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	private static List<String> history(Activity search) {
		AdapterView<?> grid = (AdapterView<?>) search.findViewById(R.id.ll_search_history);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Object item = grid.getAdapter().getItem(i);
			// History holds Brand items, shown by name, and keyword strings; any other item type
			// fails the String cast.
			out.add(item instanceof Brand ? ((Brand) item).getsName() : (String) item);
		}
		return out;
	}
}
