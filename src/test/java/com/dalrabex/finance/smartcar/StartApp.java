package com.dalrabex.finance.smartcar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): opens the launcher, MainActivity, under Robolectric against the backend
 * stand-in in this JVM, and prints what the home screen shows.
 */
public class StartApp extends AppTestBase {
	/** The carousel holds a second view of each of two banners, and lies inside reLayout_content. */
	private static final Set<Object> printed = new HashSet<Object>();

	@Test
	public void start() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		System.out.println("== " + home.getString(R.string.app_name) + " (" + home.getClass().getSimpleName() + ")");
		if (home.findViewById(R.id.fail).getVisibility() == View.VISIBLE) {
			System.out.println("fail view: " + ((android.widget.TextView) home.findViewById(R.id.txt_fail_content)).getText());
		}
		print(home.findViewById(R.id.carouse_main));
		print(home.findViewById(R.id.reLayout_content));
	}

	private static void print(View view) {
		if (view.getTag() instanceof Banner && printed.add(view.getTag())) {
			Banner banner = (Banner) view.getTag();
			System.out.println("banner: " + banner.getsTitle() + "  " + banner.getsImage() + " -> " + banner.getsUrl());
		} else if (view instanceof ImageView && view.getTag() instanceof Module && printed.add(view.getTag())) {
			Module module = (Module) view.getTag();
			System.out.println("tile: " + module.getsTitle() + "  " + module.getsIcon() + " -> " + module.getsUrl());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
