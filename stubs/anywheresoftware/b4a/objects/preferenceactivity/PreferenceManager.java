// Stand-in for B4A's PreferenceActivity library (anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager),
// written from the app's callers: the application's default SharedPreferences.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class PreferenceManager {
	@SuppressWarnings("deprecation")
	static SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	/** Every stored preference, key -> value. */
	public Map GetAll() {
		Map m = new Map();
		m.Initialize();
		for (java.util.Map.Entry<String, ?> e : prefs().getAll().entrySet())
			m.Put(e.getKey(), e.getValue());
		return m;
	}

	/** false when missing. */
	public boolean GetBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	/** "" when missing. */
	public String GetString(String key) {
		return prefs().getString(key, "");
	}

	public void SetBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public void SetString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
