// Stand-in for B4A's Firebase Analytics library (anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper),
// written from the app's callers. The analytics service is not rebuilt: events are only logged.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
	}

	/** Logs the event and its parameters (params may wrap no map); nothing is sent anywhere. */
	public void SendEvent(String name, Map params) {
		Object p = params == null ? null : params.getObjectOrNull();
		Log.i("B4A", "analytics event (not sent): " + name + (p == null ? "" : " " + p));
	}
}
