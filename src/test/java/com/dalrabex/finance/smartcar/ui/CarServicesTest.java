/*
 * Covers fuel cards, car services and the order list. Tests sign in, drive RefuelActivity,
 * MyRefuelCardActivity and AddRefuelCardActivity by clicks, and check both the screens and the
 * card list fetched straight from the service through Http. A child screen is taken with follow(),
 * filled in, and its finished result is handed back to the opener with back(). Other tests check
 * the web page the use-car grid opens, the rejection of a card number of the wrong length, and the
 * order-type pop-up.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.MyRefuelCard;
import com.dalrabex.finance.smartcar.ui.activity.AddRefuelCardActivity;
import com.dalrabex.finance.smartcar.ui.activity.MyRefuelCardActivity;
import com.dalrabex.finance.smartcar.ui.activity.OrderActivity;
import com.dalrabex.finance.smartcar.ui.activity.RechargeResultActivity;
import com.dalrabex.finance.smartcar.ui.activity.RefuelActivity;
import com.dalrabex.finance.smartcar.ui.activity.UseCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.WebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Car services, fuel cards and the order list. */
public class CarServicesTest extends AppTestBase {

	/** The child screen has finished; hand its result to the screen that opened it, as Android would. */
	private static void back(Activity parent, Activity child) {
		// The child must be finishing, which catches a save that failed and left the screen open
		// before its result is forwarded.
		assertTrue(child.isFinishing());
		// The child's own start intent serves as the request, so the parent can match the result
		// to the start it made.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		settle();
	}

	private static List<MyRefuelCard> cards() throws Exception {
		Map<String, Object> c = new HashMap<String, Object>();
		c.put("lId", 0);
		// execute() runs the query synchronously, so the list reflects the server at the moment of
		// the call.
		return Http.getService().queryRefuelCard(Http.getParams(c)).execute().body().Item;
	}

