// Stand-in for the activity of B4A's PreferenceActivity library, written from the app's callers: shows
// the screen described by a PreferenceScreenWrapper with android.preference, writing the default
// SharedPreferences.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

@SuppressWarnings("deprecation")
public class PreferenceScreenActivity extends android.preference.PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Object extra = getIntent().getSerializableExtra(PreferenceScreenWrapper.EXTRA_SCREEN);
		if (!(extra instanceof PreferenceScreenWrapper)) {
			finish();
			return;
		}
		PreferenceScreenWrapper desc = (PreferenceScreenWrapper) extra;
		if (desc.title != null && desc.title.length() > 0)
			setTitle(desc.title);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		screen.setTitle(desc.title);
		screen.setSummary(desc.summary);
		for (PreferenceCategoryWrapper c : desc.categories) {
			PreferenceCategory cat = new PreferenceCategory(this);
			cat.setTitle(c.title);
			screen.addPreference(cat);
			for (PreferenceCategoryWrapper.Item item : c.items) {
				Preference p;
				if (item.checkBox)
					p = new CheckBoxPreference(this);
				else {
					EditTextPreference e = new EditTextPreference(this);
					e.setDialogTitle(item.title);
					p = e;
				}
				p.setKey(item.key);
				p.setTitle(item.title);
				p.setSummary(item.summary);
				p.setDefaultValue(item.defaultValue);
				cat.addPreference(p);
			}
		}
		setPreferenceScreen(screen);
	}
}
