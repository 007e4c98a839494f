/*
 * Stores the long-pressed position in the recent screen's static selectedIndex.
 */
package out.treu.caller.nam.location.single;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the row held as the one the context menu acts on, and lets the context menu open.
 */
class CallLogLongClickListener implements AdapterView.OnItemLongClickListener {
	final Foto_Recent_CallActivity activity;

	CallLogLongClickListener(Foto_Recent_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Foto_Recent_CallActivity.selectedIndex = position;
		// False leaves the event unconsumed, so the list still opens its context menu, which then
		// acts on selectedIndex.
		return false;
	}
}
