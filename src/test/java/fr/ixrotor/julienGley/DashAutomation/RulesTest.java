/*
 * Replays rule editing as a user does it. main's + button opens slider on page 1 waiting for a
 * notification, a posted notification fills it in, and saving moves on to page 2. Scrolling back
 * to page 0 finishes slider and resumeMain brings main back with its list. Rules are keyed by
 * package, title, text and subtext joined together. The edit tests move focus or change tab before
 * reading the store, so edits are expected to be saved by then. Further tests cover the rating
 * prompt on every fifth Settings visit and deleting a rule by long click.
 */
package fr.ixrotor.julienGley.DashAutomation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RulesTest extends AppTestBase {
	/** The slider's page on screen: the one visible child of the pager's page frame. */
	static int shownPage(slider s) {
		// Child 1 of the tab strip is the page frame, and a child's index is its page number.
		ViewGroup pages = (ViewGroup) s._tabstrip1.getObject().getChildAt(1);
		for (int i = 0; i < pages.getChildCount(); i++)
			if (pages.getChildAt(i).getVisibility() == View.VISIBLE)
				return i;
		// Gives -1 when no page is visible.
		return -1;
	}

	/** From main's + button to a saved rule, as a user does it. */
	slider newRule(String pkg, String title, String text, String sub, String name) throws Exception {
		main.mostCurrent._fab1.getObject().performClick();
		slider s = startRequestedActivity(slider.class);
		assertEquals(1, shownPage(s));
		assertEquals("Waiting_for_Notification", s._lbdistance.getText());
		post(pkg, title, text, sub);
		// 300 ms lets the notification pass from the listener through notificationservice to
		// slider's label.
		runUi(300);
		// The label shows title, text and subtext, one per line.
		assertEquals(title + "\n" + text + "\n" + sub, s._lbnotification.getText());
		assertEquals(View.VISIBLE, s._btsavebeacon.getObject().getVisibility());
		// An empty name saves the rule as "click_to_change_name".
		s._edbeaconname.setText(name);
		s._btsavebeacon.getObject().performClick();
		assertEquals(2, shownPage(s));
		return s;
	}

	void backToMain(slider s) {
		// Scrolling to page 0 finishes slider, and resumeMain then destroys it and brings main
		// back.
		s._tabstrip1.ScrollTo(0, true);
		assertTrue(s.isFinishing());
		resumeMain();
	}

	@Test
	public void newRuleIsCapturedFromAPostedNotificationSavedAndListed() throws Exception {
		PackageInfo chatApp = new PackageInfo();
		chatApp.packageName = "com.chat";
		// Installing com.chat lets the icon store hold an icon for that package.
		shadowOf(app.getPackageManager()).installPackage(chatApp);
		startMain();
		backToMain(newRule("com.chat", "Anna", "Hello", "work", "Chat"));
		slider s = newRule("com.mail", "Bob", "Report", "inbox", "");
		// The key joins the package, title, text and subtext: "com.chat" + "Anna" + "Hello" +
		// "work".
		starter._beacon chat = starter._datastore._loadbeacon("com.chatAnnaHellowork");
		assertEquals("Chat", chat.Name);
		assertEquals("com.chat", chat.Package);
		assertTrue(starter._iconstore._loadicon("com.chat").IsInitialized());
		assertEquals("click_to_change_name", starter._datastore._loadbeacon("com.mailBobReportinbox").Name);
		backToMain(s);
		// main's list is rebuilt on return and shows the rules in save order.
		assertEquals(2, main.mostCurrent._clv._items.size());
		assertEquals("Chat", MainTest.rowName(0));
		assertEquals("click_to_change_name", MainTest.rowName(1));
	}

	/** Opens the rule of a row of main's list in slider, on its Settings tab. */
	slider openRule(int row) throws Exception {
		main.mostCurrent._clv.getItemPanel(row).getObject().performClick();
		slider s = startRequestedActivity(slider.class);
		// Tab 2 is the Settings tab.
		s._tabstrip1.tabStrip.tabsContainer.getChildAt(2).performClick();
		return s;
	}

	@Test
	public void editedRuleKeepsTicksTabsAndFieldsAndBackCloses() throws Exception {
		startMain();
		slider s = newRule("com.chat", "Anna", "Hello", "work", "Chat");
		backToMain(s);
		s = openRule(0);
		assertEquals("Chat", s._edbeaconname.getText());
		assertFalse(((CheckBox) s._cbnotifyfound.getObject()).isChecked());
		s._cbnotifyfound.getObject().performClick();
		s._cbif.getObject().performClick();
		s._cbpicturefound.getObject().performClick();
		// Ticking the picture box asks for the camera; the denied result unticks it and saves
		// Picturefound as false.
		s.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {PackageManager.PERMISSION_DENIED});
		idle();
		assertFalse(((CheckBox) s._cbpicturefound.getObject()).isChecked());
		starter._beacon saved = starter._datastore._loadbeacon("com.chatAnnaHellowork");
		assertTrue(saved.NotifyFound);
		assertTrue(saved.IfTTT);
		assertFalse(saved.Picturefound);

		// The If button moves to page 3. The key field there feeds the MakerKey preference, not
		// the rule.
		s._btif.getObject().performClick();
		assertEquals(3, shownPage(s));
		type(s._fedkey.getEditText().getObject(), "KEY1");
		type(s._fedval1.getEditText().getObject(), "v1");
		s._fedval2.getEditText().getObject().requestFocus();
		// Going back to Settings is needed before the next button can move to page 4.
		s._tabstrip1.ScrollTo(2, true);
		s._btautomate.getObject().performClick();
		assertEquals(4, shownPage(s));
		type(s._fedval3a.getEditText().getObject(), "a3");
		s._fedval1a.getEditText().getObject().requestFocus();
		s._tabstrip1.ScrollTo(2, true);
		s._btweb.getObject().performClick();
		assertEquals(5, shownPage(s));
		type(s._fedmqtttopic.getEditText().getObject(), "home/");
		s._fedmqttmess.getEditText().getObject().requestFocus();
		assertEquals("KEY1", PreferenceManager.getDefaultSharedPreferences(app).getString("MakerKey", ""));
		saved = starter._datastore._loadbeacon("com.chatAnnaHellowork");
		assertEquals("v1", saved.If1);
		assertEquals("a3", saved.Aut3);
		assertEquals("home/", saved.MqttTopic);

		s._tabstrip1.ScrollTo(3, true);
		// Returning to page 3 shows the value that was saved, not an empty field.
		assertEquals("v1", s._fedval1.getEditText().getText());
		// A click on tab 0 finishes slider just as scrolling to page 0 does.
		s._tabstrip1.tabStrip.tabsContainer.getChildAt(0).performClick();
		assertTrue(s.isFinishing());
	}

	static void type(EditText e, String text) {
		// Focus comes first so that a later move of focus away from this field follows the text
		// change.
		e.requestFocus();
		e.setText(text);
	}

	@Test
	public void everyFifthSettingsVisitAsksForARatingUntilRated() throws Exception {
		startMain();
		slider s = newRule("com.chat", "Anna", "Hello", "work", "Chat");
		// Reaching page 2 from newRule is visit 1, and three more round trips make 4, which is
		// still below the prompt.
		for (int visit = 2; visit <= 4; visit++) {
			s._tabstrip1.ScrollTo(1, true);
			s._tabstrip1.ScrollTo(2, true);
		}
		assertEquals("4", PreferenceManager.getDefaultSharedPreferences(app).getString("nbRate", ""));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		s._tabstrip1.ScrollTo(1, true);
		answerNextDialog(DialogInterface.BUTTON_NEUTRAL, 0);
		// The fifth visit shows the rating dialog. Neutral resets nbRate to "0" and leaves
		// rateDone false.
		s._tabstrip1.ScrollTo(2, true);
		assertEquals("0", PreferenceManager.getDefaultSharedPreferences(app).getString("nbRate", ""));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rateDone", true));
		for (int visit = 1; visit <= 4; visit++) {
			s._tabstrip1.ScrollTo(1, true);
			s._tabstrip1.ScrollTo(2, true);
		}
		s._tabstrip1.ScrollTo(1, true);
		answerNextDialog(DialogInterface.BUTTON_POSITIVE, 0);
		// After four more visits, the fifth asks again; positive sets rateDone and opens the
		// market page for this package.
		s._tabstrip1.ScrollTo(2, true);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rateDone", false));
		assertEquals("market://details?id=fr.ixrotor.julienGley.DashAutomation", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void longClickAsksAndOnlyConfirmDeletes() throws Exception {
		startMain();
		backToMain(newRule("com.chat", "Anna", "Hello", "work", "Chat"));
		backToMain(newRule("com.mail", "Bob", "Report", "inbox", "Mail"));
		main.mostCurrent._clv.getItemPanel(0).getObject().performLongClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Chat", shadowOf(d).getTitle().toString());
		// The dialog is titled with the rule's name, and the negative button keeps both rules.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, starter._datastore.getBeaconMacs().getSize());
		main.mostCurrent._clv.getItemPanel(0).getObject().performLongClick();
		// Confirming deletes the rule from the store and from the list, so Mail moves up to row 0.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(starter._datastore._loadbeacon("com.chatAnnaHellowork"));
		assertEquals(1, main.mostCurrent._clv._items.size());
		assertEquals("Mail", MainTest.rowName(0));
	}
}
