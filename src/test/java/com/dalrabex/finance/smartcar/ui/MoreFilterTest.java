/*
 * Checks that choices made in the More filter screen reach the car hall as chips and as filtered
 * results. It also checks that the hall and More stay in step when a choice is reset, replaced or
 * removed. Most helpers come from UsedCarTest: open builds the activity, hall finds the hall view,
 * and chips and cars read the hall's state. Each test here starts from manual(), which opens More
 * from the hall, picks the second value of the first filter, commits and returns, leaving one
 * transmission chip. more() reopens the More screen each time, and choice() reads a filter's
 * current value straight from its list item.
 */
package com.dalrabex.finance.smartcar.ui;

import static com.dalrabex.finance.smartcar.ui.UsedCarTest.LAVIDA;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.SAGITAR;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.back;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.cars;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.chips;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.click;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.firstPage;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.hall;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.hallFragment;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.open;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.products;
import static com.dalrabex.finance.smartcar.ui.UsedCarTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.MoreInfo;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.ui.activity.UsedCarActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** More filters (MoreActivity, MoreFragment, MoreStageFragment) applied in the car hall. */
public class MoreFilterTest extends AppTestBase {

	@Test
	public void aCommittedMoreFilterFiltersTheHall() {
		UsedCarActivity activity = open();
		View hall = manual(activity);
		assertEquals(Arrays.asList("手动"), chips(hall));
		for (Product p : products(hall, R.id.list_buyCar)) {
			// The product name is the assertion message, so a failure names the car that broke the
			// filter.
			assertEquals(p.getsName(), "手动", p.getsTransmission());
		}
		// SAGITAR, a UsedCarTest constant, must be among the results, so the filter still matches
		// cars.
		assertTrue(cars(hall, R.id.list_buyCar).contains(SAGITAR));
	}

	@Test
	public void moreShowsTheChoiceAgainAndResetClearsIt() throws IOException {
		UsedCarActivity activity = open();
		View hall = manual(activity);
		Activity more = more(activity, hall);
		// Reopening More shows the committed value again for the first filter.
		assertEquals("手动", choice(more, 0));
		more.findViewById(R.id.btn_reset).performClick();
		settle();
		// Reset shows the any value at once, before anything is committed.
		assertEquals("不限", choice(more, 0));
		more.findViewById(R.id.btn_commit).performClick();
		back(activity, more);
		// Committing the reset empties the chip row and brings the hall back to the unfiltered
		// first page.
		assertEquals(Collections.emptyList(), chips(hall));
		assertEquals(firstPage(), cars(hall, R.id.list_buyCar));
	}

	@Test
	public void anyForOneFilterAndAValueForAnotherReplaceTheChoice() {
		UsedCarActivity activity = open();
		View hall = manual(activity);
		Activity more = more(activity, hall);
		// Position 0 of a filter's value list is the any value, so this undoes the manual pick on
		// the first filter.
		pick(more, 0, 0);
		// Filter 5 takes its second value; after the commit it is the only chip in the hall.
		pick(more, 5, 1);
		assertEquals("不限", choice(more, 0));
		more.findViewById(R.id.btn_commit).performClick();
		back(activity, more);
		assertEquals(Arrays.asList("白色"), chips(hall));
		// Dropping the transmission chip sent its own search beside the colour's, and the two
		// answers can arrive in either order: the user pulls to refresh.
		hallFragment(activity).onRefresh();
		settle();
		// Once only the colour filter applies, LAVIDA from UsedCarTest must be among the results.
		assertTrue(cars(hall, R.id.list_buyCar).contains(LAVIDA));
	}

	@Test
	public void removingAMoreChipUnselectsItInMore() {
		UsedCarActivity activity = open();
		View hall = manual(activity);
		// Tapping position 0 of the hall's grid_choose removes the only chip; More must then show
		// the any value again for that filter.
		tap(hall, R.id.grid_choose, 0);
		assertEquals(Collections.emptyList(), chips(hall));
		assertEquals("不限", choice(more(activity, hall), 0));
	}

	/** Picks 变速箱 手动 in More and commits; returns the hall. */
	private static View manual(UsedCarActivity activity) {
		View hall = hall(activity);
		Activity more = more(activity, hall);
		// Filter 0, value 1 is the manual transmission that the tests expect as a chip.
		pick(more, 0, 1);
		more.findViewById(R.id.btn_commit).performClick();
		// Returns from More to the activity; only after this does the hall show the committed
		// choice.
		back(activity, more);
		return hall;
	}

	private static Activity more(UsedCarActivity activity, View hall) {
		hall.findViewById(R.id.lLayout_buyCar_chooseMore).performClick();
		// Returns the More activity started by the chooseMore click.
		return follow(activity);
	}

	/** Taps a filter, then one of its values in the drawer. */
	private static void pick(Activity more, int filter, int value) {
		// The filter click must come first, since list_moreStage then holds that filter's values
		// for the second click.
		click(more.getWindow().getDecorView(), R.id.list_more, filter);
		click(more.getWindow().getDecorView(), R.id.list_moreStage, value);
	}

	private static String choice(Activity more, int filter) {
		// Reads the item at the filter's position in list_more as a MoreInfo; getCurrentChoose
		// gives the shown value, such as the any value after a reset.
		return ((MoreInfo) ((ListView) more.findViewById(R.id.list_more)).getItemAtPosition(filter)).getCurrentChoose();
	}
}
