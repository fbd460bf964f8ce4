/*
 * Drives the sell-a-car flow from the launcher: photos by camera and album, painting on one,
 * brand, date, city and colour, figures and a description, then publishing and reading back the
 * product the service stored. Media, registered as the media content provider, serves the album
 * from its static images list and appends a path when call is given one. It answers with an
 * EXTERNAL_CONTENT_URI uri whose id is the new list size. Small helpers click, open the started
 * screen, pick adapter rows and return a finished screen's result, settling after each. The
 * shorter tests check that each step refuses to go on when its input is missing.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.model.ProductReleaseList;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;
import com.dalrabex.finance.smartcar.ui.activity.ReleaseCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellMyCarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sell a car from the launcher: photos (camera, paint, album), upload, basic info, description, publish. */
public class SellCarTest extends AppTestBase {
	/**
	 * Bytes of a small PNG image, written into every file that image() creates.
	 */
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4YaOBFTEMLQkAdntLARs7+acAAAAASUVORK5CYII=");

	/** The device's media store: the album lists {@link #images}; a scanned file (camera output) joins them. */
	public static class Media extends ContentProvider {
		/**
		 * Static, so the test and the provider instance share it; row ids are index plus one, so
		 * id n maps to images.get(n - 1).
		 */
		static final List<String> images = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query returns all images whatever the uri, projection or selection, with _ID
			// and DATA columns only.
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
			for (int i = 0; i < images.size(); i++) {
				c.addRow(new Object[] {i + 1, images.get(i)});
			}
			return c;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// A null arg returns an empty bundle; otherwise the path is appended, and its uri
			// takes the new size as id, so the first path gets id 1.
			if (arg != null) {
				images.add(arg);
				out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.size()));
			}
			return out;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri reports the PNG type, matching what image() writes.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Insert, delete and update change nothing.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static File image(File file) throws IOException {
		// Creates missing parent folders, then overwrites the file with PNG; the same File is
		// returned so calls can be chained.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(PNG);
		}
		return file;
	}

	/** Clicks a view of the host and opens the screen it started. */
	private static Activity open(Activity host, int id) {
		click(host, id);
		return follow(host);
	}

	/** Hands the finished screen's result back to the host that started it, as Android does. */
	private static void returnResult(Activity host, Activity sub) {
		// The sub-screen must have finished; its own start intent matches the request the host
		// made.
		assertTrue(sub.isFinishing());
		shadowOf(host).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
		settle();
	}

	private static Activity dialogOpens(Activity host, int button) {
		// Clicks a button of the most recent dialog and returns the screen that click started.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		settle();
		return follow(host);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	private static void pickRow(AdapterView<?> list, int position) {
		// No header offset is added, so position is the adapter position; grids have no headers.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		settle();
	}

	@Test
	public void sellCarFromLauncher() throws Exception {
		signIn();
		// Registers Media under the media authority, which MediaStore uris use, so the app's album
		// and camera code reach it.
		Robolectric.buildContentProvider(Media.class).create("media");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		Activity used = open(main, R.id.img_home_usedCar);
		click(used, R.id.rbt_sellCar);
		SellMyCarActivity sell = (SellMyCarActivity) open(used, R.id.btn_sell_car_step);
		// 拍一张并涂鸦
		Activity camera = addPhoto(sell, R.id.btn_take_photo);
		Intent capture = shadowOf(camera).getNextStartedActivity();
		// The app got this output uri from Media.call, so id n is the path at index n - 1; the
		// file is written there before the result arrives, as a camera would do.
		long shot = ContentUris.parseId((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		image(new File(Media.images.get((int) shot - 1)));
		// The result carries no data; the photo is read from the output uri.
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
		returnResult(sell, camera);
		// Returning the photo asks whether to paint on it; choosing yes opens the edit screen,
		// where a doodle is drawn and confirmed.
		Activity edit = dialogOpens(sell, R.id.btn_paint_need);
		click(edit, R.id.iv_tuya);
		click(edit, R.id.iv_yes);
		click(edit, R.id.tv_comit);
		returnResult(sell, edit);
		// 相册里选五张
		Media.images.clear();
		for (int i = 0; i < 5; i++) {
			Media.images.add(image(new File(AppContext.getAppDir(), "album/" + i + ".png")).getAbsolutePath());
		}
		Activity album = addPhoto(sell, R.id.btn_choose_photo);
		GridView grid = (GridView) album.findViewById(R.id.local_album_list);
		for (int i = 0; i < 5; i++) {
			pickRow(grid, i);
		}
		click(album, R.id.tv_header_text_right);
		returnResult(sell, album);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_paint_no_need).performClick();
		click(sell, R.id.btn_next_step1);
		// One camera photo plus five album photos make the six the step needs; fewer is refused,
		// as fewerThanSixPhotosNotUploaded shows.
		assertEquals(6, SellMyCarActivity.filePaths.size());

		// 基本信息：车型、上牌时间、所在地、里程、颜色、价格、联系人
		Activity brand = open(sell, R.id.tv_car_name_brand);
		// Brand row 1, then the first model and first car; the chosen name is later compared with
		// the published listing.
		pickRow((ListView) brand.findViewById(R.id.list_brand), 1);
		pickRow((ListView) brand.findViewById(R.id.list_model), 0);
		pickRow((ListView) brand.findViewById(R.id.list_car), 0);
		returnResult(sell, brand);
		click(sell, R.id.tv_car_registration_data);
		// Confirming the date dialog keeps its default date.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_date_comit).performClick();
		Activity city = open(sell, R.id.tv_car_location);
		GridView hot = (GridView) city.findViewById(R.id.grid_cityHot);
		// Hot cities are buttons inside grid cells, so the cell's btn_item is clicked, not the
		// grid item.
		hot.getAdapter().getView(0, null, hot).findViewById(R.id.btn_item).performClick();
		returnResult(sell, city);
		Activity color = open(sell, R.id.tv_car_color);
		// Colour row 1 must be 黑色, which the stored product's colour confirms at the end.
		pickRow((ListView) color.findViewById(R.id.lv_choose_color), 1);
		returnResult(sell, color);
		((EditText) sell.findViewById(R.id.et_car_total_kilometers)).setText("3.5");
		((EditText) sell.findViewById(R.id.et_car_presell_price)).setText("12.8");
		((EditText) sell.findViewById(R.id.et_car_link_man_sell)).setText("王先生");
		click(sell, R.id.btn_next_step2);
		// The price typed as text is kept in sellCarMap as a Double under dSalePrice: typing 12.8
		// stores 12.8.
		assertEquals(12.8, (Double) SellMyCarActivity.sellCarMap.get("dSalePrice"), 0);

		((EditText) sell.findViewById(R.id.et_car_intro_content)).setText("一手车，保养好");
		click(sell, R.id.btn_issue_right_now);
		// The middle button of the tips dialog goes on to the release list.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_tips_middle).performClick();
		ReleaseCarActivity release = (ReleaseCarActivity) follow(sell);
		ListView list = (ListView) release.findViewById(R.id.lv_sell_car_list);
		// The first data row of the release list is the car just published; its product id fetches
		// the stored product.
		ProductReleaseList row = (ProductReleaseList) list.getItemAtPosition(list.getHeaderViewsCount());
		assertEquals(((TextView) sell.findViewById(R.id.tv_car_name_brand)).getText().toString(), row.getsName());
		Product car = Http.getService().getCarDetail(Http.getParams(Collections.<String, Object>singletonMap("id", row.getsProductId())))
				.execute().body().Item;
		// The stored product keeps all six uploaded images.
		assertEquals(6, car.getlImage().size());
		assertEquals("黑色", car.getsColor());
	}

	// ---- the checks each step makes before it goes on

	@Test
	public void fewerThanSixPhotosNotUploaded() throws Exception {
		signIn();
		SellMyCarActivity sell = Robolectric.buildActivity(SellMyCarActivity.class).setup().get();
		click(sell, R.id.btn_next_step1);
		assertEquals("最少上传6张照片", ShadowToast.getTextOfLatestToast());
		// With no photos, step 1 shows the six-photo toast and the step-2 tab stays unselected.
		assertFalse(sell.findViewById(R.id.tv_step2).isSelected());
	}

	@Test
	public void basicInfoNeedsCarName() {
		// Runs without signing in; a price alone is not enough while no car name is chosen.
		SellMyCarActivity sell = Robolectric.buildActivity(SellMyCarActivity.class).setup().get();
		((EditText) sell.findViewById(R.id.et_car_presell_price)).setText("12.8");
		click(sell, R.id.btn_next_step2);
		assertEquals("请选择车辆名称", ShadowToast.getTextOfLatestToast());
		assertFalse(sell.findViewById(R.id.tv_step3).isSelected());
	}

	@Test
	public void publishNeedsDescription() throws Exception {
		signIn();
		SellMyCarActivity sell = Robolectric.buildActivity(SellMyCarActivity.class).setup().get();
		click(sell, R.id.btn_issue_right_now);
		assertEquals("请填写简介", ShadowToast.getTextOfLatestToast());
		// No screen starts while the description is empty.
		assertEquals(null, shadowOf(sell).getNextStartedActivity());
	}

	/** Taps the empty photo cell and the given button of the add-photo window. */
	private static Activity addPhoto(SellMyCarActivity sell, int button) {
		GridView grid = (GridView) sell.findViewById(R.id.gridView_show_photo);
		// The last grid cell is the empty add-photo cell; tapping its image opens the add-photo
		// popup window.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.img_item_pic).performClick();
		// The popup is not a dialog, so it is found as the application's latest popup window.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
		settle();
		return follow(sell);
	}
}