	private static View row(ListView list, int i) {
		// The list carries header or footer views, so its adapter is a HeaderViewListAdapter;
		// unwrapping it lets i count from the first card rather than the first header.
		ListAdapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		return a.getView(i, null, list);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The drawable behind an amount tile, as the grid draws it now. */
	private static int tile(GridView amounts, int position) {
		// getCreatedFromResId shows which drawable resource the freshly built tile's background
		// came from, so selection can be compared as a resource id.
		return shadowOf(amounts.getAdapter().getView(position, null, amounts).findViewById(R.id.rl_recharge_money).getBackground()).getCreatedFromResId();
	}

	private static AddRefuelCardActivity addCard(Activity from, String number) {
		// The caller must have just clicked something that starts AddRefuelCardActivity, because
		// follow() builds the next started activity.
		AddRefuelCardActivity add = (AddRefuelCardActivity) follow(from);
		((EditText) add.findViewById(R.id.et_input_card_no)).setText(number);
		add.findViewById(R.id.btn_comit_and_save).performClick();
		settle();
		return add;
	}

	@Test
	public void addCardAndRechargeIt() throws Exception {
		signIn();
		RefuelActivity refuel = Robolectric.buildActivity(RefuelActivity.class).setup().get();
		settle();
		assertEquals(View.VISIBLE, refuel.findViewById(R.id.rl_success).getVisibility());
		refuel.findViewById(R.id.rl_my_refuel_card).performClick();
		// The card row opens the add screen. A 19-digit number is the length accepted for a 中石化
		// card, as the toast in cardNumberOfWrongLengthIsNotSaved states.
		back(refuel, addCard(refuel, "1000111122223333444"));
		assertEquals("1000111122223333444", text(refuel, R.id.tv_my_refuel_card_number));
		// The saved number is also checked on the server, where it is held as a long.
		assertEquals(1000111122223333444L, cards().get(0).getlCardNo());

		GridView amounts = (GridView) refuel.findViewById(R.id.gridView_refuel);
		// Selecting position 1 must flip the tile backgrounds: tile 0 to unselected and tile 1 to
		// selected. This is the tile whose amount the order later shows as 500.
		amounts.performItemClick(null, 1, 1);
		assertEquals(R.drawable.recharge_money_unselceted, tile(amounts, 0));
		assertEquals(R.drawable.recharge_money_selceted, tile(amounts, 1));

		refuel.findViewById(R.id.btn_pay_right_now).performClick();
		Activity order = follow(refuel);
		// The order screen carries the card type and the chosen amount.
		assertEquals("中石化", text(order, R.id.tv_refuel_card_type));
		assertEquals("500", text(order, R.id.tv_refuel_money));
		order.findViewById(R.id.btn_comit_and_pay).performClick();
		// Paying must start RechargeResultActivity next.
		assertTrue(follow(order) instanceof RechargeResultActivity);
	}

	@Test
	public void cardPickedInMyCardsIsTheOneRecharged() throws Exception {
		signIn();
		for (String no : new String[] {"1000111122223333444", "9000111122223333"}) {
			Map<String, Object> c = new HashMap<String, Object>();
			c.put("lId", 0);
			c.put("lCardNo", Long.valueOf(no));
			// Length sets the type: the 19-digit number gets type 1 and the 16-digit one gets type
			// 2.
			c.put("iCardType", no.length() == 19 ? 1 : 2);
			Http.getService().saveRefuelCard(Http.getParams(c)).execute();
		}
		RefuelActivity refuel = Robolectric.buildActivity(RefuelActivity.class).setup().get();
		settle();
		// The first saved card is shown before any pick is made.
		assertEquals("1000111122223333444", text(refuel, R.id.tv_my_refuel_card_number));
		refuel.findViewById(R.id.rl_my_refuel_card).performClick();
		Activity mine = follow(refuel);
		ListView list = (ListView) mine.findViewById(R.id.lv_my_refuel_card);
		// Raw position 2, counting header rows, must be the 9000111122223333 card for the
		// assertion below to hold.
		list.performItemClick(null, 2, 0);
		back(refuel, mine);
		assertEquals("9000111122223333", text(refuel, R.id.tv_my_refuel_card_number));
	}

	@Test
	public void useCarGridOpensTheModulePage() {
		UseCarActivity useCar = Robolectric.buildActivity(UseCarActivity.class).setup().get();
		settle();
		assertEquals(View.VISIBLE, useCar.findViewById(R.id.mscv_use_car).getVisibility());
		GridView grid = (GridView) useCar.findViewById(R.id.gridView_use_car);
		// Exactly two service tiles are expected, and tile 0 opens a WebActivity whose url ends
		// with page/wash.html.
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent web = shadowOf(useCar).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").endsWith("page/wash.html"));
	}

	@Test
	public void editThenDeleteACard() throws Exception {
		signIn();
		MyRefuelCardActivity mine = Robolectric.buildActivity(MyRefuelCardActivity.class).setup().get();
		settle();
		mine.findViewById(R.id.ll_add).performClick();
		back(mine, addCard(mine, "1000111122223333444"));
		// ll_edit is clicked before each click on a row's edit or delete icon below.
		mine.findViewById(R.id.ll_edit).performClick();
		ListView list = (ListView) mine.findViewById(R.id.lv_my_refuel_card);
		row(list, 0).findViewById(R.id.iv_edit_refuel_card).performClick();
		AddRefuelCardActivity edit = (AddRefuelCardActivity) follow(mine);
		assertEquals("1000111122223333444", text(edit, R.id.et_input_card_no));
		// Switching to 中国石油 with a 16-digit number must change the type to 2 while the server
		// still holds one card rather than a new one.
		edit.findViewById(R.id.rbtn_petroChina).performClick();
		((EditText) edit.findViewById(R.id.et_input_card_no)).setText("9000111122223333");
		edit.findViewById(R.id.btn_comit_and_save).performClick();
		settle();
		back(mine, edit);
		assertEquals(1, cards().size());
		assertEquals(2, cards().get(0).getiCardType());

		mine.findViewById(R.id.ll_edit).performClick();
		row(list, 0).findViewById(R.id.iv_delete_refuel_card).performClick();
		// Deletion asks for confirmation, and the right button of the latest dialog confirms it.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_tips_right).performClick();
		settle();
		assertTrue(cards().isEmpty());
		// The wrapped adapter must be empty as well, showing the list refreshed after the delete.
		assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
	}

	@Test
	public void cardNumberOfWrongLengthIsNotSaved() throws Exception {
		signIn();
		AddRefuelCardActivity add = Robolectric.buildActivity(AddRefuelCardActivity.class,
				new Intent().setAction("addCardFromMyRefuelCard")).setup().get();
		((EditText) add.findViewById(R.id.et_input_card_no)).setText("123456");
		add.findViewById(R.id.btn_comit_and_save).performClick();
		settle();
		assertEquals("请输入19位中石化加油卡号", ShadowToast.getTextOfLatestToast());
		assertTrue(!add.isFinishing());
		assertTrue(cards().isEmpty());
	}

	@Test
	public void orderTypePopupFiltersTheList() throws Exception {
		signIn();
		OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
		settle();
		// With no orders yet, the fail text reads 暂无订单 before any filter is applied.
		assertEquals("暂无订单", text(orders, R.id.txt_fail_content));
		orders.findViewById(R.id.rLayout_order_tag).performClick();
		GridView types = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.grid_order_type);
		// The pop-up offers two types, and clicking item 0's button must set the header label to
		// 违章代缴.
		assertEquals(2, types.getAdapter().getCount());
		types.getAdapter().getView(0, null, types).findViewById(R.id.btn_item).performClick();
		settle();
		assertEquals("违章代缴", text(orders, R.id.tv_order_type));
	}
}
