/*
 * Ad callback for settings: closing the ad opens PreferenceClass and then calls afterNavigation on
 * the home activity.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;

class SettingAdListener extends com.google.android.gms.ads.AdListener {
	final Foto_HomeActivity activity;

	SettingAdListener(Foto_HomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		Intent intent = new Intent(activity, PreferenceClass.class);
		activity.startActivity(intent);
		activity.afterNavigation();
	}

	/**
	 * Load events do nothing here; settings open from this listener only in onAdClosed.
	 */
	@Override
	public void onAdFailedToLoad(int i) {}

	@Override
	public void onAdLoaded() {}

}
