/*
 * Calls show() on the recent screen's interstitialAd, so this listener must be set on that same ad
 * object for it to show the ad that just loaded.
 */
package out.treu.caller.nam.location.single;

/**
 * Shows the recent screen's interstitial as soon as it has loaded.
 */
class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
	final Foto_Recent_CallActivity activity;

	InterstitialAdListener(Foto_Recent_CallActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.interstitialAd.show();
	}
}
