// Stand-in for B4A's Notification object (anywheresoftware.b4a.objects.NotificationWrapper), written
// from the app's callers: an android.app.Notification built with Notification.Builder on a channel.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	static final String CHANNEL_ID = "channel_1";
	private Notification.Builder builder;

	@SuppressWarnings("deprecation")
	public void Initialize2(int importance) {
		Context ctx = BA.applicationContext;
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
			CharSequence name = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, importance));
			builder = new Notification.Builder(ctx, CHANNEL_ID);
		} else
			builder = new Notification.Builder(ctx);
		builder.setAutoCancel(true).setWhen(System.currentTimeMillis()).setShowWhen(true);
		update();
	}

	public void setIcon(String drawableName) {
		Context ctx = BA.applicationContext;
		int id = ctx.getResources().getIdentifier(drawableName, "drawable", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("Drawable not found: " + drawableName);
		builder().setSmallIcon(id);
		update();
	}

	/** activity: the activity class (or its name) that a tap on the notification opens. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
		Context ctx = BA.applicationContext;
		Class<?> cls = activity instanceof Class ? (Class<?>) activity : Class.forName(String.valueOf(activity));
		Intent in = new Intent(ctx, cls);
		in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pi = PendingIntent.getActivity(ctx, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		builder().setContentTitle(title).setContentText(body).setContentIntent(pi);
		update();
	}

	public void Notify(int id) {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(id, update());
	}

	private Notification.Builder builder() {
		if (builder == null)
			throw new RuntimeException("Object should first be initialized (Notification).");
		return builder;
	}

	private Notification update() {
		Notification n = builder().build();
		setObject(n);
		return n;
	}
}
