/*
 * Starts the system picker for phone numbers from the owner's fragment, so the result goes to that
 * fragment with its pickRequestCode.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the phone-number picker; BlockedNumbersFragment.onActivityResult fills the dialog with the
 * number picked.
 */
class PickContactClickListener implements View.OnClickListener {
	final AddBlockClickListener owner;

	PickContactClickListener(AddBlockClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
			// Calling startActivityForResult on the fragment, not on the activity, routes the
			// result to the fragment's own onActivityResult.
			owner.frag.startActivityForResult(intent, owner.frag.pickRequestCode);
		} catch (Exception e) {
			Toast.makeText(owner.frag.getActivity(), "No contacts app found.", Toast.LENGTH_SHORT).show();
		}
	}
}
