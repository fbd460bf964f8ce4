/*
 * Tests the city picker, both when reached from the used-car hall and when started on its own.
 * Helpers reach the hall through MainActivity, click list rows by data index past any headers, and
 * hand the picker's result back to the asker together with the request intent peeked before it
 * started. Tests check that a pick filters the hall's cars and is saved to history for the next
 * picker, and that a located district and a search result return through the picker. Others check
 * that sell-car mode drills down to towns without saving history, and that the offline fail view
 * clears after a refresh.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.db.DBService;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.CityActivity;
import com.dalrabex.finance.smartcar.ui.activity.CitySearchActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The car hall's city pick (CityActivity, ProvinceFragment, CityFragment, CitySearchActivity). */
public class CityPickTest extends AppTestBase {

	/** MainActivity → used-car home → car hall tab; returns the car hall's host. */
	private static Activity carHall() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.img_home_usedCar).performClick();
		Activity usedCar = follow(main);
		// rbt_buyCar switches the used-car screen to its hall tab, and settle() loads the list.
		usedCar.findViewById(R.id.rbt_buyCar).performClick();
		settle();
		return usedCar;
	}

	/** Hands the result the picker finished with back to the screen that asked for it. */
	private static void answer(Activity asker, Intent request, Activity picker) {
		assertTrue(picker.isFinishing());
		// Using the peeked request lets the asker match the result to its own start.
		shadowOf(asker).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		settle();
	}

	private static void clickRow(ListView list, int index) {
		// Adding getHeaderViewsCount turns a data index into a list position, so index 0 is the
		// first data row.
		list.performItemClick(null, list.getHeaderViewsCount() + index, 0);
		settle();
	}

	@Test
	public void pickCityFiltersCarHallAndIsRemembered() {
		Activity usedCar = carHall();
		usedCar.findViewById(R.id.lLayout_buyCar_chooseCity).performClick();
		// Peeking leaves the intent queued, so follow() can still start the picker from it.
		Intent request = shadowOf(usedCar).peekNextStartedActivity();
		Activity city = follow(usedCar);
		// the location stand-in reports a failed fix
		assertEquals("定位失败", ((TextView) city.findViewById(R.id.txt_location)).getText().toString());
		ListView provinces = (ListView) city.findViewById(R.id.list_city);
		// getItemAtPosition counts header rows while clickRow counts data rows, so indices in
		// these two calls are not in the same frame.
		assertEquals("广东", ((City) provinces.getItemAtPosition(1)).getsCityName());
		clickRow(provinces, 0);
		ListView cities = (ListView) city.findViewById(R.id.list_cities);
		// In hall mode the city list opens with 不限, which picks the whole province, as
		// noLimitPicksWholeProvinceForCarHall shows.
		assertEquals("不限", ((City) cities.getItemAtPosition(0)).getsCityName());
		clickRow(cities, 1);
		// The picked City travels back in the result intent under the extra city.
		assertEquals("广州", ((City) shadowOf(city).getResultIntent().getSerializableExtra("city")).getsCityName());
		answer(usedCar, request, city);

		ListView cars = (ListView) usedCar.findViewById(R.id.list_buyCar);
		// At least one car must sit between the headers and footers, so the loop below cannot pass
		// on an empty list.
		assertTrue(cars.getCount() > cars.getHeaderViewsCount() + cars.getFooterViewsCount());
		for (int i = cars.getHeaderViewsCount(); i < cars.getCount() - cars.getFooterViewsCount(); i++) {
			assertEquals("广州", ((Product) cars.getItemAtPosition(i)).getsCityName());
		}
		// the next pick lists it under history
		Activity again = Robolectric.buildActivity(CityActivity.class).setup().get();
		settle();
		GridView history = (GridView) again.findViewById(R.id.grid_cityHistory);
		// A fresh picker lists the pick just made at history position 0.
		assertEquals("广州", ((City) history.getItemAtPosition(0)).getsCityName());
	}

	@Test
	public void locatedDistrictIsShownAndPicked() {
		// The property supplies a located city and district. The finally block clears it so that
		// later tests see a failed fix again.
		System.setProperty("smartcar.location", "广州,天河区");
		try {
			Activity city = Robolectric.buildActivity(CityActivity.class).setup().get();
			settle();
			TextView located = (TextView) city.findViewById(R.id.txt_location);
			assertEquals("天河区", located.getText().toString());
			// Tapping the located district must finish the picker at once with 天河区 as its result.
			located.performClick();
			settle();
			assertTrue(city.isFinishing());
			assertEquals("天河区", ((City) shadowOf(city).getResultIntent().getSerializableExtra("city")).getsCityName());
		} finally {
			System.clearProperty("smartcar.location");
		}
	}

	@Test
	public void noLimitPicksWholeProvinceForCarHall() {
		Activity usedCar = carHall();
		usedCar.findViewById(R.id.lLayout_buyCar_chooseCity).performClick();
		Intent request = shadowOf(usedCar).peekNextStartedActivity();
		Activity city = follow(usedCar);
		clickRow((ListView) city.findViewById(R.id.list_city), 0);
		clickRow((ListView) city.findViewById(R.id.list_cities), 0);
		assertEquals("广东", ((City) shadowOf(city).getResultIntent().getSerializableExtra("city")).getsCityName());
		answer(usedCar, request, city);
		ListView cars = (ListView) usedCar.findViewById(R.id.list_buyCar);
		Set<String> seen = new HashSet<String>();
		for (int i = cars.getHeaderViewsCount(); i < cars.getCount() - cars.getFooterViewsCount(); i++) {
			seen.add(((Product) cars.getItemAtPosition(i)).getsCityName());
		}
		// Picking 不限 under 广东 must list cars from exactly 广州 and 深圳.
		assertEquals(new HashSet<String>(Arrays.asList("广州", "深圳")), seen);
	}

	@Test
	public void searchReturnsCityThroughPickerAndKeepsHistoryUntilCleared() {
		Activity city = Robolectric.buildActivity(CityActivity.class).setup().get();
		settle();
		city.findViewById(R.id.btn_search_city).performClick();
		Intent request = shadowOf(city).peekNextStartedActivity();
		Activity search = follow(city);
		((EditText) search.findViewById(R.id.edt_search)).setText("南");
		// settle() lets the search answer for 南 arrive before the results are read.
		settle();
		ListView found = (ListView) search.findViewById(R.id.list_city_search);
		assertEquals("南京", ((City) found.getItemAtPosition(0)).getsCityName());
		clickRow(found, 0);
		// The search screen finishes with result code 51, and the picker, once given that result,
		// must finish in turn with 南京.
		assertEquals(51, shadowOf(search).getResultCode());
		answer(city, request, search);
		assertTrue(city.isFinishing());
		assertEquals("南京", ((City) shadowOf(city).getResultIntent().getSerializableExtra("city")).getsCityName());

		CitySearchActivity again = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
		ListView history = (ListView) again.findViewById(R.id.list_city_search);
		assertEquals("南京", ((City) history.getItemAtPosition(0)).getsCityName());
		// A new search screen shows the history, and its last row clears it, leaving no rows.
		history.getAdapter().getView(history.getCount() - 1, null, history).performClick();
		assertEquals(0, history.getCount());
	}

	@Test
	public void sellCarModeHidesHistoryAndPicksTownWithoutSavingIt() {
		// With sellCarChooseCity set to false the picker hides the hot-city grid.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("sellCarChooseCity", false);
		Activity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
		settle();
		assertEquals(View.GONE, city.findViewById(R.id.grid_cityHot).getVisibility());
		clickRow((ListView) city.findViewById(R.id.list_city), 0);
		ListView cities = (ListView) city.findViewById(R.id.list_cities);
		assertEquals("广州", ((City) cities.getItemAtPosition(0)).getsCityName());
		clickRow(cities, 0);
		// In this mode picking a city does not finish the picker; a third list of towns follows.
		assertFalse(city.isFinishing());
		clickRow((ListView) city.findViewById(R.id.list_towns), 1);
		assertEquals("天河区", ((City) shadowOf(city).getResultIntent().getSerializableExtra("city")).getsCityName());
		DBService db = new DBService(city);
		// The search-history table stays empty because this mode saves no pick.
		assertTrue(db.getCitySearchHistory().isEmpty());
		db.close();
	}

	@Test
	public void offlineShowsNoNetworkAndRefreshLoadsProvinces() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be restored before the refresh.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity city = Robolectric.buildActivity(CityActivity.class).setup().get();
		settle();
		assertEquals(View.VISIBLE, city.findViewById(R.id.fail).getVisibility());
		shadowOf(cm).setActiveNetworkInfo(online);
		city.findViewById(R.id.btn_refresh).performClick();
		settle();
		assertEquals(View.GONE, city.findViewById(R.id.fail).getVisibility());
		// A City at position 1 shows that the provinces loaded after the refresh.
		assertTrue(((ListView) city.findViewById(R.id.list_city)).getItemAtPosition(1) instanceof City);
	}
}
