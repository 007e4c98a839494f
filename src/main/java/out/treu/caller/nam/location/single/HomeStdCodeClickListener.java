package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;

class HomeStdCodeClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;

	HomeStdCodeClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set on both paths. The STD screen opens at once only when stdCodeAd.isLoaded() is false.
		activity.menuClicked = true;

		if (activity.stdCodeAd.isLoaded()) {
			activity.stdCodeAd.show();
		} else {
			Intent i = new Intent(activity.getApplicationContext(), Foto_STDCodeActivity.class);
			activity.startActivity(i);
		}

	}
}
