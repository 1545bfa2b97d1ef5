// Stand-in for B4A's RuntimePermissions library (anywheresoftware.b4a.objects.RuntimePermissions), written
// from the app's callers: a granted permission is answered at once, else the current activity asks.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** Raises activity_permissionresult(permission, true) now when granted; else the activity's request answers. */
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, true);
			return;
		}
		Activity activity = ba.getActivityBA().activity;
		if (activity == null)
			throw new RuntimeException("No activity to ask for " + permission + ".");
		activity.requestPermissions(new String[] {permission}, 1);
	}
}
