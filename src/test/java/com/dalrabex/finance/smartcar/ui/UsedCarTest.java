/*
 * Tests the used-car home (UsedCarActivity's first tab) and holds the static screen helpers the
 * other market tests share. Tests reach the home through open and switch to the car hall with
 * hall. Screens are read through their adapters rather than drawn rows: products, cars and chips
 * read the items behind lists and grids, while tap and click build a cell or row from the adapter
 * and click it. Server state is read straight through Http where a count is needed, and publish
 * adds cars as the signed-in user.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;
import com.dalrabex.finance.smartcar.ui.fragment.BuyCarFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The used-car home (UsedCarActivity tab 0); also the screen helpers of the market tests. */
public class UsedCarTest extends AppTestBase {
	/**
	 * Full product names, compared with Product.getsName as the lists hold them; the first two are
	 * the home list's cars, the other two are checked in the hall after price and type picks.
	 */
	static final String LAVIDA = "大众 朗逸 2015款 1.6L 自动舒适版", COROLLA = "丰田 卡罗拉 2014款 1.6L 自动GL",
			BMW = "宝马 宝马3系 2015款 320Li 时尚型", SAGITAR = "大众 速腾 2016款 1.4T 自动豪华型";

	@Test
	public void homeShowsTheServersOffersAndAPricePickFiltersTheHall() {
		UsedCarActivity activity = open();
		View home = activity.getSupportFragmentManager().findFragmentByTag("UsedCarFragment").getView();
		ViewGroup brands = (ViewGroup) home.findViewById(R.id.ll_usedCar_horizontalscrollviewContainer);
		assertEquals("丰田", ((TextView) brands.getChildAt(1).findViewById(R.id.txt_usedCar_horizontalscrollview_item)).getText().toString());
		((ViewGroup) ((ViewGroup) home.findViewById(R.id.carouse_usedCar)).getChildAt(0)).getChildAt(0).performClick();
		// Tapping the carousel's first page starts a screen whose action extra is the tapped
		// Banner; only its title is checked.
		assertEquals("全部车源", ((Banner) shadowOf(activity).getNextStartedActivity().getParcelableExtra("action")).getsTitle());
		// Compared as sets, so the order the server returns does not matter.
		assertEquals(new HashSet<String>(Arrays.asList(LAVIDA, COROLLA)), new HashSet<String>(cars(home, R.id.lv_usedCar)));
		// Price cell 1 both switches to the hall tab and filters it, which the checked bottom
		// button and the single chip confirm.
		tap(home, R.id.grid_usedCar_prices, 1);
		assertTrue(((CompoundButton) activity.findViewById(R.id.rbt_buyCar)).isChecked());
		View hall = hall(activity);
		assertEquals(Arrays.asList("5-10万"), chips(hall));
		for (Product p : products(hall, R.id.list_buyCar)) {
			// Sale prices are read as numbers of 万, so each product left must lie between 5 and 10
			// inclusive: 7.5 passes, 12 fails, and the failure message names the car.
			assertTrue(p.getsName(), Double.parseDouble(p.getdSalePrice()) >= 5 && Double.parseDouble(p.getdSalePrice()) <= 10);
		}
		assertTrue(cars(hall, R.id.list_buyCar).containsAll(Arrays.asList(LAVIDA, COROLLA)));
	}

	@Test
	public void aTypePickAfterAPricePickAddsToTheHallsFilters() {
		UsedCarActivity activity = open();
		View home = activity.getSupportFragmentManager().findFragmentByTag("UsedCarFragment").getView();
		// Price cell 3 gives the 15万以上 chip; returning to the home tab and picking type cell 0
		// then adds a second chip after it, since chips keeps adapter order.
		tap(home, R.id.grid_usedCar_prices, 3);
		activity.findViewById(R.id.rbt_usedCar).performClick();
		settle();
		tap(home, R.id.grid_usedCar_carType, 0);
		View hall = hall(activity);
		assertEquals(Arrays.asList("15万以上", "轿车"), chips(hall));
		assertTrue(cars(hall, R.id.list_buyCar).contains(BMW));
		assertTrue(!cars(hall, R.id.list_buyCar).contains(SAGITAR));
	}

