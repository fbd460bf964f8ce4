/*
 * Walks purchase orders from the confirm screen through payment success and the orders list into
 * order detail, then checks cancel and finish and how a reopened detail shows the outcome.
 * orderAndOpen builds that chain for a product id. reopen builds a new detail screen from the same
 * intent, so the order is loaded again rather than read from the first screen. The last test shows
 * CollectDialog with the service's own reply and waits for it to close by itself.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.ui.activity.BoughtManageActivity;
import com.dalrabex.finance.smartcar.ui.activity.ConfirmOrderActivity;
import com.dalrabex.finance.smartcar.ui.activity.OrderDetailActivity;
import com.dalrabex.finance.smartcar.ui.dialog.CollectDialog;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Purchase orders: pay success → my orders → order detail, cancel or finish; CollectDialog. */
public class PurchaseOrderTest extends AppTestBase {

	/** Orders the car on the confirm screen, then pay success → my orders → the newest order's detail. */
	private static OrderDetailActivity orderAndOpen(String productId) {
		Intent confirm = new Intent().putExtra("productId", productId);
		// The productId extra picks the car; p-1002 and p-1001 are products the service knows,
		// with different titles.
		Activity order = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
		order.findViewById(R.id.btn_confirm_pay).performClick();
		settle();
		Activity paid = follow(order);
		paid.findViewById(R.id.bt_to_order).performClick();
		BoughtManageActivity orders = (BoughtManageActivity) follow(paid);
		ListView list = (ListView) orders.findViewById(R.id.lv_bought_car);
		// The first data row sits right after any headers, and the order just placed is expected
		// there.
		int row = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return (OrderDetailActivity) follow(orders);
	}

	private static OrderDetailActivity reopen(OrderDetailActivity detail) {
		// Reusing the original intent makes the new screen load the same order from the service
		// after the change.
		OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get();
		settle();
		return again;
	}

	@Test
	public void cancelOrder() throws Exception {
		signIn();
		OrderDetailActivity detail = orderAndOpen("p-1002");
		assertEquals("丰田 卡罗拉 2014款 1.6L 自动GL", ((TextView) detail.findViewById(R.id.txt_usedCar_listViewItem_title)).getText().toString());
		// the server sets the deposit
		assertEquals("2000", ((TextView) detail.findViewById(R.id.tv_order_money_count)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_button).getVisibility());
		detail.findViewById(R.id.btn_cancle_order).performClick();
		settle();
		assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
		// Right after the refund request the cancel button is disabled on the same screen.
		assertFalse(detail.findViewById(R.id.btn_cancle_order).isEnabled());
		OrderDetailActivity again = reopen(detail);
		// A cancelled order shows neither action buttons nor the refund note; a finished one,
		// below, shows the note instead.
		assertEquals(View.GONE, again.findViewById(R.id.ll_bottom_button).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.tv_refund).getVisibility());
	}

	@Test
	public void finishOrder() throws Exception {
		signIn();
		OrderDetailActivity detail = orderAndOpen("p-1001");
		detail.findViewById(R.id.btn_finish).performClick();
		settle();
		assertEquals("完成交易，已退定金", ShadowToast.getTextOfLatestToast());
		OrderDetailActivity again = reopen(detail);
		assertEquals(View.GONE, again.findViewById(R.id.ll_bottom_button).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.tv_refund).getVisibility());
	}

	@Test
	public void noOrdersShowsEmptyView() throws Exception {
		signIn();
		BoughtManageActivity orders = Robolectric.buildActivity(BoughtManageActivity.class).setup().get();
		settle();
		// With no orders the fail view shows and the list is hidden.
		assertEquals(View.VISIBLE, orders.findViewById(R.id.fail).getVisibility());
		assertEquals(View.GONE, orders.findViewById(R.id.lv_bought_car).getVisibility());
	}

	@Test
	public void collectDialogShowsServerMessageAndCloses() throws Exception {
		signIn();
		// joinCollection is called through the service so the dialog gets the server's own Item
		// flag and Message text.
		Result<Boolean> joined = Http.getService().joinCollection(Http.getParams(
				Collections.<String, Object>singletonMap("uProductId", "p-1001"))).execute().body();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		CollectDialog dialog = new CollectDialog(host);
		// The flag picks the join icon over the cancel icon, and the message becomes the title.
		dialog.show(joined.Item, joined.Message);
		assertEquals("收藏成功", ((TextView) dialog.findViewById(R.id.txt_collect_title)).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_collect_join).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.img_collect_cancel).getVisibility());
		// Real time is slept because the close is posted with a delay; idling the main looper
		// afterwards runs the tasks now due, after which the dialog must be gone.
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
