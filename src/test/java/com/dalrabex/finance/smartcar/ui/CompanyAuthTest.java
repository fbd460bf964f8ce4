/*
 * Tests dealer certification from the Mine tab. pickLicence registers an image file with
 * SellCarTest's Media provider, answers the gallery intent with its content URI, then advances the
 * paused main looper until the licence image is set. Only after that is the company name typed and
 * submitted. server.review then decides the request, and reopening the screen shows the status,
 * the company name and any refusal reason.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.CertificationQuery;
import com.dalrabex.finance.smartcar.ui.activity.CompanyAuthActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dealer certification from the Mine tab: licence photo from the gallery, company name, then its status. */
public class CompanyAuthTest extends AppTestBase {

	/** MainActivity → img_user → Mine tab. */
	private static Activity mineTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.img_user).performClick();
		return follow(main);
	}

	private static CompanyAuthActivity openAuth(Activity mine) {
		mine.findViewById(R.id.rl_me_company_authentification).performClick();
		return (CompanyAuthActivity) follow(mine);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Picks the licence photo in the gallery and waits till it is uploaded and shown. */
	private static void pickLicence(CompanyAuthActivity auth) throws Exception {
		// Registering the provider under the media authority lets the content URI below resolve to
		// the image listed in Media.images; clearing first leaves this file as the only entry.
		Robolectric.buildContentProvider(SellCarTest.Media.class).create("media");
		SellCarTest.Media.images.clear();
		SellCarTest.Media.images.add(SellCarTest.image(new File(AppContext.getAppDir(), "album/licence.png")).getAbsolutePath());
		auth.findViewById(R.id.rl_car_company_certify).performClick();
		// tv_gallery in the latest dialog starts the pick intent that is answered below.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
		Intent pick = shadowOf(auth).getNextStartedActivity();
		shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
				ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
		waitForLicence(auth);
	}

	private static void waitForLicence(CompanyAuthActivity auth) {
		ImageView licence = (ImageView) auth.findViewById(R.id.iv_photo_car_campany);
		// Picasso hands its results over in batches after 200 ms of the (paused) clock
		for (int i = 0; i < 50 && licence.getDrawable() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			settle();
		}
	}

	@Test
	public void certifyAndSeeStatus() throws Exception {
		String mobile = signIn();
		Activity mine = mineTab();
		CompanyAuthActivity auth = openAuth(mine);
		// Before any submission the layout for no certification is shown.
		assertEquals(View.VISIBLE, auth.findViewById(R.id.ll_car_vertify_null).getVisibility());
		pickLicence(auth);
		assertEquals("营业执照", text(auth, R.id.tv_car_company_certify));
		((EditText) auth.findViewById(R.id.et_name)).setText("顺达车行");
		auth.findViewById(R.id.bt_upload).performClick();
		settle();
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(auth.isFinishing());
		// The Mine tab must show 审核中 without being reopened.
		assertEquals("审核中", text(mine, R.id.tv_company_state));

		// A null reason approves the request; a non-null reason, as in refusedShowsReason, refuses
		// it.
		server.review(mobile, null);
		CompanyAuthActivity status = openAuth(mine);
		assertEquals(View.VISIBLE, status.findViewById(R.id.ll_car_vertify_not_null).getVisibility());
		assertEquals("顺达车行", text(status, R.id.tv_company_authentification_name));
		assertEquals("已认证", text(status, R.id.tv_company_authentification_state));
	}

	@Test
	public void refusedShowsReason() throws Exception {
		String mobile = signIn();
		Activity mine = mineTab();
		CompanyAuthActivity auth = openAuth(mine);
		pickLicence(auth);
		((EditText) auth.findViewById(R.id.et_name)).setText("顺达车行");
		auth.findViewById(R.id.bt_upload).performClick();
		settle();
		server.review(mobile, "执照不清晰");
		CompanyAuthActivity status = openAuth(mine);
		assertEquals("认证失败", text(status, R.id.tv_company_authentification_state));
		assertEquals("执照不清晰", text(status, R.id.tv_reason));
		// A refused status shows the header's right-hand text, which opens editing.
		assertEquals(View.VISIBLE, status.findViewById(R.id.tv_header_text_right).getVisibility());

		status.findViewById(R.id.tv_header_text_right).performClick(); // edit the name, keep the photo
		settle();
		// The edit screen loads the stored photo again, so the wait is repeated before submitting.
		waitForLicence(status);
		((EditText) status.findViewById(R.id.et_name)).setText("顺达二手车");
		status.findViewById(R.id.bt_upload).performClick();
		settle();
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The request stored on the server is read back: it must hold the new name and an image
		// URL containing UserVerifiImage.
		CertificationQuery sent = Http.getService().certificationQuery(Http.getParams(null)).execute().body().Item;
		assertEquals("顺达二手车", sent.getsCompanyName());
		assertTrue(sent.getsImgUrl().contains("UserVerifiImage"));
	}

	@Test
	public void noPhotoRefused() throws Exception {
		signIn();
		CompanyAuthActivity auth = openAuth(mineTab());
		((EditText) auth.findViewById(R.id.et_name)).setText("顺达车行");
		auth.findViewById(R.id.bt_upload).performClick();
		settle();
		assertEquals("请选取照片", ShadowToast.getTextOfLatestToast());
		assertFalse(auth.isFinishing());
		// Nothing reached the server, so the status is still 未认证.
		assertEquals("未认证", Http.getService().certificationQuery(Http.getParams(null)).execute().body().Item.getsVerifyStatus());
	}
}
