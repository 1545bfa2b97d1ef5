// Stand-in for B4A's SpinnerWrapper: a Spinner (B4ASpinner) with a list of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		public B4ASpinner(Context context) {
			super(context);
		}
	}

	@SuppressWarnings("unchecked")
	public void AddAll(BA.IterableList items) {
		for (int i = 0; i < items.getSize(); i++)
			((ArrayAdapter<String>) getObject().getAdapter()).add(String.valueOf(items.Get(i)));
	}
}
