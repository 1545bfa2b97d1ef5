// Stand-in for B4A's Phone library (anywheresoftware.b4a.phone.Phone), written from the app's callers:
// secure settings, the SDK level, broadcasts and wake locks, all through the Android framework.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	/** A Settings.Secure value, "" when unset. */
	public String GetSettings(String name) {
		String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
		return v == null ? "" : v;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock keepAlive, partial;

		private static PowerManager pm() {
			return (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
		}

		/** Keeps the screen on (bright and turned on, or dim) until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public static void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			int flags = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP : PowerManager.SCREEN_DIM_WAKE_LOCK;
			keepAlive = pm().newWakeLock(flags | PowerManager.ON_AFTER_RELEASE, "B4A:KeepAlive");
			keepAlive.acquire();
		}

		public static void ReleaseKeepAlive() {
			if (keepAlive != null && keepAlive.isHeld())
				keepAlive.release();
			keepAlive = null;
		}

		/** Keeps the CPU running with the screen off. */
		public static void PartialLock(BA ba) {
			if (partial != null && partial.isHeld())
				return;
			partial = pm().newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:PartialLock");
			partial.acquire();
		}
	}
}
