package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;

class HomeSearchClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;

	HomeSearchClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View clickedView) {
		// Set on both paths. The search screen opens at once only when searchAd.isLoaded() is false.
		activity.menuClicked = true;

		if (activity.searchAd.isLoaded()) {
			activity.searchAd.show();
		} else {
			Intent intent = new Intent(activity.getApplicationContext(), Foto_Search_CallActivity.class);
			activity.startActivity(intent);
		}

	}
}
