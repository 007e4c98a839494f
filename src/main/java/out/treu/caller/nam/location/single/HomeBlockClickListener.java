/*
 * Opens the block screen from the home menu, showing the interstitial first when one is loaded.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;

class HomeBlockClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;

	HomeBlockClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View clickedView) {
		try {
			activity.menuClicked = true;

			// When the ad is shown, navigation waits for the ad's close callback; otherwise the
			// screen opens here at once, and exceptions are swallowed.
			if (activity.blockAd.isLoaded()) {
				activity.blockAd.show();
			} else {
				Intent intent = new Intent(activity, Foto_Contact_BlockActivity.class);
				activity.startActivity(intent);
			}
		} catch (Exception e) {

		}

	}
}
