// Stand-in for B4A's Msgbox: keeps the open modal dialog so that a pausing activity closes it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	static Dialog visible;

	public static void setVisible(Dialog dialog) {
		visible = dialog;
	}

	public static void dismiss(boolean onlyModal) {
		if (visible != null && visible.isShowing()) {
			isDismissing = true;
			visible.dismiss();
		}
		visible = null;
	}
}
