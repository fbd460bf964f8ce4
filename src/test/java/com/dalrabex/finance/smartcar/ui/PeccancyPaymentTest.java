/*
 * Checks paying traffic violations: the pay-all path from PeccancyActivity through coupon, order
 * and payment screens, plus the refusals and side screens around it. Car setup, row clicks, back
 * navigation and text reading come from PeccancyTest. violation() loads one violation by lId
 * through the app's service. paySingle() opens the order screen for that violation with the
 * paySingle action and the violation under _CarDetail. Only the first test gets an order accepted;
 * the others stop at validation or never submit.
 */
package com.dalrabex.finance.smartcar.ui;

import static com.dalrabex.finance.smartcar.ui.PeccancyTest.addCar;
import static com.dalrabex.finance.smartcar.ui.PeccancyTest.back;
import static com.dalrabex.finance.smartcar.ui.PeccancyTest.clickRow;
import static com.dalrabex.finance.smartcar.ui.PeccancyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.PeccancyInfo;
import com.dalrabex.finance.smartcar.ui.activity.OrderActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyOrderDetailActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyPaymentActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyPaymentCompleteActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyPaymentOrderActivity;
import com.dalrabex.finance.smartcar.ui.activity.UseCouponActivity;
import com.dalrabex.finance.smartcar.ui.dialog.PayDialg;
import com.dalrabex.finance.smartcar.ui.dialog.PunishmentdecisionDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying violations. Only payAllViolationsWithACoupon pays (the stand-in's two payable violations of 粤B12345);
 * the other tests leave them payable.
 */
public class PeccancyPaymentTest extends AppTestBase {

	/** The stand-in's violation of 粤B12345 with that lId, read through the app's call. */
	private static PeccancyInfo violation(long id) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("lId", id);
		return Http.getService().peccancyCarDetail(Http.getParams(map)).execute().body().Item;
	}

	private static PeccancyPaymentOrderActivity paySingle(PeccancyInfo info) {
		Intent intent = new Intent("paySingle").putExtra("_CarDetail", info);
		return Robolectric.buildActivity(PeccancyPaymentOrderActivity.class, intent).setup().get();
	}

	@Test
	public void payAllViolationsWithACoupon() throws IOException {
		signIn();
		// This plate has two payable violations on the server, which the payable list below must
		// show.
		addCar("粤B12345");
		PeccancyActivity peccancy = Robolectric.buildActivity(PeccancyActivity.class).setup().get();
		settle();
		// Pay quickly opens the order screen for every payable violation of the added car.
		peccancy.findViewById(R.id.lLayout_pay_quicklyss).performClick();
		PeccancyPaymentOrderActivity order = (PeccancyPaymentOrderActivity) follow(peccancy);
		// One row per payable violation, so 2.
		assertEquals(2, ((LinearLayout) order.findViewById(R.id.lLayout_payable)).getChildCount());
		((EditText) order.findViewById(R.id.edt_name)).setText("王五");
		order.findViewById(R.id.rLayout_peccancy_payment_order_coupon).performClick();
		UseCouponActivity coupons = (UseCouponActivity) follow(order);
		clickRow(coupons, R.id.list_order, 1); // 30 off from 300
		// back returns the chosen coupon to the order screen, which then shows a 30.0 discount.
		back(coupons, order);
		assertEquals("30.0", text(order, R.id.tv_sale_off));
		order.findViewById(R.id.btn_peccancy_payment_order_submit).performClick();
		settle();
		// Submitting creates the order and opens the payment screen.
		PeccancyPaymentActivity pay = (PeccancyPaymentActivity) follow(order);
		// fines 2 x 200 + fees 2 x 20 - 30
		assertEquals("应付金额：￥410.0", text(pay, R.id.tv_order_money));
		// The order list is opened fresh; row 0 must be the order just made.
		OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
		settle();
		clickRow(orders, R.id.list_order, 0);
		PeccancyOrderDetailActivity detail = (PeccancyOrderDetailActivity) follow(orders);
		// Both screens show the same order code under different prefixes; stripping the detail's
		// prefix and adding the payment screen's prefix makes them comparable.
		assertEquals(text(pay, R.id.tv_order_code), "订单号：" + text(detail, R.id.txt_peccancy_order_detail_no).replace("订单编号：", ""));
		assertEquals("优惠省￥30.0", text(detail, R.id.txt_peccancy_orderDetail_preferential));
		// The order detail lists both paid violations.
		assertEquals(2, ((LinearLayout) detail.findViewById(R.id.lLayout_order)).getChildCount());
	}

	@Test
	public void paymentCompleteOpensTheOrder() {
		// WZ1 is a sample order code that must be carried on to the detail screen.
		Intent intent = new Intent().putExtra("sOrderCode", "WZ1");
		PeccancyPaymentCompleteActivity done = Robolectric.buildActivity(PeccancyPaymentCompleteActivity.class, intent).setup().get();
		assertEquals("违章缴费成功", text(done, R.id.tv_recharge_result));
		done.findViewById(R.id.btn_see_refuel_order).performClick();
		Intent next = shadowOf(done).getNextStartedActivity();
		assertEquals(PeccancyOrderDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("WZ1", next.getStringExtra("sOrderCode"));
		// The completion screen finishes as it opens the order.
		assertTrue(done.isFinishing());
	}

	@Test
	public void orderNeedsAContactName() throws IOException {
		signIn();
		// A single-violation order for lId 5001; the name typed next is blank, so validation must
		// stop the submit.
		PeccancyPaymentOrderActivity order = paySingle(violation(5001));
		((EditText) order.findViewById(R.id.edt_name)).setText(" ");
		order.findViewById(R.id.btn_peccancy_payment_order_submit).performClick();
		settle();
		// A name of only a space is refused like a missing one, and no screen starts.
		assertEquals("对不起，请先完善您的个人信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void violationNotPayableIsRefused() throws IOException {
		signIn();
		// lId 5003 is refused after submit with a toast saying the selected violation cannot be
		// paid.
		PeccancyPaymentOrderActivity order = paySingle(violation(5003));
		((EditText) order.findViewById(R.id.edt_name)).setText("王五");
		order.findViewById(R.id.btn_peccancy_payment_order_submit).performClick();
		settle();
		assertEquals("所选违章不能缴费", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void noCouponBelowItsMinimum() throws IOException {
		signIn();
		// One violation worth 50, below what any coupon on the account needs, so the list must be
		// empty.
		Intent intent = new Intent().putExtra("iWZMoney", 50d).putExtra("iWZCount", 1);
		UseCouponActivity coupons = Robolectric.buildActivity(UseCouponActivity.class, intent).setup().get();
		settle();
		assertEquals(View.VISIBLE, coupons.findViewById(R.id.tv_no_data).getVisibility());
		assertEquals(View.GONE, coupons.findViewById(R.id.list_order).getVisibility());
	}

	@Test
	public void nothingToPayForACleanCar() throws IOException {
		signIn();
		// A plate with no payable violations; pay quickly is refused with a toast and starts
		// nothing.
		addCar("京A00001");
		PeccancyActivity peccancy = Robolectric.buildActivity(PeccancyActivity.class).setup().get();
		settle();
		peccancy.findViewById(R.id.lLayout_pay_quicklyss).performClick();
		assertEquals("暂无可缴违章", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(peccancy).getNextStartedActivity());
	}

	@Test
	public void paymentNoticesOpenAndClose() throws IOException {
		signIn();
		PeccancyPaymentOrderActivity order = paySingle(violation(5001));
		// Other_causes opens a notice dialog whose OK button closes it.
		order.findViewById(R.id.Other_causes).performClick();
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertTrue(((TextView) notice.findViewById(R.id.tv_content)).getText().toString().contains("交警部门现场处理"));
		notice.findViewById(R.id.dialog_ok).performClick();
		assertFalse(notice.isShowing());
		// PayDialg and PunishmentdecisionDialog: nothing in this version opens them; their confirm runs the caller's handler
		final PayDialg pay = new PayDialg(order);
		// Each listener dismisses its own dialog, so both dialogs closing shows that the click
		// reached the handlers.
		pay.setOnPositiveListener("去支付", v -> pay.dismiss());
		pay.show();
		pay.findViewById(R.id.dialog_ok).performClick();
		final PunishmentdecisionDialog decision = new PunishmentdecisionDialog(order);
		decision.setOnPositiveListener("我知道了", v -> decision.dismiss());
		decision.show();
		decision.findViewById(R.id.dialog_ok).performClick();
		assertFalse(pay.isShowing() || decision.isShowing());
	}
}
