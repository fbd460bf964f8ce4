/*
 * Drives the coupon and invitation screens against the test server and checks what they show and
 * send. CouponActivity is checked for the rows of the tab shown first and for the empty text on
 * the used tab. InviteActivity is checked for its invite link and for the invitee list, which
 * fills once the server records an invite under the link's user number. It is also checked for the
 * QR dialog, the share chooser, the clipboard copy and the refusal to share offline. Each test
 * signs in first, and small helpers open InviteActivity, unwrap list adapters and read text views.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.CouponListInfo;
import com.dalrabex.finance.smartcar.model.InviteQuery;
import com.dalrabex.finance.smartcar.ui.activity.CouponActivity;
import com.dalrabex.finance.smartcar.ui.activity.InviteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons and invitations. */
public class CouponInviteTest extends AppTestBase {

	/**
	 * The ListView's adapter is a HeaderViewListAdapter around the screen's own adapter, so
	 * unwrapping it makes index 0 the first data row instead of a header.
	 */
	private static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * Each call builds and settles a new InviteActivity, so its data is loaded again; the second
	 * test relies on this to see an invitee added after the first load.
	 */
	private static InviteActivity invite() {
		InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
		settle();
		return invite;
	}

	/**
	 * Throws ClassCastException if the view is not a TextView.
	 */
	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void couponTabsListTheCouponsOfEachState() throws Exception {
		signIn();
		CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
		settle();
		// These are the rows of the tab shown when the screen opens: two coupons, with the first
		// titled as asserted below.
		ListAdapter unused = rows((ListView) coupons.findViewById(R.id.list_order));
		assertEquals(2, unused.getCount());
		assertEquals("违章代缴抵用券", ((CouponListInfo) unused.getItem(0)).getsTitle());
		// Switching to the used tab leaves no rows, so tv_no_data becomes visible and shows the
		// no_coupon_have_used string.
		coupons.findViewById(R.id.rb_used).performClick();
		settle();
		assertEquals(View.VISIBLE, coupons.findViewById(R.id.tv_no_data).getVisibility());
		assertEquals(coupons.getString(R.string.no_coupon_have_used), text(coupons.findViewById(R.id.tv_no_data)));
	}

	@Test
	public void inviteeLeftOnTheLinkIsListedAndInvitedAgain() throws Exception {
		signIn();
		InviteActivity invite = invite();
		String link = text(invite.findViewById(R.id.tv_invite_url));
		assertTrue(link.startsWith(server.baseUrl() + "page/invite.html?sUserNo="));
		assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_invite_none).getVisibility());

		// The user number is everything after the first '='; for example,
		// "…invite.html?sUserNo=42" gives "42", and the server records mobile 13987650001 as
		// invited by that user.
		server.invite(link.substring(link.indexOf('=') + 1), "13987650001");
		// The invitee is only seen by a newly loaded screen, so InviteActivity is built again.
		invite = invite();
		ListView list = (ListView) invite.findViewById(R.id.list);
		InviteQuery row = (InviteQuery) rows(list).getItem(0);
		// The mobile is shown with its first three and last four digits kept and the middle
		// replaced: 13987650001 becomes 139****0001.
		assertEquals("139****0001", row.getsMobileDisplay());
		// getView with a null convertView inflates a new row; tapping its tv_login_state sends the
		// invite again, which the server shows as an SMS code for that mobile.
		rows(list).getView(0, null, list).findViewById(R.id.tv_login_state).performClick();
		settle();
		assertNotNull(server.smsCode("13987650001"));
	}

	@Test
	public void qrCodeShareAndCopyCarryTheLink() throws Exception {
		signIn();
		InviteActivity invite = invite();
		String link = text(invite.findViewById(R.id.tv_invite_url));
		invite.findViewById(R.id.iv_qrcode).performClick();
		// Tapping the QR icon opens a dialog, and the latest dialog's image must already hold a
		// drawable.
		ImageView qr = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code);
		assertNotNull(qr.getDrawable());

		invite.findViewById(R.id.tv_wx).performClick();
		// The share button starts a chooser; the real send intent is its EXTRA_INTENT, and its
		// text must contain the invite link.
		Intent chooser = shadowOf(invite).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
		assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());

		invite.findViewById(R.id.tv_invite_copy).performClick();
		ClipboardManager cm = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(link, cm.getText().toString());
	}

	@Test
	public void shareOfflineAsksForTheNetwork() throws Exception {
		signIn();
		InviteActivity invite = invite();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the device counts as offline, so tapping share only shows
		// the network toast and starts no activity.
		shadowOf(cm).setActiveNetworkInfo(null);
		invite.findViewById(R.id.tv_qq).performClick();
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(invite).getNextStartedActivity());
	}
}
