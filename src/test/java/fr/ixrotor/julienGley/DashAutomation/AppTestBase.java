package fr.ixrotor.julienGley.DashAutomation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationListenerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts each test as a new process would: the modules' and the runtime's statics are reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	/**
	 * Classes whose static fields newProcess resets. Statics of any class not listed here keep
	 * their values from the previous test.
	 */
	static final Class<?>[] PROCESS = {main.class, slider.class, camera.class, starter.class, notificationservice.class,
			BA.class, ServiceHelper.StarterHelper.class, anywheresoftware.b4a.Msgbox.class,
			anywheresoftware.b4a.objects.ViewWrapper.class, anywheresoftware.b4a.inappbilling3.BillingManager3.class,
			anywheresoftware.b4a.objects.NotificationListenerWrapper.ListenerService.class};

	protected Application app;

	@Before
	public void newProcess() throws Exception {
		// Prints the app's Log calls in the test output.
		ShadowLog.stream = System.out;
		// Booleans become false, except isFirst, which becomes true. Ints become 0 and references
		// become null. Other primitive types, such as long, float or double, keep their values.
		for (Class<?> c : PROCESS)
			for (Field f : c.getDeclaredFields()) {
				// Instance fields and synthetic fields are not per-process state, so they are left
				// as they are.
				if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
					continue;
				f.setAccessible(true);
				Object v = f.get(null);
				// A final field cannot be reassigned, so a final collection or map is emptied in
				// place. Any other final field keeps its value.
				if (Modifier.isFinal(f.getModifiers())) {
					if (v instanceof Collection)
						((Collection<?>) v).clear();
					else if (v instanceof Map)
						((Map<?, ?>) v).clear();
				} else if (f.getType() == boolean.class)
					f.setBoolean(null, f.getName().equals("isFirst"));
				else if (f.getType() == int.class)
					f.setInt(null, 0);
				else if (!f.getType().isPrimitive())
					f.set(null, null);
			}
		app = RuntimeEnvironment.getApplication();
		// Tests call newProcess again in the middle to simulate a restart. Controllers and the
		// listener from the old run must not be reused by the new one.
		services.clear();
		listener = null;
	}

	/** A rule saved in the app's store file, as the app saves it. */
	static starter._beacon saveRule(keyvaluestore store, String mac, String name, String pkg) throws Exception {
		starter._beacon b = new starter._beacon();
		b.Initialize();
		b.MAC = mac;
		b.Name = name;
		b.Package = pkg;
		store._savebeacon(mac, b);
		return b;
	}

	protected keyvaluestore store(String file) throws Exception {
		keyvaluestore s = new keyvaluestore();
		// Pass a null BA, because no module has run yet. The directory must be the one the app's
		// own stores read, or main lists nothing.
		s._initialize(null, app.getFilesDir().toString(), file);
		return s;
	}

	/**
	 * Runs only the work that is due now. Delayed posts stay queued.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main thread run for a while: posted and delayed work, layouts, timers. */
	protected static void runUi(int millis) {
		// Advances the clock in 10 ms steps and drops the remainder. runUi(255) advances 250 ms,
		// and anything under 10 advances nothing.
		for (int i = 0; i < millis / 10; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Starts main the way Android does: main asks for starter, Android creates it. */
	protected main startMain() {
		// Granted before the activity is created, so main starts as if the permission had been
		// given.
		shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		mainController = Robolectric.buildActivity(main.class).setup();
		// The starter intent was sent while main was being set up. runUi then lets main's posted
		// work run after starter has started.
		startRequestedService(starter.class);
		runUi(100);
		return main.mostCurrent;
	}

	protected final Map<Class<?>, ServiceController<?>> services = new HashMap<Class<?>, ServiceController<?>>();
	protected NotificationListenerWrapper.ListenerService listener;
	protected ActivityController<main> mainController;
	protected ActivityController<?> above;

	/** Android's part: hands the service that the app asked for its start intent, creating it once. */
	@SuppressWarnings("unchecked")
	protected <T extends android.app.Service> T startRequestedService(Class<T> cls) {
		// Intents for other services are taken off the queue and lost. If none matches, the
		// service gets a null intent.
		Intent in = shadowOf(app).getNextStartedService();
		while (in != null && !in.getComponent().getClassName().equals(cls.getName()))
			in = shadowOf(app).getNextStartedService();
		// One controller per class per process, so onCreate runs only once. Later requests only
		// deliver onStartCommand.
		ServiceController<T> c = (ServiceController<T>) services.get(cls);
		if (c == null)
			services.put(cls, c = Robolectric.buildService(cls, in).create());
		c.withIntent(in).startCommand(0, services.size());
		idle();
		return c.get();
	}

	/** Another app posts a notification: the listener service hands it to notificationservice. */
	protected StatusBarNotification post(String pkg, String title, String text, String subText) {
		StatusBarNotification sbn = notification(pkg, title, text, subText);
		// One listener per process. It is created on the first post and dropped by newProcess.
		if (listener == null)
			listener = Robolectric.buildService(NotificationListenerWrapper.ListenerService.class).create().get();
		// Added as active before the post is announced, so a lookup of active notifications during
		// handling finds it.
		shadowOf(listener).addActiveNotification(sbn);
		listener.onNotificationPosted(sbn);
		startRequestedService(notificationservice.class);
		return sbn;
	}

	protected StatusBarNotification notification(String pkg, String title, String text, String subText) {
		Notification n = new Notification.Builder(app, "test").setContentTitle(title).setContentText(text).setSubText(subText)
				.setSmallIcon(android.R.drawable.ic_dialog_info).build();
		// Also stored in the extras as an int resource id.
		n.extras.putInt("android.icon", android.R.drawable.ic_dialog_info);
		// Every post uses the fixed id 7 and post time 1, so two posts from one package share the
		// same key.
		return new StatusBarNotification(pkg, pkg, 7, null, 0, 0, n, Process.myUserHandle(), null, 1L);
	}

	/** Android's part: creates the activity that the app last asked for. */
	protected <T extends android.app.Activity> T startRequestedActivity(Class<T> cls) {
		Intent in = shadowOf(app).getNextStartedActivity();
		// Implicit intents, such as settings actions, and intents for other activities are
		// consumed here.
		while (in != null && (in.getComponent() == null || !in.getComponent().getClassName().equals(cls.getName())))
			in = shadowOf(app).getNextStartedActivity();
		// Main goes to the background only when it exists and another activity opens over it.
		if (main.mostCurrent != null && cls != main.class)
			mainController.pause().stop();
		ActivityController<T> c = Robolectric.buildActivity(cls, in).setup();
		// Only the most recently opened activity is remembered for resumeMain.
		above = c;
		runUi(100);
		return c.get();
	}

	/** Android's part when the activity over main closes: main comes back. */
	protected void resumeMain() {
		// The activity on top closes before main resumes. Main then reads whatever that activity
		// changed.
		above.pause().stop().destroy();
		mainController.restart().resume();
		runUi(50);
	}

	/** Answers the modal dialog that the next step opens with a click on this button (0: closes
	 * it with no answer); a dialog that a timer opens is answered right after that timer's tick. */
	protected static void answerNextDialog(final int button, long afterMillis) {
		// Call this before the step that opens the dialog: that step does not return while the
		// modal dialog is open. afterMillis counts from now, so a dialog opened by a timer needs a
		// delay past that timer's tick. The dialog is looked up when the post runs. Button 0 is
		// not one of the DialogInterface button constants.
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (button == 0)
					ShadowAlertDialog.getLatestAlertDialog().dismiss();
				else
					ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			}
		}, afterMillis);
	}
}
