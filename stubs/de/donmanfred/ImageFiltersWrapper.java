// Stand-in for DonManfred's ImageFilters library (de.donmanfred.ImageFiltersWrapper), written from the
// app's callers: bitmap filters drawn with android.graphics.
package de.donmanfred;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import anywheresoftware.b4a.BA;

public class ImageFiltersWrapper {
	public void Initialize(BA ba, String eventName) {
	}

	/** A new mutable bitmap: src multiplied by color (alpha kept from src). */
	public Bitmap applyShadingFilter(Bitmap src, int color) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
		new Canvas(out).drawBitmap(src, 0, 0, paint);
		return out;
	}
}
