// Stand-in for the FloatingActionButton library: a round button; a click raises onclick(view).
package de.donmanfred;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.objects.ViewWrapper;

public class FloatingActionButtonWrapper extends ViewWrapper<Button> {
	@Override
	protected View createView(Context context) {
		Button b = new Button(context);
		GradientDrawable round = new GradientDrawable();
		round.setShape(GradientDrawable.OVAL);
		round.setColor(0xFFE91E63);
		b.setBackground(round);
		b.setTextColor(0xFFFFFFFF);
		b.setTextSize(24);
		return b;
	}

	@Override
	protected void wireEvents(View v) {
		super.wireEvents(v);
		if (ba.subExists(eventName + "_onclick"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_onclick", view);
				}
			});
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	/**
	 * Empty here, like the two progress color setters below; the library's button can draw a
	 * progress ring.
	 */
	public void setShowProgressBackground(boolean show) {
	}

	public void setProgressBackgroundColor(int color) {
	}

	public void setProgressColor(int color) {
	}
}
