// Stand-in for B4A's CanvasWrapper: only its BitmapWrapper, an android.graphics.Bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** A mutable copy of the given bitmap. */
		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
		}
	}
}
