/*
 * Dismisses the dialog it is attached to when clicked, whatever button index arrives in which.
 */
package out.treu.caller.nam.location.single;

import android.content.DialogInterface;

/**
 * OK button of the search screen's alert: closes it.
 */
class AlertOkListener implements DialogInterface.OnClickListener {
	final Foto_Search_CallActivity activity;

	AlertOkListener(Foto_Search_CallActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog passed in is the one clicked, so no stored reference to it is needed.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
