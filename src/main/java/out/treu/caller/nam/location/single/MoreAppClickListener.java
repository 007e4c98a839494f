/*
 * Starts a view intent for the stored link; if no app can handle it, the tap does nothing.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens one entry of the more-apps list.
 */
class MoreAppClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;
	private final String link;

	MoreAppClickListener(Foto_HomeActivity activity, String link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (Exception e) {

		}
	}
}
