/*
 * Drives main through its options menu, help-page swipes, dialogs, the preferences screen, billing
 * and view localization. clickMenu builds a new RoboMenu from onCreateOptionsMenu on each call and
 * clicks the item whose title matches exactly. fling sends down, move and up events within 20 ms,
 * so the help pages change as they would under a real swipe. Dialogs that open after a delay are
 * answered with answerNextDialog, and runUi then lets that delay pass.
 */
package fr.ixrotor.julienGley.DashAutomation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

public class MenuTest extends AppTestBase {
	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	/** A tap on the menu item with this title. */
	void clickMenu(String title) {
		// The menu is rebuilt on every call, so it reflects main's menu at that moment.
		RoboMenu menu = new RoboMenu(app);
		main.mostCurrent.onCreateOptionsMenu(menu);
		// If no title matches, nothing is clicked and no error is raised, so a misspelled title
		// makes the test's later checks fail instead.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title))
				((RoboMenuItem) menu.getItem(i)).click();
	}

	String helpPage() {
		return shadowOf((WebView) main.mostCurrent._webview.getObject()).getLastLoadedUrl();
	}

	/** A quick swipe across the help page: to the left (next page) or to the right. */
	void fling(boolean left) {
		View v = main.mostCurrent._webview.getObject();
		// The three events cover 260 px in 20 ms along y 200: a left fling goes from x 280 to 20,
		// a right fling from 20 to 280.
		long t = SystemClock.uptimeMillis();
		float from = left ? 280 : 20, to = left ? 20 : 280;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 200, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 200, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 200, 0));
	}

	@Test
	public void helpPagesFollowFlingsAndTheLastAsksAboutNextTime() throws Exception {
		startMain();
		// Help is turned off after start, so the panel that shows next comes from the Help menu,
		// not from the first start.
		prefs().edit().putBoolean("help", false).commit();
		clickMenu("Help");
		idle();
		assertEquals(View.VISIBLE, main.mostCurrent._helppanel.getObject().getVisibility());
		assertEquals("file:///android_asset/index1.html", helpPage());
		// A right fling on page 1 leaves pageindex at 1, because there is no page before the
		// first.
		fling(false);
		assertEquals(1, main._pageindex);
		fling(true);
		assertEquals("file:///android_asset/index2.html", helpPage());
		fling(false);
		assertEquals("file:///android_asset/index1.html", helpPage());
		// Eight left flings take the help from page 1 to page 9 (1 + 8).
		for (int page = 2; page <= 9; page++)
			fling(true);
		assertEquals("file:///android_asset/index9.html", helpPage());
		// A left fling past page 9 asks whether to show help next time. The click is posted 200 ms
		// later and runUi(250) covers that delay. A positive answer keeps help on, hides the
		// panel, resets pageindex to 1 and, since access is not granted, opens the access dialog.
		fling(true);
		answerNextDialog(DialogInterface.BUTTON_POSITIVE, 200);
		runUi(250);
		assertTrue(prefs().getBoolean("help", false));
		assertEquals(View.GONE, main.mostCurrent._helppanel.getObject().getVisibility());
		assertEquals(1, main._pageindex);
		assertEquals("Allow_access_to_Notifications", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void closingTheLastQuestionWithNoAnswerTurnsHelpOff() throws Exception {
		// The secure setting lists a listener under this package name, which main takes as access
		// granted.
		Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/listener");
		startMain();
		// Eight flings reach page 9, and the ninth opens the next-time question.
		for (int page = 1; page <= 9; page++)
			fling(true);
		// Button 0 closes the question with no answer, and that writes help as false.
		answerNextDialog(0, 200);
		runUi(250);
		assertFalse(prefs().getBoolean("help", true));
		assertEquals(View.GONE, main.mostCurrent._helppanel.getObject().getVisibility());
		// The latest dialog stays the question, because with access granted the access dialog
		// never opens.
		assertNotEquals("Allow_access_to_Notifications", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void accessMenuAndDialogConfirmOpenTheListenerSettingsAndCancelOnlyCloses() throws Exception {
		prefs().edit().putBoolean("help", false).commit();
		startMain();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog: no activity is requested.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(d.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
		clickMenu("Notifications access");
		idle();
		assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
		// The dialog is opened directly so that its positive button can be checked apart from the
		// menu path.
		main._shownotifallowdialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void withAccessGrantedNoDialogShows() throws Exception {
		prefs().edit().putBoolean("help", false).commit();
		Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/listener");
		startMain();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void preferencesScreenWritesTheAppsPreferencesAndAliveHoldsTheScreenOn() throws Exception {
		startMain();
		// Defaults written on first start are strings: "5000" for UDPport and "0" for nbRate.
		assertEquals("5000", prefs().getString("UDPport", ""));
		assertEquals("0", prefs().getString("nbRate", ""));
		clickMenu("Preferences");
		idle();
		PreferenceScreenActivity screen = startRequestedActivity(PreferenceScreenActivity.class);
		for (String key : new String[] {"help", "alive", "selfie", "UDPport"})
			assertNotNull(key, screen.findPreference(key));
		((CheckBoxPreference) screen.findPreference("alive")).setChecked(true);
		resumeMain();
		assertTrue(prefs().getBoolean("alive", false));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		clickMenu("Preferences");
		idle();
		screen = startRequestedActivity(PreferenceScreenActivity.class);
		((CheckBoxPreference) screen.findPreference("alive")).setChecked(false);
		resumeMain();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void defaultsAreWrittenOnlyWhenNoPreferenceExists() throws Exception {
		// One existing preference stops every default from being written: nbRate stays absent, not
		// just UDPport unchanged.
		prefs().edit().putString("UDPport", "6000").commit();
		startMain();
		assertEquals("6000", prefs().getString("UDPport", ""));
		assertFalse(prefs().contains("nbRate"));
	}

	static boolean menuHas(String title) {
		for (B4AMenuItem item : main.mostCurrent.menuItems)
			if (item.title.toString().equals(title))
				return true;
		return false;
	}

	@Test
	public void unpaidStaysLockedAndProVersionAsksThenRequestsThePayment() throws Exception {
		startMain();
		// The default passed here is true, so this check passes only if main wrote unlocked as
		// false.
		assertFalse(prefs().getBoolean("unlocked", true));
		assertTrue(menuHas("Pro Version"));
		clickMenu("Pro Version");
		// A delay of 0 still posts the click, so it runs during idle, after the confirm dialog has
		// opened.
		answerNextDialog(DialogInterface.BUTTON_POSITIVE, 0);
		idle();
		// With no owned product, the billing manager logs that no payment exists for
		// noads_advanced.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("no payment for noads_advanced")));
		assertFalse(prefs().getBoolean("unlocked", true));
	}

	@Test
	public void onlyAnOwnedPurchasedProductUnlocks() throws Exception {
		// Neither the value 1 on noads_advanced nor the value 0 on another product unlocks.
		BillingManager3.addOwnedProductForTests("noads_advanced", 1);
		BillingManager3.addOwnedProductForTests("other", 0);
		startMain();
		assertFalse(prefs().getBoolean("unlocked", true));
		// newProcess also clears BillingManager3's static collections, so the products added
		// before are gone and must be added again.
		newProcess();
		BillingManager3.addOwnedProductForTests("noads_advanced", 0);
		startMain();
		assertTrue(prefs().getBoolean("unlocked", false));
		newProcess();
		// No product is added this time; the unlocked preference kept from the previous start is
		// enough to hide Pro Version.
		startMain();
		assertFalse(menuHas("Pro Version"));
	}

	@Test
	public void viewsAreLocalizedByTheirTag() throws Exception {
		startMain();
		BA ba = main.mostCurrent.activityBA;
		// A known name gives its string and an unknown name gives the default; an array lookup on
		// a string name returns the very fallback array.
		assertEquals("Help", resourcemanager._getlocalizedstring(ba, "Help", "default"));
		assertEquals("default", resourcemanager._getlocalizedstring(ba, "No_such_name", "default"));
		String[] fallback = {"a"};
		assertSame(fallback, resourcemanager._getlocalizedstringarray(ba, "Help", fallback));
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		TextView label = new TextView(app);
		label.setTag("Save");
		Button button = new Button(app);
		button.setTag("Yes");
		CheckBox box = new CheckBox(app);
		box.setTag("Help");
		ImageView image = new ImageView(app);
		image.setTag("icon");
		View unknown = new View(app);
		unknown.setTag("No_such_name");
		for (View v : new View[] {label, button, box, image})
			panel.AddView(v, 0, 0, 10, 10);
		// Each view's tag picks its text for labels, buttons and checkboxes, and the ImageView
		// tagged "icon" gets a drawable.
		resourcemanager._localizepanel(ba, panel);
		assertEquals("Save", label.getText().toString());
		assertEquals("Yes", button.getText().toString());
		assertEquals("Help", box.getText().toString());
		assertNotNull(image.getDrawable());
		main.mostCurrent._activity.AddView(unknown, 0, 0, 10, 10);
		resourcemanager._localizeactivity(ba, main.mostCurrent._activity);
		// A view whose tag names no resource is painted red by localizeactivity.
		assertEquals(0xFFFF0000, ((ColorDrawable) unknown.getBackground()).getColor());
	}
}
