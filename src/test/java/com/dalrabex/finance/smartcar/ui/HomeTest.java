package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Module;
import com.dalrabex.finance.smartcar.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J1: the launcher shows the server's banners and module tiles. */
public class HomeTest extends AppTestBase {

	@Test
	public void homeShowsBannersAndTiles() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		MainActivity activity = controller.get();
		assertEquals(View.GONE, activity.findViewById(R.id.fail).getVisibility());
		Module usedCar = (Module) ((ImageView) activity.findViewById(R.id.img_home_usedCar)).getTag();
		assertNotNull(usedCar);
		assertTrue(usedCar.getsIcon().startsWith(server.baseUrl().replace("/ZF/", "")));
	}
}
