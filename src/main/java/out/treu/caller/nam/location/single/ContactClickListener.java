/*
 * Maps the tapped position to the same index of the contacts list that feeds the adapter, and
 * passes that entry's name and number to Foto_CallActivity as extras.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Opens the call screen of the contact tapped.
 */
class ContactClickListener implements AdapterView.OnItemClickListener {
	final Foto_All_ContactsActivity activity;

	ContactClickListener(Foto_All_ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions match because the adapter shows this list unfiltered and in its own order.
		HashMap<String, String> contact = activity.contacts.get(position);
		Intent intent = new Intent(activity, Foto_CallActivity.class);
		intent.putExtra("name", contact.get("name"));
		intent.putExtra("number", contact.get("number"));
		activity.startActivity(intent);
	}
}
