/*
 * Handles the city submit button: looks up the typed city, then shows its code or an error.
 */
package out.treu.caller.nam.location.single;

import android.view.View;

import java.util.List;

class CitySearchClickListener implements View.OnClickListener {
	final CityCodeFragment fragment;

	CitySearchClickListener(CityCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The old result disappears before the new lookup.
		fragment.layout.setVisibility(View.GONE);            
		
		String city = fragment.cityInput.getText().toString().trim();
		// Each click opens a new CodeDatabase and keeps it on the fragment.
		fragment.db = new CodeDatabase(fragment.context);
		fragment.results = fragment.db.findCityCodes(city);
		if(fragment.results.size() > 0){
			for (BlockEntry entry : (List<BlockEntry>) fragment.results) {
				fragment.cityNameView.setText(city);
				// The int code gets a leading 0, so 22 shows as 022; with several matches each
				// pass overwrites the labels, so the last match is what stays on screen.
				fragment.stdCodeView.setText("0" + String.valueOf(entry.code));
				fragment.layout.setVisibility(View.VISIBLE);
			}          
			
		} else {
			fragment.showError(true,"Invalid City name.");
		}
	}
}
