// Stand-in for the SweetAlertDialog library: an alert dialog with a title, a text, confirm and
// cancel; they raise onconfirm, oncancel and, on closing, ondismiss.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

public class SweetAlertDialogWrapper {
	private BA ba;
	private String eventName;
	private AlertDialog dialog;
	private int type;
	private boolean showCancel, showContent;
	private String cancelText = "", confirmText = "", contentText = "", titleText = "";

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		showCancel = showContent = false;
		cancelText = confirmText = contentText = titleText = "";
	}

	public int getTypeNormal() {
		return 0;
	}

	public int getTypeWarning() {
		return 3;
	}

	public void setAlertType(int type) {
		this.type = type;
	}

	public SweetAlertDialogWrapper showCancelButton(boolean show) {
		showCancel = show;
		return this;
	}

	public SweetAlertDialogWrapper showContentText(boolean show) {
		showContent = show;
		return this;
	}

	public SweetAlertDialogWrapper withCancelText(String text) {
		cancelText = text;
		return this;
	}

	public SweetAlertDialogWrapper withConfirmText(String text) {
		confirmText = text;
		return this;
	}

	public SweetAlertDialogWrapper withContentText(String text) {
		contentText = text;
		return this;
	}

	public SweetAlertDialogWrapper withTitleText(String text) {
		titleText = text;
		return this;
	}

	public void show() {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().context).setTitle(titleText);
		// Only the warning type changes the look here, with a stock icon; SweetAlertDialog draws
		// its own icon for each type.
		if (type == getTypeWarning())
			b.setIcon(android.R.drawable.ic_dialog_alert);
		if (showContent)
			b.setMessage(contentText);
		b.setPositiveButton(confirmText.length() > 0 ? confirmText : "OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(SweetAlertDialogWrapper.this, eventName + "_onconfirm");
			}
		});
		if (showCancel)
			b.setNegativeButton(cancelText.length() > 0 ? cancelText : "Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					ba.raiseEvent(SweetAlertDialogWrapper.this, eventName + "_oncancel");
				}
			});
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				ba.raiseEvent(SweetAlertDialogWrapper.this, eventName + "_ondismiss");
			}
		});
		dialog = b.show();
	}

	/**
	 * Closes at once in this stub, unlike SweetAlertDialog, which animates the dialog away.
	 */
	public void dismissWithAnimation() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
