/*
 * Negative-button handler for the delete dialog. It does nothing, and the dialog closes on its
 * own, so the row is kept.
 */
package out.treu.caller.nam.location.single;

import android.content.DialogInterface;

class CancelDeleteListener implements android.content.DialogInterface.OnClickListener {
	final DeleteContactClickListener deleteListener;

	CancelDeleteListener(DeleteContactClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void onClick(DialogInterface dialog, int which) {

	}
}
