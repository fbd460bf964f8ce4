/*
 * Drives the car and traffic-violation screens under Robolectric against the HTTP service, and
 * checks both what each screen shows and what the service then stores. Static helpers save and
 * read cars through Http.getService() directly, click list rows past header views, and hand a
 * finished child screen's result back to its parent, so a test can chain screens the way Android
 * would. Every test signs in first and builds its starting activity. It then calls settle() after
 * actions whose effects it reads back.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.ui.activity.AddCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.CarInfoActivity;
import com.dalrabex.finance.smartcar.ui.activity.MyCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.MyPeccancyCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyActivity;
import com.dalrabex.finance.smartcar.ui.activity.PeccancyDetail;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My cars, adding a car, its violations and their details. The stand-in knows violations of 粤B12345. */
public class PeccancyTest extends AppTestBase {

	/** Saves a car for the logged-in user through the app's own call, as AddCarActivity sends it. */
	static void addCar(String plate) throws IOException {
		// Engine and frame numbers are fixed, so cars saved here differ only by plate.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sCarNum", plate);
		map.put("sEngineno", "E1234");
		map.put("sFrameNo", "F5678");
		map.put("uId", "");
		// execute() runs the call synchronously on the test thread, so the car exists before any
		// activity is built; the response body is not checked.
		Http.getService().getSavequery(Http.getParams(map)).execute();
	}

	/**
	 * Reads the signed-in user's saved cars straight from the service, so tests check what was
	 * persisted rather than what a screen shows; callers treat get(0) as the first or only car.
	 */
	static List<PeccancyCarInfo> myCars() throws IOException {
		return Http.getService().queryPeccancyCar(Http.getParams(new HashMap<String, Object>())).execute().body().Item;
	}

	/** Hands the result of a finished screen back to the one that started it, as Android would. */
	static void back(Activity child, Activity parent) {
		// The child must already have called finish(); its own start intent is what matches the
		// request the parent made.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		// Running pending work lets the parent's onActivityResult update its views before the test
		// reads them.
		settle();
	}

	/** Clicks the data row at index (after the list's headers). */
	static void clickRow(Activity a, int listId, int index) {
		ListView list = (ListView) a.findViewById(listId);
		// Header rows come before data rows in the adapter, so with one header, data index 2 is
		// adapter position 3; the same number serves as both position and id.
		int p = list.getHeaderViewsCount() + index;
		// getView builds a fresh row just for the click, so this works even for rows that were
		// never laid out.
		list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Walks the whole add flow from My cars: pick the first plate prefix, type the rest in lower
	 * case, pick an insurance due date, save, then open the third violation's detail.
	 */
	@Test
	public void addCarQueryViolationsAndSeeDetail() throws IOException {
		signIn();
		MyCarActivity myCars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
		settle();
		myCars.findViewById(R.id.lLayout_peccancy_add_car).performClick();
		AddCarActivity add = (AddCarActivity) follow(myCars);
		add.findViewById(R.id.txt_add_car_licencePre).performClick();
		Activity prefixes = follow(add);
		// Row 0 of the prefix list must give 粤, since with the typed b12345 the assertion below
		// expects the upper-cased 粤B12345.
		clickRow(prefixes, R.id.lv_addcar, 0);
		back(prefixes, add);
		((EditText) add.findViewById(R.id.edit_add_car_licence)).setText("b12345");
		((EditText) add.findViewById(R.id.edit_engine_code)).setText("e1234");
		((EditText) add.findViewById(R.id.edit_car_frame)).setText("f5678");
		add.findViewById(R.id.rlayout_safe_time).performClick();
		// Confirming the date dialog without changing it keeps its default date, which the next
		// checks expect in yyyy-MM-dd form and in the current year.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
		settle(); // ButterKnife ignores a second tap until the looper has run
		String due = text(add, R.id.edit_safe_time);
		assertTrue(due, due.matches("\\d{4}-\\d{2}-\\d{2}"));
		assertTrue(due, due.startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));
		add.findViewById(R.id.btn_save_and_inquiry).performClick();
		settle();
		// Saving finishes the add screen; handing its result to My cars is what starts the
		// violations screen followed next.
		back(add, myCars);
		PeccancyActivity peccancy = (PeccancyActivity) follow(myCars);
		assertEquals("粤B12345", text(peccancy, R.id.txt_car_licence));
		// Data row 2 is the third violation of 粤B12345; its detail has place 北环大道 and an unpayable
		// state, so the pay button stays disabled.
		clickRow(peccancy, R.id.xlist_peccancy_infos, 2);
		PeccancyDetail detail = (PeccancyDetail) follow(peccancy);
		assertEquals("北环大道", text(detail, R.id.txt_peccancyDetail_place));
		assertEquals("未处理不可缴", text(detail, R.id.txt_peccancyDetail_state));
		assertFalse(detail.findViewById(R.id.btn_peccancyDetail_payment).isEnabled());
		// The due date picked in the dialog must reach the service exactly as the form showed it.
		assertEquals(due, myCars().get(0).getsInsuranceDueDate());
	}

