/*
 * Message handler for the home activity. A message with what 0 passes the activity's listItems to
 * processList when the list is non-empty; any other code is ignored.
 */
package out.treu.caller.nam.location.single;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
	final Foto_HomeActivity activity;

	HomeHandler(Foto_HomeActivity activity) {
		super();
		this.activity = activity;

	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0:
				if (activity.listItems.size() > 0) {
					Foto_HomeActivity.processList(activity,activity.listItems);
				}
				break;
		}
	}
}
