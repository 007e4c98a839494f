/*
 * Button handler that only dismisses the given dialog. Whatever was typed in it is discarded
 * without being saved.
 */
package out.treu.caller.nam.location.single;

import android.app.Dialog;
import android.view.View;

class DismissBlockDialogListener implements View.OnClickListener {
	final Foto_Contact_BlockActivity activity;
	private final Dialog dialog;

	DismissBlockDialogListener(Foto_Contact_BlockActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