	@Test
	public void carInfoOpensThatCarsViolations() throws IOException {
		signIn();
		addCar("粤B12345");
		MyCarActivity myCars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
		settle();
		clickRow(myCars, R.id.xlist_peccancy_car, 0);
		CarInfoActivity info = (CarInfoActivity) follow(myCars);
		assertEquals("粤B12345", text(info, R.id.tv_car_number));
		// addCar saved the car without a due date, so the insurance page URL carries an empty
		// insurDueDate parameter; only the started intent is checked.
		info.findViewById(R.id.rlayout_safe_time).performClick(); // a car saved without a due date
		assertTrue(shadowOf(info).getNextStartedActivity().getStringExtra("url").contains("&insurDueDate=&"));
		settle();
		info.findViewById(R.id.rlayout_car_info).performClick();
		PeccancyActivity peccancy = (PeccancyActivity) follow(info);
		assertEquals("粤B12345", text(peccancy, R.id.txt_car_licence));
		ListView violations = (ListView) peccancy.findViewById(R.id.xlist_peccancy_infos);
		// Only data rows count: the adapter count minus header and footer views. 3 is how many
		// violations the service holds for this plate.
		assertEquals(3, violations.getAdapter().getCount() - violations.getHeaderViewsCount() - violations.getFooterViewsCount());
	}

	@Test
	public void pickAnotherCarInTheManageList() throws IOException {
		signIn();
		addCar("粤B12345");
		addCar("京A00001");
		// With two cars saved, the screen opens on the first one saved.
		PeccancyActivity peccancy = Robolectric.buildActivity(PeccancyActivity.class).setup().get();
		settle();
		assertEquals("粤B12345", text(peccancy, R.id.txt_car_licence));
		peccancy.findViewById(R.id.lLayout_myCar).performClick();
		MyPeccancyCarActivity manage = (MyPeccancyCarActivity) follow(peccancy);
		// Row 1 is the second car, 京A00001, which has no violations, so the empty-state layout
		// shows once the result is back.
		clickRow(manage, R.id.xlist_peccancy_car, 1);
		back(manage, peccancy);
		assertEquals("京A00001", text(peccancy, R.id.txt_car_licence));
		assertEquals(View.VISIBLE, peccancy.findViewById(R.id.lLayout_no_peccancy).getVisibility());
		peccancy.findViewById(R.id.lLayout_myCar).performClick();
		manage = (MyPeccancyCarActivity) follow(peccancy);
		// Backing out of the list without a pick must keep the current car rather than go back to
		// the first.
		manage.onBackPressed();
		back(manage, peccancy);
		assertEquals("京A00001", text(peccancy, R.id.txt_car_licence));
	}

