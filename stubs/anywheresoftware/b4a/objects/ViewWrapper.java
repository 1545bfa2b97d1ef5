// Stand-in for B4A's ViewWrapper: the base of the view wrappers. Initialize creates the view and
// wires the events that the module has subs for: click, longclick and focuschanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the wrapped view; each wrapper type gives its own. */
	protected View createView(Context context) {
		return new View(context);
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		if (getObjectOrNull() == null)
			setObject(createView(ba.context));
		getObject().setId(++lastId);
		wireEvents(getObject());
	}

	protected void wireEvents(final View v) {
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
		if (ba.subExists(eventName + "_focuschanged"))
			v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View view, boolean hasFocus) {
					ba.raiseEvent(getObject(), eventName + "_focuschanged", hasFocus);
				}
			});
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}


	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}


	public void BringToFront() {
		getObject().bringToFront();
	}

	public int getWidth() {
		return getObject().getLayoutParams() != null && getObject().getLayoutParams().width >= 0 ? getObject().getLayoutParams().width : getObject().getWidth();
	}

	public int getHeight() {
		return getObject().getLayoutParams() != null && getObject().getLayoutParams().height >= 0 ? getObject().getLayoutParams().height : getObject().getHeight();
	}
}
