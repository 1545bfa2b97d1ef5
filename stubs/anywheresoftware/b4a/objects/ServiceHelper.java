// Stand-in for B4A's ServiceHelper: the start order of B4A's modules. Whatever starts before the
// starter service starts it and parks its work until the starter has been created.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		private static void startStarter(BA ba) {
			Intent in = new Intent();
			in.setClassName(BA.applicationContext, BA.applicationContext.getPackageName() + ".starter");
			BA.applicationContext.startService(in);
		}

		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean unused) {
			if (starterCreated)
				return true;
			addWaitForLayout(waitForLayout);
			startStarter(ba);
			return false;
		}

		public static boolean startFromServiceCreate(BA ba, boolean unused) {
			if (starterCreated)
				return true;
			startStarter(ba);
			return false;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		public static void removeWaitForLayout() {
		}

		public static void runWaitForLayouts() {
			starterCreated = true;
			ArrayList<Runnable> list = new ArrayList<Runnable>(waiting);
			waiting.clear();
			for (Runnable r : list)
				r.run();
		}

		/** Wraps a service's start intent; a receiver's original intent travels as an extra. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				iw.setObject(intent.getParcelableExtra("b4a_internal_intent"));
			else
				iw.setObject(intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