	@Test
	public void everyPageCanBePaidAfterACarWithNone() throws IOException {
		signIn();
		addCar("京A00001");
		addCar("粤B77777");
		// 16 is one more than a full page of 15, so the second page holds a single violation and
		// onLoadMore below is needed to reach all 16.
		for (int i = 0; i < 16; i++) { // the stand-in sends 15 a page
			server.violation("粤B77777");
		}
		PeccancyActivity peccancy = Robolectric.buildActivity(PeccancyActivity.class).setup().get();
		settle();
		View payAll = peccancy.findViewById(R.id.lLayout_pay_quicklyss);
		// The first car, 京A00001, has no violations, so pay-all starts out not clickable;
		// switching to 粤B77777 must turn it on.
		assertFalse(payAll.isClickable());
		peccancy.findViewById(R.id.lLayout_myCar).performClick();
		MyPeccancyCarActivity manage = (MyPeccancyCarActivity) follow(peccancy);
		clickRow(manage, R.id.xlist_peccancy_car, 1);
		back(manage, peccancy);
		assertTrue(payAll.isClickable());
		// Calling onLoadMore directly fetches the next page without scrolling the list.
		peccancy.onLoadMore();
		settle();
		ListView violations = (ListView) peccancy.findViewById(R.id.xlist_peccancy_infos);
		assertEquals(16, violations.getAdapter().getCount() - violations.getHeaderViewsCount() - violations.getFooterViewsCount());
		payAll.performClick();
		// The canDeal extra sent to the payment screen must hold the violations of both pages, not
		// only the first 15.
		assertEquals(16, ((List<?>) shadowOf(peccancy).getNextStartedActivity().getSerializableExtra("canDeal")).size());
	}

	@Test
	public void deleteCarAfterConfirming() throws IOException {
		signIn();
		addCar("苏E54321");
		MyPeccancyCarActivity manage = Robolectric.buildActivity(MyPeccancyCarActivity.class).setup().get();
		settle();
		// The operation toggle puts the list into edit mode so each row shows its delete icon.
		manage.findViewById(R.id.txt_peccancy_car_operation).performClick();
		ListView list = (ListView) manage.findViewById(R.id.xlist_peccancy_car);
		// Builds the first data row and taps its delete icon, which only opens a confirm dialog;
		// the delete happens on confirm.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.img_peccancyCar_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
		settle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Deleting the only car empties the list, so the no-data view shows and the service also
		// has no cars left.
		assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_no_data).getVisibility());
		assertTrue(myCars().isEmpty());
	}

	@Test
	public void noCarOffersToAddOne() throws IOException {
		signIn();
		PeccancyActivity peccancy = Robolectric.buildActivity(PeccancyActivity.class).setup().get();
		settle();
		// With no saved car the screen offers the add-car layout and hides the my-car one.
		assertEquals(View.VISIBLE, peccancy.findViewById(R.id.lLayout_peccancy_addCar).getVisibility());
		assertEquals(View.GONE, peccancy.findViewById(R.id.lLayout_peccancy_myCar).getVisibility());
	}

	/** The add-car form filled with a plate after the 粤 prefix, then saved. */
	private static AddCarActivity saveCar(String plate) {
		// No due date is picked here, so the checks that callers test run on the plate alone.
		AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, new Intent("add")).setup().get();
		((EditText) add.findViewById(R.id.edit_add_car_licence)).setText(plate);
		((EditText) add.findViewById(R.id.edit_engine_code)).setText("E1");
		((EditText) add.findViewById(R.id.edit_car_frame)).setText("F1");
		add.findViewById(R.id.btn_save_and_inquiry).performClick();
		settle();
		return add;
	}

	@Test
	public void malformedPlateIsNotSaved() throws IOException {
		signIn();
		AddCarActivity add = saveCar("B12");
		// B12 is too short for a standard plate, so the form stays open and nothing reaches the
		// service.
		assertEquals("请输入标准格式的 车牌号码", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertTrue(myCars().isEmpty());
	}

	@Test
	public void sameCarTwiceIsRefused() throws IOException {
		signIn();
		addCar("粤B12345");
		// B12345 after the default prefix matches the car addCar already saved, so the save is
		// refused and the count stays at 1.
		AddCarActivity add = saveCar("B12345");
		assertEquals("该车辆已添加", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertEquals(1, myCars().size());
	}
}
