/*
 * Looks up the tapped position in the recent screen's shared callLogs list and opens the call-log
 * call screen with that row's values.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Opens the call screen of the row tapped.
 */
class CallLogClickListener implements AdapterView.OnItemClickListener {
	final Foto_Recent_CallActivity activity;

	CallLogClickListener(Foto_Recent_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap row = (HashMap) Foto_Recent_CallActivity.callLogs.get(position);
		Intent intent = new Intent(activity, Foto_Contact_CallActivity.class);
		// Key "phno" holds the shown name and "no" holds the number; Foto_CallActivity reads these
		// extras as "name" and "number".
		intent.putExtra("name", row.get("phno").toString());
		intent.putExtra("number", row.get("no").toString());
		activity.startActivity(intent);
	}
}
