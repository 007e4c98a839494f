/*
 * Save button of a dialog opened from AddBlockClickListener. It reads the name and phone from
 * owner.frag, checks them and stores the pair as a blocked number.
 */
package out.treu.caller.nam.location.single;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class SaveContactClickListener implements View.OnClickListener {
	final AddBlockClickListener owner;
	private final Dialog dialog;

	SaveContactClickListener(AddBlockClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {

			String name = owner.frag.nameInput.getText().toString().trim();
			String number = owner.frag.phoneInput.getText().toString().trim();
			if (name != null && name.length() > 0) {
				if (number != null && number.length() > 0) {
					// Length counts characters after trimming, so 9 digits get the 10-digit error
					// while 10 or more are saved.
					if (number.length() > 0 && number.length() < 10) {
						owner.frag.phoneInput
								.setError("Enter atleast 10 digits");
					} else {
						owner.frag.database.addBlockedNumber(name, number);
						Toast.makeText(owner.frag.getActivity(), "saved successfulluy",
								Toast.LENGTH_SHORT).show();
						dialog.dismiss();
						// The activity is not restarted; the fragment reloads its list in place
						// after the dialog closes.
						owner.frag.loadBlockedContacts();
					}
				} else {
					owner.frag.phoneInput.setError("Please enter number");
				}
			} else {
				owner.frag.nameInput.setError("Please enter name");
			}
		} catch (Exception e) {

		}

	}
}
