// Stand-in for B4A's NotificationListener library (anywheresoftware.b4a.objects.NotificationListenerWrapper),
// written from the app's callers: a listener service that hands each notification to the app's
// notificationservice by intent, and the wrappers that raise the events from that intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.service.notification.StatusBarNotification;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationListenerWrapper {
	static final String EXTRA_SBN = "b4a_notification_sbn";
	static final String EXTRA_KIND = "b4a_notification_kind";
	static final String POSTED = "posted", REMOVED = "removed";

	/** The system binds this service; each notification starts the app's notificationservice. */
	public static class ListenerService extends android.service.notification.NotificationListenerService {
		static volatile ListenerService running;

		@Override
		public void onCreate() {
			super.onCreate();
			running = this;
		}

		@Override
		public void onListenerConnected() {
			running = this;
		}

		@Override
		public void onDestroy() {
			if (running == this)
				running = null;
			super.onDestroy();
		}

		@Override
		public void onNotificationPosted(StatusBarNotification sbn) {
			send(sbn, POSTED);
		}

		@Override
		public void onNotificationRemoved(StatusBarNotification sbn) {
			send(sbn, REMOVED);
		}

		private void send(StatusBarNotification sbn, String kind) {
			running = this;
			String pkg = BA.applicationContext != null ? BA.applicationContext.getPackageName() : getPackageName();
			Intent in = new Intent();
			in.setClassName(this, pkg + ".notificationservice");
			in.putExtra(EXTRA_SBN, sbn);
			in.putExtra(EXTRA_KIND, kind);
			startService(in);
		}
	}

	public static class NotificationListener {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** Raises notificationposted / notificationremoved when the intent carries a notification. */
		@SuppressWarnings("deprecation")
		public boolean HandleIntent(IntentWrapper intent) {
			Intent in = intent == null ? null : intent.getObjectOrNull();
			if (in == null || !in.hasExtra(EXTRA_SBN))
				return false;
			String kind = in.getStringExtra(EXTRA_KIND);
			Object o = in.getParcelableExtra(EXTRA_SBN);
			StatusBarNotification sbn = o instanceof StatusBarNotification ? (StatusBarNotification) o : null;
			if (sbn == null || !(POSTED.equals(kind) || REMOVED.equals(kind)))
				return false;
			StatusBarNotificationWrapper w = new StatusBarNotificationWrapper();
			w.setObject(sbn);
			ba.raiseEvent(this, eventName + (POSTED.equals(kind) ? "_notificationposted" : "_notificationremoved"), w);
			return true;
		}

		/** Cancels it through the running listener service; without one there is nothing to cancel with. */
		public void ClearNotification(StatusBarNotificationWrapper sbn) {
			ListenerService s = ListenerService.running;
			if (s == null) {
				BA.LogInfo("ClearNotification: the notification listener service is not running.");
				return;
			}
			s.cancelNotification(sbn.getObject().getKey());
		}
	}

	public static class StatusBarNotificationWrapper extends AbsObjectWrapper<StatusBarNotification> {
		public String getPackageName() {
			return getObject().getPackageName();
		}

		public int getId() {
			return getObject().getId();
		}

		public String getTickerText() {
			return String.valueOf(getObject().getNotification().tickerText);
		}

		public NotificationWrapper getNotification() {
			NotificationWrapper n = new NotificationWrapper();
			n.setObject(getObject().getNotification());
			return n;
		}
	}
}
