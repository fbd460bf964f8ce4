/*
 * Checks that each kind of web link opens its web screen with the expected header title and loaded
 * URL. Each test taps an entry point, takes the started screen from follow, checks its class and
 * hands it to assertPage. Expected values come from the model object the tapped view or grid holds
 * (Module, Banner or WebLink), read before the tap. The agreement is the exception: its title
 * comes from a string resource and its URL is fixed.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.model.WebLink;
import com.dalrabex.finance.smartcar.ui.activity.BannerWebActivity;
import com.dalrabex.finance.smartcar.ui.activity.InstallmentWebActivity;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;
import com.dalrabex.finance.smartcar.ui.activity.ModuleWebActivity;
import com.dalrabex.finance.smartcar.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Module tiles, banners, pay steps and the agreement open web pages with their URL and title. */
public class WebPagesTest extends AppTestBase {

	private static MainActivity home() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Settles so the server data that fills the tiles' and banners' tags is loaded before
		// tests read them.
		settle();
		return main;
	}

	@Test
	public void moduleTileOpensItsPage() {
		MainActivity main = home();
		View tile = main.findViewById(R.id.img_home_right1);
		// The tile's tag is the Module the click opens, so title and URL are expected from that
		// same object.
		Module module = (Module) tile.getTag();
		tile.performClick();
		Activity web = follow(main);
		assertEquals(ModuleWebActivity.class, web.getClass());
		assertPage(web, module.getsTitle(), module.getsUrl());
	}

	@Test
	public void bannerOpensItsPage() {
		MainActivity main = home();
		// The banner views sit somewhere under the carousel; tagged finds the first one with a
		// Banner tag.
		View view = tagged(main.findViewById(R.id.carouse_main), Banner.class);
		Banner banner = (Banner) view.getTag();
		view.performClick();
		Activity web = follow(main);
		assertEquals(BannerWebActivity.class, web.getClass());
		assertPage(web, banner.getsTitle(), banner.getsUrl());
	}

	@Test
	public void payStepOpensInstallmentPage() {
		MainActivity main = home();
		main.findViewById(R.id.img_home_usedCar).performClick();
		Activity usedCar = follow(main);
		ListView list = (ListView) usedCar.findViewById(R.id.lv_usedCar);
		int first = list.getHeaderViewsCount();
		// List positions count header rows, so the first data row is at the header count; a null
		// view is passed with that position and its id.
		list.performItemClick(null, first, list.getItemIdAtPosition(first));
		Activity detail = follow(usedCar);
		GridView steps = (GridView) detail.findViewById(R.id.grid_carDetail_paySteps);
		WebLink step = (WebLink) steps.getItemAtPosition(0);
		// Clicks the first pay step at position 0 with id 0, without a row view.
		steps.performItemClick(null, 0, 0);
		Activity web = follow(detail);
		assertEquals(InstallmentWebActivity.class, web.getClass());
		assertPage(web, step.getsTitle(), step.getsUrl());
	}

	@Test
	public void agreementOpensFromSignup() {
		MainActivity main = home();
		// Reaches the agreement as a user would: main screen, user page, head image to login,
		// header right to sign-up, then the agreement link.
		main.findViewById(R.id.img_user).performClick();
		Activity mine = follow(main);
		mine.findViewById(R.id.img_user_head).performClick();
		Activity login = follow(mine);
		login.findViewById(R.id.tv_header_text_right).performClick();
		Activity signup = follow(login);
		signup.findViewById(R.id.tv_signup_agreement).performClick();
		Activity web = follow(signup);
		assertEquals(UserAgreementActivity.class, web.getClass());
		assertPage(web, web.getString(R.string.title_user_agreement), "http://www.app-portal.example/H5Html/Protocol/xieyi.html");
	}

	private static void assertPage(Activity web, String title, String url) {
		assertEquals(title, ((TextView) web.findViewById(R.id.tv_header_title)).getText().toString());
		// Robolectric's ShadowWebView records the last URL given to loadUrl; all four web screens
		// share the same header title and WebView ids.
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_about)).getLastLoadedUrl());
	}

	/** The first view under root whose tag is of the given type. */
	private static View tagged(View root, Class<?> type) {
		// Pre-order depth-first search: the root is tested before its children and the first match
		// in child order wins; null when nothing under root has such a tag.
		if (type.isInstance(root.getTag())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = tagged(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
