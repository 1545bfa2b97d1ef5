// Stand-in for B4A's PreferenceCategory (anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper),
// written from the app's callers: the description of one category, shown by PreferenceScreenActivity.
package anywheresoftware.b4a.objects.preferenceactivity;

import java.io.Serializable;
import java.util.ArrayList;

public class PreferenceCategoryWrapper implements Serializable {
	private static final long serialVersionUID = 1L;

	/** One preference of the category: a check box (defaultValue Boolean) or a text (String). */
	static class Item implements Serializable {
		private static final long serialVersionUID = 1L;
		final boolean checkBox;
		final String key, title, summary;
		final Object defaultValue;

		Item(boolean checkBox, String key, String title, String summary, Object defaultValue) {
			this.checkBox = checkBox;
			this.key = key;
			this.title = title;
			this.summary = summary;
			this.defaultValue = defaultValue;
		}
	}

	String title;
	final ArrayList<Item> items = new ArrayList<Item>();

	public void Initialize(String title) {
		this.title = title;
		items.clear();
	}

	public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
		items.add(new Item(true, key, title, summary, defaultValue));
	}

	public void AddEditText(String key, String title, String summary, String defaultValue) {
		items.add(new Item(false, key, title, summary, defaultValue));
	}
}
