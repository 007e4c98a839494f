/*
 * Clears the shared static callLogs on the UI thread, fills it through the activity's loadCallLog
 * in the background, then binds a new adapter and toggles the empty-list text.
 */
package out.treu.caller.nam.location.single;

import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

/**
 * Reads the call log off the main thread into the recent screen's callLogs, then lists it.
 */
class LoadCallLogTask extends AsyncTask<Void, Void, Void> {
	final Foto_Recent_CallActivity activity;

	LoadCallLogTask(Foto_Recent_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Clearing before the worker starts keeps rows from an earlier run out of the new list.
		Foto_Recent_CallActivity.callLogs.clear();
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.loadCallLog();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Each key maps to the view id at the same index, so "phno" goes to name and "icon" to
		// operatorImage.
		activity.callLogListView.setAdapter(new SimpleAdapter(activity, Foto_Recent_CallActivity.callLogs,
				R.layout.foto_calllog_list_item,
				new String[] {"phno", "no", "date", "duration", "operator", "state", "icon", "calltype"},
				new int[] {R.id.name, R.id.number, R.id.date, R.id.duration, R.id.operator, R.id.state,
						R.id.operatorImage, R.id.calltype}));
		activity.infoText.setVisibility(Foto_Recent_CallActivity.callLogs.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
