package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;

class HomeRecentClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;

	HomeRecentClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View clickedView) {
		// Set on both paths. The recent-calls screen opens at once only when recentAd.isLoaded() is
		// false.
		activity.menuClicked = true;

		if (activity.recentAd.isLoaded()) {
			activity.recentAd.show();
		} else {
			Intent intent = new Intent(activity.getApplicationContext(), Foto_Recent_CallActivity.class);
			activity.startActivity(intent);
		}

	}
}
