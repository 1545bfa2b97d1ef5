/*
 * Fills the rule and icon stores before main starts, then checks main's first screen. It looks at
 * the list order, the row icons and heights, and help page one on first start. When help is off
 * and notification access is not granted, it checks that the access dialog shows.
 */
package fr.ixrotor.julienGley.DashAutomation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainTest extends AppTestBase {
	/**
	 * The row's name label is child 1 of its item panel.
	 */
	static String rowName(int row) throws Exception {
		return ((TextView) main.mostCurrent._clv.getItemPanel(row).GetView(1).getObject()).getText().toString();
	}

	@Test
	public void firstStartListsSavedRulesInStoreOrderAndShowsHelpPageOne() throws Exception {
		// Door is saved before Bell, and the rows follow that save order, not alphabetical order.
		keyvaluestore rules = store("datastore2");
		saveRule(rules, "com.app.bTitleText", "Door", "com.app.b");
		saveRule(rules, "com.app.aTitleText", "Bell", "com.app.a");
		CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
		icon.Initialize3(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// Only com.app.b gets an icon, so row 0 (Door) shows a drawable and row 1 (Bell) shows
		// none.
		store("icon_datastore")._saveicon("com.app.b", icon);

		main m = startMain();
		assertEquals(2, m._clv._items.size());
		assertEquals("Door", rowName(0));
		assertEquals("Bell", rowName(1));
		assertNotNull(((ImageView) m._clv.getItemPanel(0).GetView(3).getObject()).getDrawable());
		assertNull(((ImageView) m._clv.getItemPanel(1).GetView(3).getObject()).getDrawable());
		Rect shown = new Rect();
		for (int row = 0; row < 2; row++) {
			assertTrue(m._clv.getItemPanel(row).getObject().getGlobalVisibleRect(shown));
			// Rows are 55 dp high; at a density of 1.5, for example, 55 * 1.5 = 82.5 rounds to 83
			// px.
			assertEquals(Math.round(55 * app.getResources().getDisplayMetrics().density), shown.height());
		}
		assertEquals(View.VISIBLE, m._helppanel.getObject().getVisibility());
		assertEquals("file:///android_asset/index1.html", shadowOf((WebView) m._webview.getObject()).getLastLoadedUrl());
		// On a first start with no stored help preference, main writes help as true, and no access
		// dialog shows while the help page is up.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("help", false));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withHelpOffAndNoAccessTheAllowAccessDialogShows() throws Exception {
		// The preference is committed before startMain so that main reads help as off when it
		// starts.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("help", false).commit();
		main m = startMain();
		assertEquals(View.GONE, m._helppanel.getObject().getVisibility());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Allow_access_to_Notifications", shadowOf(d).getTitle().toString());
	}
}
