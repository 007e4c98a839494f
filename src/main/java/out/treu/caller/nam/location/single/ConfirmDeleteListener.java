/*
 * Positive-button handler of the delete dialog: it deletes the blocked number of the chosen row
 * and reloads the list.
 */
package out.treu.caller.nam.location.single;

import android.content.DialogInterface;
import android.widget.Toast;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {
	final DeleteContactClickListener deleteListener;
	private final int position;

	ConfirmDeleteListener(DeleteContactClickListener deleteListener, int position) {
		this.deleteListener = deleteListener;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which) {

		try {
			// The shared cursor may sit on another row after drawing, so it is moved back to the
			// captured position first. The value in column 0 of that row is the key passed to
			// deleteBlockedNumber.
			this.deleteListener.adapter.parent.cursor.moveToPosition(position);
			this.deleteListener.adapter.parent.database.deleteBlockedNumber(this.deleteListener.adapter.parent.cursor.getString(0));
			this.deleteListener.adapter.parent.loadBlockedContacts();
		} catch (Exception e) {
			Toast.makeText(this.deleteListener.adapter.parent.getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
		}
	}
}
