// Stand-in for B4A's Common keywords (anywheresoftware.b4a.keywords.Common), written from the
// app's callers: constants, logging, files, sizes, starting activities, calling subs, dialogs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

/**
 * getDirAssets returns a marker directory that open and Exists map to the APK's assets instead of
 * the file system. Rnd(1, 7) gives 1 to 6, and it throws when max is not above min. DipToCurrent
 * scales by the display density, not the Density field. PerXToCurrent and PerYToCurrent use
 * ba.vg's current size, so they give 0 before layout. When its module is running, CallSubDelayed
 * posts the sub to the main thread. Otherwise it queues the lowercased name in BA.delayedSubs for
 * setActivityPaused(false) to raise, and starts the module. Msgbox2 pumps messages through
 * MessageQueue's private next method until dismissal. It returns the tapped button's value: -1
 * positive, -2 negative, -3 neutral, and -3 (CANCEL) also when nothing was tapped.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String QUOTE = "\"";
	public static float Density = 1;
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Blue = 0xFF0000FF,
				DarkGray = 0xFF444444, LightGray = 0xFFCCCCCC, Transparent = 0;
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
				LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
	}

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		static InputStream open(String dir, String name) throws java.io.IOException {
			if (dir.equals(ASSETS))
				return BA.applicationContext.getAssets().open(name);
			return new FileInputStream(new java.io.File(dir, name));
		}

		public static boolean Exists(String dir, String name) {
			if (dir.equals(ASSETS)) {
				try {
					open(dir, name).close();
					return true;
				} catch (java.io.IOException e) {
					return false;
				}
			}
			return new java.io.File(dir, name).exists();
		}

		public static String ReadString(String dir, String name) throws java.io.IOException {
			InputStream in = open(dir, name);
			try {
				java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		}

		public static void WriteString(String dir, String name, String text) throws java.io.IOException {
			FileOutputStream out = new FileOutputStream(new java.io.File(dir, name));
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		}
	}

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		return new B4AException(ba.getLastException());
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return Math.round(ba.vg.getWidth() * percent / 100f);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return Math.round(ba.vg.getHeight() * percent / 100f);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		l.getObject().addAll(Arrays.asList(array));
		return l;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws java.io.IOException {
		InputStream in = File.open(dir, name);
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			Bitmap bmp = BitmapFactory.decodeStream(in);
			if (bmp == null)
				throw new java.io.IOException("Cannot decode " + name);
			b.setObject(bmp);
			return b;
		} finally {
			in.close();
		}
	}

	private static Context starterContext(BA ba, Intent intent) {
		BA a = ba.getActivityBA();
		if (a.activity != null)
			return a.activity;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return BA.applicationContext;
	}

	/** Starts an activity given as an Intent or as a module's class. */
	public static void StartActivity(BA ba, Object activity) {
		Intent in = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		starterContext(ba, in).startActivity(in);
	}

	private static BA moduleBA(Class<?> module) {
		try {
			return (BA) module.getField("processBA").get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** Calls the sub once the module runs: at once when it is a resumed activity or a created
	 * service; else it starts the module and calls the sub when it has resumed. */
	public static void CallSubDelayed(BA ba, Object module, String sub) {
		final Class<?> cls = (Class<?>) module;
		final String name = sub.toLowerCase(BA.cul);
		final BA target = moduleBA(cls);
		boolean isActivity = Activity.class.isAssignableFrom(cls);
		if (target != null && (isActivity ? !target.isActivityPaused() : target.service != null)) {
			BA.handler.post(new Runnable() {
				public void run() {
					target.raiseEvent2(null, true, name, false);
				}
			});
			return;
		}
		BA.delayedSubs(cls.getName()).add(name);
		Intent in = new Intent(BA.applicationContext, cls);
		if (isActivity)
			starterContext(ba, in).startActivity(in);
		else
			BA.applicationContext.startService(in);
	}

	/** Calls the sub now when the module is running, else does nothing. */
	public static Object CallSubNew(BA ba, Object module, String sub) {
		Class<?> cls = (Class<?>) module;
		BA target = moduleBA(cls);
		if (target == null || (Activity.class.isAssignableFrom(cls) ? target.isActivityPaused() : target.service == null))
			return "";
		return target.raiseEvent2(null, true, sub.toLowerCase(BA.cul), false);
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A modal dialog: one button per non-empty text; returns the DialogResponse of the answer,
	 * dispatching the main thread's messages until then. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				done[0] = true;
			}
		});
		AlertDialog dialog = b.create();
		Msgbox.setVisible(dialog);
		dialog.show();
		try {
			MessageQueue queue = android.os.Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result[0];
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
