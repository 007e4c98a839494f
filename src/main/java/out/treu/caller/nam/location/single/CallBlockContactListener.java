/*
 * When clicked, places a phone call to the number shown in the activity's numberView.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallBlockContactListener implements View.OnClickListener {
	final Foto_Contact_CallActivity activity;

	CallBlockContactListener(Foto_Contact_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			// The text is trimmed and prefixed with tel:, so " 12345 " becomes tel:12345.
			// ACTION_CALL dials at once, and a missing call permission ends in the catch.
			callIntent.setData(Uri.parse("tel:" + activity.numberView.getText().toString().trim()));
			activity.startActivity(callIntent);
		} catch (Exception e) {
			Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
		}

	}
}
