package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.view.View;

class HomeContactsClickListener implements View.OnClickListener {
	final Foto_HomeActivity activity;

	HomeContactsClickListener(Foto_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View clickedView) {
		// Set on both paths. The contacts screen opens at once only when contactsAd.isLoaded() is false.
		activity.menuClicked = true;

		if (activity.contactsAd.isLoaded()) {
			activity.contactsAd.show();
		} else {
			Intent intent = new Intent(activity.getApplicationContext(), Foto_All_ContactsActivity.class);
			activity.startActivity(intent);
		}

	}
}
