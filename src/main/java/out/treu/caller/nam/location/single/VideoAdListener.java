/*
 * Supplies the settings screen with a rewarded-video callback whose completion method is empty;
 * the stored activity is never read.
 */
package out.treu.caller.nam.location.single;

import com.startapp.android.publish.VideoListener;

/**
 * Rewarded-video listener of the settings screen; like the ad listeners' unused callbacks, it does
 * nothing of its own.
 */
class VideoAdListener implements VideoListener {
	final PreferenceClass activity;

	VideoAdListener(PreferenceClass activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoCompleted() {
	}
}
