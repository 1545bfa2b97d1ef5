// Stand-in for B4A's PreferenceScreen (anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper),
// written from the app's callers: the description of a preference screen, handed to
// PreferenceScreenActivity in the intent that CreateIntent returns.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class PreferenceScreenWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	static final String EXTRA_SCREEN = "b4a_preference_screen";
	String title, summary;
	final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

	public void Initialize(String title, String summary) {
		this.title = title;
		this.summary = summary;
		categories.clear();
	}

	public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
		categories.add(category);
	}

	/** An intent that opens PreferenceScreenActivity showing this screen. */
	public Intent CreateIntent() {
		Intent in = new Intent(BA.applicationContext, PreferenceScreenActivity.class);
		in.putExtra(EXTRA_SCREEN, this);
		return in;
	}
}
