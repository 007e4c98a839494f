/*
 * Handles the country search button: looks up the typed country, then shows its code or an error.
 */
package out.treu.caller.nam.location.single;

import android.view.View;

import java.util.List;

class CountrySearchClickListener implements View.OnClickListener {
	final CountryCodeFragment fragment;

	CountrySearchClickListener(CountryCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// Any exception, a database error included, is swallowed, and the result panel stays
		// hidden.
		try {
			fragment.layout.setVisibility(View.GONE);            

			// Across clicks counter takes the values 0, 1, 2, 3, 0 and so on, because reaching 4
			// resets it to 0.
			fragment.counter++;
			if(fragment.counter == 4) {
				fragment.counter = 0;
			}
			String country = fragment.countryInput.getText().toString().trim();
			fragment.db = new CodeDatabase(fragment.context);
			fragment.results = fragment.db.findCountryCodes(country);
			if(fragment.results.size() > 0){
				for (BlockEntry entry : (List<BlockEntry>) fragment.results) {
					fragment.countryNameView.setText(country);
					// Unlike the city code, the int is shown without a leading 0; with several
					// matches, the last one stays on screen.
					fragment.isdCodeView.setText(String.valueOf(entry.code));
					fragment.layout.setVisibility(View.VISIBLE);
				} 
			} else {
				
				fragment.showError(true,"Invalid Country name.");
			}
		} catch (Exception e) {

		}
	}
}
