/*
 * Opens the settings screen, PreferenceClass, from the home button, through the settings
 * interstitial when one is ready.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;

class HomeSettingClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;

	HomeSettingClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set on both paths. The settings screen opens at once only when settingAd.isLoaded() is false.
		activity.menuClicked = true;

		if (activity.settingAd.isLoaded()) {
			// No intent is started on this path; opening the screen after the ad is left to the
			// ad's listener.
			activity.settingAd.show();
		} else {
			Intent i = new Intent(activity.getApplicationContext(), PreferenceClass.class);
			activity.startActivity(i);
		}

	}
}
