// Stand-in for B4A's PhoneEvents (anywheresoftware.b4a.phone.PhoneEvents), written from the app's callers:
// a BroadcastReceiver that raises <event>_screenon(intent) when the screen turns on.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	public void Initialize(final BA ba, String eventName) {
		if (receiver != null)
			BA.applicationContext.unregisterReceiver(receiver);
		final String ev = eventName.toLowerCase(BA.cul) + "_screenon";
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				ba.raiseEvent(PhoneEvents.this, ev, iw);
			}
		};
		// Screen-on only; the library also reports screen-off, battery and more.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		if (Build.VERSION.SDK_INT >= 33)
			BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			BA.applicationContext.registerReceiver(receiver, filter);
	}
}
