/*
 * Button handler that only dismisses its dialog; unlike SaveContactClickListener, it writes
 * nothing to the database.
 */
package out.treu.caller.nam.location.single;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final AddBlockClickListener owner;
	private final Dialog dialog;

	DismissDialogListener(AddBlockClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
