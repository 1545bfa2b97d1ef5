// Stand-in for Martin Pearman's Resources library (uk.co.martinpearman.b4a.content.res.Resources),
// written from the app's callers: the application's android.content.res.Resources.
package uk.co.martinpearman.b4a.content.res;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Resources extends AbsObjectWrapper<android.content.res.Resources> {
	public static final int RESOURCE_SOURCE_APPLICATION = 0;

	public void Initialize(int source) {
		if (source != RESOURCE_SOURCE_APPLICATION)
			throw new IllegalArgumentException("Unknown resource source: " + source);
		setObject(BA.applicationContext.getResources());
	}

	/** 0 when there is no such resource. */
	public int GetIdentifier(String name, String type, String packageName) {
		return getObject().getIdentifier(name, type, packageName);
	}

	/** Throws Resources.NotFoundException for an unknown id (0 included). */
	public String GetString(int id) {
		return getObject().getString(id);
	}

	public String[] GetStringArray(int id) {
		return getObject().getStringArray(id);
	}

	public Drawable GetDrawable(int id) {
		return getObject().getDrawable(id, BA.applicationContext.getTheme());
	}

	public String getPackageName() {
		return BA.applicationContext.getPackageName();
	}
}
