/*
 * Exercises the car-loan flow. CarStagingFragment is placed in a bare FragmentActivity, its first
 * product row opens the InetrialActivity calculator, and the calculator's apply button leads to
 * the OwnerinstallmentActivity form. The form's SMS code is read back from the test server.
 * Screens are driven in turn with follow() and settle(), and the tests then check the monthly
 * figure, the result screen, toasts and the offline fail view. A second loan home built after an
 * application must show the new applicant on the product row.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.ui.activity.InetrialActivity;
import com.dalrabex.finance.smartcar.ui.activity.OwnerinstallmentActivity;
import com.dalrabex.finance.smartcar.ui.fragment.CarStagingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The car-loan home (CarStagingFragment, hosted by nothing in this version), the calculator and the application. */
public class CarLoanTest extends AppTestBase {

	/** CarStagingFragment in a plain FragmentActivity, as the missing v2 home would host it. */
	private static FragmentActivity loanHome() {
		// setup() takes the host to the resumed state, so the fragment can be added at once.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CarStagingFragment()).commit();
		// executePendingTransactions applies the commit immediately, so the fragment's views exist
		// before settle() lets its data load.
		host.getSupportFragmentManager().executePendingTransactions();
		settle();
		return host;
	}

	/** The first loan product row of the loan home. */
	private static View firstRow(FragmentActivity home) {
		ListView list = (ListView) home.findViewById(R.id.lv_bottom_slide);
		// Position getHeaderViewsCount() skips the header rows to reach the first product, and the
		// row is built through the adapter, so it need not be laid out on screen.
		return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
	}

	/** The calculator opened with the given amount (in 万) typed in and the 12-month period picked. */
	private static InetrialActivity calculator(String amount) {
		FragmentActivity home = loanHome();
		firstRow(home).findViewById(R.id.rl_car_staging_click).performClick();
		// The row click starts the calculator, and follow() builds it from that intent.
		InetrialActivity calc = (InetrialActivity) follow(home);
		((EditText) calc.findViewById(R.id.ed_number)).setText(amount);
		// The typed amount's answer comes back before the period is picked, so answers can't cross.
		settle();
		((ViewGroup) calc.findViewById(R.id.rg_choose_stage)).getChildAt(0).performClick();
		settle();
		return calc;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void computeLoanAndApply() {
		InetrialActivity calc = calculator("10");
		// 10万 over 12 months: 100000 / 12 + 0.75% a month
		String monthly = text(calc, R.id.tv_trial);
		// 100000 / 12 gives 8333.33 of principal, and 0.75% of 100000 adds 750 a month, for
		// 9083.33 as displayed with two decimals.
		assertEquals("9083.33", monthly);
		calc.findViewById(R.id.bt_imme).performClick();
		settle();
		OwnerinstallmentActivity form = (OwnerinstallmentActivity) follow(calc);
		((EditText) form.findViewById(R.id.ed_nameow)).setText("张三");
		((EditText) form.findViewById(R.id.et_phoneowner)).setText("13712345678");
		// After settle(), server.smsCode returns the code issued for this number, and that code is
		// typed in below.
		form.findViewById(R.id.bt_get_verify_keyowner).performClick();
		settle();
		((EditText) form.findViewById(R.id.et_identowner)).setText(server.smsCode("13712345678"));
		form.findViewById(R.id.bt_immediate).performClick();
		settle();
		// A valid code leads to the result screen, whose amount, period and monthly figure must
		// match what the calculator showed.
		Activity done = follow(form);
		assertEquals("10万", text(done, R.id.money));
		assertEquals("12期", text(done, R.id.proide));
		assertEquals(monthly, text(done, R.id.proid));
		// the loan home now shows the new application on its product
		TextView latest = (TextView) firstRow(loanHome()).findViewById(R.id.tv_staging_car_bottom_detail_info);
		// The applicant's name appears masked as 张**, with the amount in 万.
		assertEquals("张** 获得10万元车主贷", latest.getText().toString());
	}

	@Test
	public void applyWithWrongCodeIsRefused() {
		// The form is started directly, with the installment type, a 12-month period and an amount
		// of 5 set as extras by hand, skipping the calculator.
		OwnerinstallmentActivity form = Robolectric.buildActivity(OwnerinstallmentActivity.class,
				new Intent().putExtra("InstallmentType", 1).putExtra("pickPeriod", 12).putExtra("dInsAmount", "5")).setup().get();
		settle();
		((EditText) form.findViewById(R.id.ed_nameow)).setText("李四");
		((EditText) form.findViewById(R.id.et_phoneowner)).setText("13712340000");
		form.findViewById(R.id.bt_get_verify_keyowner).performClick();
		settle();
		((EditText) form.findViewById(R.id.et_identowner)).setText("000000".equals(server.smsCode("13712340000")) ? "111111" : "000000");
		form.findViewById(R.id.bt_immediate).performClick();
		settle();
		assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
		// A refused code must start no further screen.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void calculatorNeedsAnAmount() {
		InetrialActivity calc = calculator("");
		calc.findViewById(R.id.bt_imme).performClick();
		settle();
		// An empty amount must be rejected with the 3~50万 range toast, and the calculator must not
		// move on.
		assertEquals("请输入3~50万的金额", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(calc).getNextStartedActivity());
	}

	@Test
	public void loanHomeOfflineShowsNoNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is cleared before the loan home is built, so the home sees no connection
		// from the start.
		shadowOf(cm).setActiveNetworkInfo(null);
		FragmentActivity home = loanHome();
		assertEquals(View.VISIBLE, home.findViewById(R.id.fail).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.btn_refresh).getVisibility());
		// Only the presence of 网络 in the fail text is checked, not its full wording.
		assertTrue(text(home, R.id.txt_fail_content).contains("网络"));
	}
}
