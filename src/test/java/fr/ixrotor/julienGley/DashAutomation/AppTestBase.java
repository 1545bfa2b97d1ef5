package fr.ixrotor.julienGley.DashAutomation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Starts each test as a new process would: the modules' and the runtime's statics are reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	static final Class<?>[] PROCESS = {main.class, slider.class, camera.class, starter.class, notificationservice.class,
			BA.class, ServiceHelper.StarterHelper.class, anywheresoftware.b4a.Msgbox.class,
			anywheresoftware.b4a.objects.ViewWrapper.class, anywheresoftware.b4a.inappbilling3.BillingManager3.class,
			anywheresoftware.b4a.objects.NotificationListenerWrapper.ListenerService.class};

	protected Application app;

	@Before
	public void newProcess() throws Exception {
		ShadowLog.stream = System.out;
		for (Class<?> c : PROCESS)
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
					continue;
				f.setAccessible(true);
				Object v = f.get(null);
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
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main thread run for a while: posted and delayed work, layouts, timers. */
	protected static void runUi(int millis) {
		for (int i = 0; i < millis / 10; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Starts main the way Android does: main asks for starter, Android creates it. */
	protected main startMain() {
		Robolectric.buildActivity(main.class).setup();
		startRequestedService(starter.class);
		runUi(100);
		return main.mostCurrent;
	}

	/** Android's part: creates the service that the app last asked for, with that intent. */
	protected <T extends android.app.Service> T startRequestedService(Class<T> cls) {
		Intent in = shadowOf(app).getNextStartedService();
		while (in != null && !in.getComponent().getClassName().equals(cls.getName()))
			in = shadowOf(app).getNextStartedService();
		T s = Robolectric.buildService(cls, in).create().startCommand(0, 1).get();
		idle();
		return s;
	}
}
