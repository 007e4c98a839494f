package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Calls the shown number directly. A refused call permission or a missing handler is caught and
 * shown as a toast.
 */
class CallBlockContactListener implements View.OnClickListener {
	final Foto_Contact_CallActivity activity;

	CallBlockContactListener(Foto_Contact_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		try {
			Intent x = new Intent(Intent.ACTION_CALL);
			x.setData(Uri.parse("tel:" + activity.numberView.getText().toString().trim()));
			activity.startActivity(x);
		} catch (Exception e) {
			Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
		}

	}
}
