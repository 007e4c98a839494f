/*
 * Opens the ISD code screen from the home button, through the home screen's ISD interstitial when
 * one is ready.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;

class HomeIsdCodeClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;

	HomeIsdCodeClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set on both paths. The ISD screen opens at once only when isdCodeAd.isLoaded() is false.
		activity.menuClicked = true;

		if (activity.isdCodeAd.isLoaded()) {
			// Showing the ad does not open the screen here; that is left to the ad's listener.
			activity.isdCodeAd.show();
		} else {
			Intent i = new Intent(activity.getApplicationContext(), Foto_ISDCodeActivity.class);
			activity.startActivity(i);
		}

	}
}
