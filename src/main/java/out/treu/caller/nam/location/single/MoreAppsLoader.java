/*
 * Runs on the worker thread started by the home screen and appends one name-link map per array
 * entry to listItems.
 */
package out.treu.caller.nam.location.single;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import out.treu.caller.nam.location.single.util.JsonParser;

/**
 * Fetches the more-apps list, a JSON object whose "apps" array holds entries with a name and a
 * link, into the home screen's listItems, then tells its handler with message 0.
 */
class MoreAppsLoader implements Runnable {
	final Foto_HomeActivity activity;
	private final String url;

	MoreAppsLoader(Foto_HomeActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			JSONArray apps = JsonParser.parseJson(url).getJSONArray("apps");
			for (int i = 0; i < apps.length(); i++) {
				JSONObject app = apps.getJSONObject(i);
				HashMap<String, String> item = new HashMap<String, String>();
				item.put("name", app.getString("name"));
				item.put("link", app.getString("link"));
				activity.listItems.add(item);
			}
		} catch (Exception e) {

		}
		// Sent even when fetching or parsing fails, so the home screen is told in every case;
		// entries added before a failure stay in the list.
		activity.handler.sendEmptyMessage(0);
	}
}
