/*
 * Covers screens outside the main flows: MoreConfigActivity's grids of filter values,
 * ClipPhotoActivity's crop, and the pop-up pickers hosted by TextActivity. moreConfig opens the
 * grids with a colour already chosen, passed as a CarConfig under the colour key. The tests read
 * back what the screen returns in its result intent. The pickers are driven through the latest
 * popup window that Robolectric records, by pressing buttons in its top bar by index.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.ui.activity.ClipPhotoActivity;
import com.dalrabex.finance.smartcar.ui.activity.MoreConfigActivity;
import com.dalrabex.finance.smartcar.ui.activity.TextActivity;
import com.dalrabex.finance.smartcar.view.addresswidget.ProvinceBean;
import com.dalrabex.finance.smartcar.view.addresswidget.ProvinceCityData;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The filter grids, the photo crop and the pop-up pickers. */
public class OtherScreensTest extends AppTestBase {

	private static MoreConfigActivity moreConfig(String colour) {
		CarConfig c = new CarConfig();
		c.setsValue(colour);
		MoreConfigActivity more = Robolectric.buildActivity(MoreConfigActivity.class,
				new Intent().putExtra("_ColorKey", c)).setup().get();
		settle();
		return more;
	}

	/** The i-th grid (0 = 变速箱 … 5 = 颜色, 6 = 来源) and its button at position p. */
	private static View button(MoreConfigActivity more, int i, int p) {
		// lLayout_configs alternates a title and a grid, so grid i is child 2*i+1; seven grids
		// make 14 children, as the first test checks. For example, the colour grid 5 is child 11.
		GridView grid = (GridView) ((LinearLayout) more.findViewById(R.id.lLayout_configs)).getChildAt(2 * i + 1);
		// A fresh view from the adapter carries the selection state and click listener that the
		// adapter binds, without needing a layout pass.
		return grid.getAdapter().getView(p, null, grid).findViewById(R.id.btn_item);
	}

	private static String value(Intent data, String key) {
		return ((CarConfig) data.getSerializableExtra(key)).getsValue();
	}

	/** The pop-up's bar is 取消 / title / 确定. */
	private static void popupButton(int index) {
		// Only the most recent pop-up is reachable, so each picker must be opened just before its
		// button is pressed.
		ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) root.getChildAt(0)).getChildAt(index).performClick();
	}

	/** ButterKnife's clicks are debounced until the main looper runs again. */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void filterGridsKeepTheGivenChoiceAndReturnTheNewOne() {
		MoreConfigActivity more = moreConfig("红色");
		assertEquals(14, ((LinearLayout) more.findViewById(R.id.lLayout_configs)).getChildCount());
		// The preset colour appears selected at position 3 of grid 5.
		assertTrue(button(more, 5, 3).isSelected());
		// Position 1 of the transmission grid, which the result below reports as 自动.
		button(more, 0, 1).performClick();
		click(more, R.id.btn_moreConfig_commit);
		// RESULT is the screen's own result code; the intent holds one CarConfig per chosen
		// filter, under keys such as _TransmissionKey.
		assertEquals(MoreConfigActivity.RESULT, shadowOf(more).getResultCode());
		Intent data = shadowOf(more).getResultIntent();
		assertEquals("自动", value(data, "_TransmissionKey"));
		// The preset colour is kept alongside the new choice.
		assertEquals("红色", value(data, "_ColorKey"));
	}

	@Test
	public void resetDropsEveryChoice() {
		MoreConfigActivity more = moreConfig("红色");
		click(more, R.id.btn_moreConfig_reset);
		assertTrue(!button(more, 5, 3).isSelected());
		click(more, R.id.btn_moreConfig_commit);
		// After a reset nothing is chosen, so the result carries no extras; a null bundle and an
		// empty bundle both pass.
		assertTrue(shadowOf(more).getResultIntent().getExtras() == null
				|| shadowOf(more).getResultIntent().getExtras().isEmpty());
	}

	@Test
	public void tallPhotoIsCroppedToASquare() throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tall.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A 300 by 600 JPEG, twice as tall as it is wide, so a square crop must cut the
			// height.
			Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ClipPhotoActivity clip = Robolectric.buildActivity(ClipPhotoActivity.class,
				new Intent().putExtra("filePath", photo.getPath())).setup().get();
		click(clip, R.id.clip_comit);
		// 23 is the code the crop screen returns on commit, with the cropped file's path under
		// clipFilePath.
		assertEquals(23, shadowOf(clip).getResultCode());
		Bitmap cropped = BitmapFactory.decodeFile(shadowOf(clip).getResultIntent().getStringExtra("clipFilePath"));
		// Equal sides show that the 300 by 600 input came out square.
		assertEquals(cropped.getWidth(), cropped.getHeight());
	}

	@Test
	public void pickersWriteTheChosenValues() {
		TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
		text.findViewById(R.id.clickNumbers).performClick();
		// Confirming at once keeps the default, which the assertion expects to be index 1 of
		// goodsType_array.
		popupButton(2);
		assertEquals(text.getResources().getStringArray(R.array.goodsType_array)[1], text(text, R.id.clickNumbers));

		text.findViewById(R.id.clickAddresss).performClick();
		popupButton(2);
		ProvinceBean first = ProvinceCityData.getProvinceData(text).get(0);
		// The address default is the first province joined directly to its first city, with no
		// separator.
		assertEquals(first.getName() + first.getCity().get(0).getName(), text(text, R.id.clickAddresss));

		text.findViewById(R.id.clickDates).performClick();
		popupButton(2);
		// Only the date's format is checked, since the default date is not fixed.
		assertTrue(text(text, R.id.clickDates).matches("\\d{4}-\\d\\d-\\d\\d"));
	}

	@Test
	public void cancelledPickerLeavesTheText() {
		TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
		String before = text(text, R.id.clickNumbers);
		text.findViewById(R.id.clickNumbers).performClick();
		// Index 0 cancels: the text must stay unchanged and the pop-up must close.
		popupButton(0);
		assertEquals(before, text(text, R.id.clickNumbers));
		assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}
}
