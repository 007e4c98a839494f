/*
 * Ad callback for the ISD code screen: closing the ad opens Foto_ISDCodeActivity and then calls
 * afterNavigation.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;

class ISDCodeAdListener extends com.google.android.gms.ads.AdListener {
	final Foto_HomeActivity activity;

	ISDCodeAdListener(Foto_HomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		Intent intent = new Intent(activity.getApplicationContext(), Foto_ISDCodeActivity.class);
		activity.startActivity(intent);
		activity.afterNavigation();
	}

	/**
	 * Load events do nothing here; this listener opens the screen only from onAdClosed.
	 */
	@Override
	public void onAdFailedToLoad(int i) {}

	@Override
	public void onAdLoaded() {}

}