	@Test
	public void badgesCountNewCarsUntilTheirListIsShown() throws IOException {
		UsedCarActivity activity = open();
		// The expected badge is the server's total Count for an unfiltered query, not the length
		// of one page.
		int onSale = Http.getService().getProducts(Http.getParams(new HashMap<String, Object>())).execute().body().Count;
		assertEquals(String.valueOf(onSale), badge(activity, R.id.btn_buyCar));
		assertEquals(null, badge(activity, R.id.btn_usedCar));
		// Signing in first lets publish put one new car on sale, which the used-car badge then
		// counts.
		signIn();
		publish("角标新车", 1);
		activity.findViewById(R.id.rbt_buyCar).performClick();
		settle();
		// After switching to the hall, the used-car button's badge shows the one new car and the
		// hall button's badge is hidden; showing the used-car tab again hides its badge.
		assertEquals("1", badge(activity, R.id.btn_usedCar));
		assertEquals(null, badge(activity, R.id.btn_buyCar));
		activity.findViewById(R.id.rbt_usedCar).performClick();
		settle();
		assertEquals(null, badge(activity, R.id.btn_usedCar));
	}

	@Test
	public void withoutNetworkTheHomeOffersARetry() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		// The active network is saved before being removed, so the same NetworkInfo can be put
		// back for the retry.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The network is removed only after MainActivity has loaded, so the used-car home is the
		// screen that finds it missing.
		main.findViewById(R.id.img_home_usedCar).performClick();
		View home = ((UsedCarActivity) follow(main)).getSupportFragmentManager().findFragmentByTag("UsedCarFragment").getView();
		assertEquals(View.GONE, home.findViewById(R.id.lv_usedCar).getVisibility());
		assertEquals("您的网络好像不太给力，请稍后再试", ((TextView) home.findViewById(R.id.txt_fail_content)).getText().toString());
		shadowOf(cm).setActiveNetworkInfo(network);
		home.findViewById(R.id.btn_refresh).performClick();
		settle();
		assertEquals(View.GONE, home.findViewById(R.id.fail).getVisibility());
		// After the retry the home list holds the same two cars as in the first test.
		assertEquals(new HashSet<String>(Arrays.asList(LAVIDA, COROLLA)), new HashSet<String>(cars(home, R.id.lv_usedCar)));
	}

	// ---------------------------------------------------------------- helpers of the market tests

	/** The launcher's used-car tile opens the used-car home. */
	static UsedCarActivity open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Main screen data is settled before the tile is tapped.
		settle();
		main.findViewById(R.id.img_home_usedCar).performClick();
		return (UsedCarActivity) follow(main);
	}

	/** The car hall tab, shown by its bottom button. */
	static View hall(UsedCarActivity activity) {
		// Clicks the tab only when it is not already checked, so repeated calls leave the hall as
		// it is.
		if (!((CompoundButton) activity.findViewById(R.id.rbt_buyCar)).isChecked()) {
			activity.findViewById(R.id.rbt_buyCar).performClick();
			settle();
		}
		return hallFragment(activity).getView();
	}

	static BuyCarFragment hallFragment(UsedCarActivity activity) {
		// Null when no fragment with this tag has been added, since casting null succeeds.
		return (BuyCarFragment) activity.getSupportFragmentManager().findFragmentByTag("BuyCarFragment");
	}

	/** Hands the result of a finished screen back to the one that opened it, as Android does. */
	static void back(Activity host, Activity child) {
		assertTrue(child.isFinishing());
		// Robolectric matches the child's starting intent against the host's earlier
		// startActivityForResult calls to find the request code, then delivers the child's result
		// code and data to the host.
		shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		settle();
	}

	/** Taps the button of a grid cell. */
	static void tap(View screen, int grid, int position) {
		AdapterView<?> view = (AdapterView<?>) screen.findViewById(grid);
		// The cell is built fresh from the adapter and never attached to the grid, so this works
		// only where the adapter sets the button's listener in getView.
		view.getAdapter().getView(position, null, view).findViewById(R.id.btn_item).performClick();
		settle();
	}

	/** Taps a list row. */
	static void click(View screen, int list, int position) {
		ListView view = (ListView) screen.findViewById(list);
		// Fires the list's item click listener with a newly built row, the position and that row's
		// id, as a tap would.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, view.getItemIdAtPosition(position));
		settle();
	}

	/** Position of the row whose item prints as the given text. */
	static int row(View screen, int list, String text) {
		AdapterView<?> view = (AdapterView<?>) screen.findViewById(list);
		for (int i = 0; i < view.getCount(); i++) {
			Object item = view.getItemAtPosition(i);
			// Null items are skipped; any non-null item that is not a Brand is cast to Model, so
			// rows of another type throw ClassCastException.
			if (item != null && text.equals(item instanceof Brand ? ((Brand) item).getsName() : ((Model) item).getsName())) {
				return i;
			}
		}
		// Fails the test naming the missing text rather than returning a position.
		throw new AssertionError(text + " not listed");
	}

	static List<Product> products(View screen, int list) {
		AdapterView<?> view = (AdapterView<?>) screen.findViewById(list);
		List<Product> out = new ArrayList<Product>();
		for (int i = 0; i < view.getCount(); i++) {
			// Null items and items that are not Products, such as header rows, are left out.
			if (view.getItemAtPosition(i) instanceof Product) {
				out.add((Product) view.getItemAtPosition(i));
			}
		}
		return out;
	}

	static List<String> cars(View screen, int list) {
		List<String> out = new ArrayList<String>();
		for (Product p : products(screen, list)) {
			out.add(p.getsName());
		}
		return out;
	}

	/** The texts of the hall's filter chips, without their remove mark. */
	static List<String> chips(View hall) {
		AdapterView<?> grid = (AdapterView<?>) hall.findViewById(R.id.grid_choose);
		List<String> out = new ArrayList<String>();
		// Reads the adapter, not drawn children, so chips are found even before the grid is laid
		// out.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			out.add(((BuyCarFragment.Search) grid.getAdapter().getItem(i)).getName());
		}
		return out;
	}

	/** The names on the server's first page of all cars on sale. */
	static List<String> firstPage() throws IOException {
		List<String> out = new ArrayList<String>();
		// An empty parameter map asks for the unfiltered list; only the first page's Item list is
		// read.
		for (Product p : Http.getService().getProducts(Http.getParams(new HashMap<String, Object>())).execute().body().Item) {
			out.add(p.getsName());
		}
		return out;
	}

	/** The text of the badge on a bottom button, null when hidden. */
	static String badge(Activity activity, int button) {
		// Child 1 is the badge: BadgeView wraps the button in a FrameLayout that takes over the
		// button's id, holding the button at index 0 and the badge at index 1.
		TextView badge = (TextView) ((ViewGroup) activity.findViewById(button)).getChildAt(1);
		// BadgeView.hide sets GONE, so any state other than VISIBLE reads as no badge.
		return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
	}

	/** Puts cars on sale as the logged-in user, named after the given word. */
	static void publish(String name, int count) throws IOException {
		for (int i = 0; i < count; i++) {
			Map<String, Object> car = new HashMap<String, Object>();
			// Names and prices count up from the given base: a count of 2 adds cars named word0 at
			// price 30 and word1 at price 31.
			car.put("sName", name + i);
			car.put("sBrandId", "b-bmw");
			car.put("dSalePrice", 30 + i);
			car.put("iCityId", 320100);
			car.put("sContactMethod", "13800000000");
			// Each release must return result code 1, so a failed publish stops the test at that
			// car.
			assertEquals(1, Http.getService().releaseProduct(Http.getParams(car)).execute().body().ResultCode);
		}
	}
}
