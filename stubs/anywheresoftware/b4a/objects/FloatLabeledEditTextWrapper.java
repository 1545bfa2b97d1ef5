// Stand-in for the FloatLabeledEditText library: an EditText whose hint floats above it as a
// small label; focuschanged(hasFocus) comes from the EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class FloatLabeledEditTextWrapper extends ViewWrapper<LinearLayout> {
	@Override
	protected View createView(Context context) {
		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.VERTICAL);
		TextView label = new TextView(context);
		label.setTextSize(10);
		l.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		EditText e = new EditText(context);
		e.setSingleLine(true);
		e.setTextSize(14);
		l.addView(e, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return l;
	}

	@Override
	protected void wireEvents(View v) {
		super.wireEvents(((LinearLayout) v).getChildAt(1));
	}

	public EditTextWrapper getEditText() {
		EditTextWrapper e = new EditTextWrapper();
		e.setObject(getObject().getChildAt(1));
		return e;
	}

	/**
	 * The label shows the hint at all times here; in the library the hint floats up out of the
	 * field only once text is typed.
	 */
	public void setHint(String hint) {
		((TextView) getObject().getChildAt(0)).setText(hint);
		((EditText) getObject().getChildAt(1)).setHint(hint);
	}
}
