/*
 * Writes the spinner position, not the country name, into selectedCountry each time the selection
 * changes.
 */
package out.treu.caller.nam.location.single;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the country spinner's position as the search screen's selected country.
 */
class CountrySelectListener implements AdapterView.OnItemSelectedListener {
	final Foto_Search_CallActivity activity;

	CountrySelectListener(Foto_Search_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedCountry = position;
	}

	/**
	 * An empty selection leaves the last stored position in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
