/*
 * Grants the app every permission its manifest requests, starts main, then prints the visible text
 * of its view tree and its menu titles and saves the drawn window as target/main.png.
 */
package fr.ixrotor.julienGley.DashAutomation;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AMenuItem;

import java.io.FileOutputStream;

import org.junit.Test;

/** README's start command: Android's part only, then what main shows. */
public class Start extends AppTestBase {
	@Test
	public void start() throws Exception {
		String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(app).grantPermissions(permissions);
		main m = startMain();
		View root = m.getWindow().getDecorView();
		System.out.println("== main: " + m.getTitle());
		print(root);
		System.out.println("== menu");
		for (B4AMenuItem item : m.menuItems)
			System.out.println(item.title);
		// Sized from the decor view's current layout, so the window must already be laid out; a
		// zero width or height makes createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: target/main.png");
	}

	/**
	 * Depth-first walk: a view that is not VISIBLE hides its whole subtree, empty text prints
	 * nothing, and a WebView prints the last URL its Robolectric shadow loaded.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		if (v instanceof WebView)
			System.out.println("[help page " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
