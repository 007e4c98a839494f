/*
 * Settings screen built from the settings XML resource, which also starts StartApp ads and gives
 * the list a custom background.
 */
package out.treu.caller.nam.location.single;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class PreferenceClass extends PreferenceActivity {
	/**
	 * Created along with this activity, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			addPreferencesFromResource(R.xml.settings);
			// The SDK is set up with the app ID string before an ad is shown and a rewarded video
			// is loaded. Any failure is swallowed, and setup stops at that step.
			StartAppSDK.init(this, getString(R.string.ApplicationID), true);
			startAppAd.showAd(); // show the ad
			startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
			
			final ListView lv = this.getListView();
			lv.setBackgroundColor(Color.parseColor("#8fb2ce"));
			// VideoAdListener receives this activity so it can react to rewarded-video events.
			startAppAd.setVideoListener(new VideoAdListener(this));
		} catch (Exception e) {

		}
	}
	
}
