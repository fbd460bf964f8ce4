/*
 * Checks the browse-history and favourites screens reached from the Mine tab, seeding records
 * through the app's HTTP service before the screen opens. In history, the latest browsed car is
 * listed first and tapping it opens its detail. The edit button toggles delete mode, a row's
 * delete icon removes it from the list and the server, and deleting the only record shows the
 * empty view. In favourites, one collected car gives one row that opens its detail, and none gives
 * the empty view. BrowseAdapter.canDeleteItem is a static flag shared across tests, so it is reset
 * after each one.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.BrowseAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.BrowseRecord;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Browse history with delete and the favourites list, reached from the Mine tab. */
public class HistoryCollectTest extends AppTestBase {

	/** MainActivity → Mine tab → the entry with the given id; returns the screen it opens. */
	/** HistoryActivity turns delete mode off in onDestroy, which the screens of a test never reach. */
	@After
	public void leaveDeleteMode() {
		// The flag is static, so a test left in delete mode would otherwise hand that mode to the
		// next test.
		BrowseAdapter.canDeleteItem = false;
	}

	/**
	 * Two follow() steps are used: the first takes the screen started by img_user, and the second
	 * takes the screen started by the tapped entry.
	 */
	private static Activity fromMine(int entry) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.img_user).performClick();
		Activity mine = follow(main);
		mine.findViewById(entry).performClick();
		return follow(mine);
	}

	/**
	 * execute() runs the call synchronously, so the record exists on the server before any screen
	 * loads.
	 */
	private static void browse(String productId) throws IOException {
		Http.getService().addBrowseRecord(Http.getParams(Collections.<String, Object>singletonMap("sProductId", productId))).execute();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call reads the next started
	 * screen; it is null if none was started.
	 */
	private static String opened(Activity from) {
		return shadowOf(from).getNextStartedActivity().getStringExtra("productId");
	}

	@Test
	public void historyListsBrowsedCarsAndDeletesOne() throws IOException {
		signIn();
		browse("p-1001");
		browse("p-1002");
		Activity history = fromMine(R.id.ll_me_history);
		ListView list = (ListView) history.findViewById(R.id.lv_bought_car);
		// ListView positions count header views, so the first data row sits at
		// getHeaderViewsCount().
		int first = list.getHeaderViewsCount();
		// p-1002 was browsed after p-1001 and is listed first.
		assertEquals("p-1002", ((BrowseRecord) list.getItemAtPosition(first)).getuProductId());
		list.performItemClick(null, first, 0);
		assertEquals("p-1002", opened(history));

		TextView edit = (TextView) history.findViewById(R.id.tv_header_text_right);
		// The header's right text turns on delete mode, and its label changes to the cancel text.
		edit.performClick();
		assertEquals("取消", edit.getText().toString());
		// The list's own adapter includes headers, so the same full position is used to inflate
		// the row whose delete icon is tapped.
		list.getAdapter().getView(first, null, list).findViewById(R.id.iv_delete_item).performClick();
		settle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// After the deletion, the older record p-1001 moves up to the first data position, and the
		// server keeps only that one record.
		assertEquals("p-1001", ((BrowseRecord) list.getItemAtPosition(first)).getuProductId());
		List<BrowseRecord> left = Http.getService().getBrowseRecord(Http.getParams(null)).execute().body().Item;
		assertEquals(1, left.size());
	}

	@Test
	public void deletingLastRecordShowsEmptyView() throws IOException {
		signIn();
		browse("p-1003");
		Activity history = fromMine(R.id.ll_me_history);
		ListView list = (ListView) history.findViewById(R.id.lv_bought_car);
		history.findViewById(R.id.tv_header_text_right).performClick();
		// p-1003 is the only record, so deleting the first data row empties the list.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_delete_item).performClick();
		settle();
		assertEquals(View.VISIBLE, history.findViewById(R.id.fail).getVisibility());
		assertEquals("没有浏览记录~", ((TextView) history.findViewById(R.id.txt_fail_content)).getText().toString());
	}

	@Test
	public void favouritesListCollectedCarsAndOpenDetail() throws IOException {
		signIn();
		Http.getService().joinCollection(Http.getParams(Collections.<String, Object>singletonMap("uProductId", "p-1004"))).execute();
		Activity collect = fromMine(R.id.ll_collect);
		ListView list = (ListView) collect.findViewById(R.id.lv_bought_car);
		// The count covers headers, footers and data rows, so the equality holds only with exactly
		// one collected car.
		assertEquals(list.getHeaderViewsCount() + 1 + list.getFooterViewsCount(), list.getCount());
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		assertEquals("p-1004", opened(collect));
	}

	@Test
	public void noFavouritesShowsEmptyView() throws IOException {
		signIn();
		Activity collect = fromMine(R.id.ll_collect);
		assertEquals(View.VISIBLE, collect.findViewById(R.id.fail).getVisibility());
		assertEquals("没有相应的数据~", ((TextView) collect.findViewById(R.id.txt_fail_content)).getText().toString());
	}
}
