/*
 * Save button of a dialog on Foto_Contact_BlockActivity: it checks the name and number, stores
 * them as a blocked number and reloads the screen.
 */
package out.treu.caller.nam.location.single;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveBlockContactListener implements View.OnClickListener {
	final Foto_Contact_BlockActivity activity;
	private final Dialog dialog;

	SaveBlockContactListener(Foto_Contact_BlockActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A database error is swallowed, which leaves the dialog open with no message.
		try {
			
			String name = activity.nameInput.getText().toString().trim();
			String number = activity.numberInput.getText().toString().trim();
			// The checks run in order and stop at the first failure: empty name, empty number,
			// then fewer than 10 characters. So 12345 is rejected and 0123456789 is saved.
			if (name != null &&
					name.length() > 0) {
				if (number != null && number.length() > 0) {
					if (number.length() > 0 && number.length() < 10) {
						activity.numberInput.setError("Enter atleast 10 digits");
					} else {
						activity.database.addBlockedNumber(name,number);
						Toast.makeText(activity.getApplicationContext(), "saved successfulluy", Toast.LENGTH_SHORT).show();
						dialog.dismiss();
						// The activity starts a fresh copy of itself and finishes, so the list is
						// rebuilt with the new entry.
						activity.startActivity(new Intent(activity, Foto_Contact_BlockActivity.class));
						activity.finish();
					}
				} else {
					activity.numberInput.setError("Please enter number");
				}
			} else {
				activity.nameInput.setError("Please enter name");
			}

		} catch (Exception e) {

		}
	}
}
