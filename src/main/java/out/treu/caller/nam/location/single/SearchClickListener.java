/*
 * Handles the search screen's submit button by checking the typed number, cutting it to a country
 * prefix, and looking that prefix up in CodeDatabase. The result goes into the activity's views,
 * or a "Not found" dialog is shown instead. Everything it reads and writes is a field of the
 * activity, such as numberField, selectedCountry, contactName and alertBuilder. lookupContactName
 * is called before contactName is read for the result. The map is shown only when the matched
 * state has a stored location.
 */
package out.treu.caller.nam.location.single;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

/**
 * Submit button of the search screen: checks the number, then shows the operator, state and
 * country of its prefix for the selected country, and the state on the map.
 */
class SearchClickListener implements View.OnClickListener {
	/** Calling code and prefix length of each spinner country: INDIA, USA, CANADA, PAKISTAN. */
	static final String[] CALLING_CODES = {"91", "1", "1", "92"};
	/**
	 * Indexed by the same spinner position as CALLING_CODES, so both arrays must keep one entry
	 * per spinner country, in spinner order.
	 */
	static final int[] PREFIX_LENGTHS = {4, 3, 3, 3};

	final Foto_Search_CallActivity activity;

	SearchClickListener(Foto_Search_CallActivity activity) {
		this.activity = activity;
	}

	/**
	 * The mobile series or area code of a number: its digits, less the country's calling code
	 * (when more than 10 digits start with it) or else a leading 0, cut to the prefix length.
	 */
	static String prefixOf(String number, int country) {
		// Worked example for INDIA: "+91 98100 12345" becomes "919810012345", which has 12 digits
		// and starts with "91", so it becomes "9810012345" and is cut to "9810".
		String digits = number.replaceAll("[^0-9]", "");
		// The more-than-10-digits check keeps a 10-digit national number whose first digits equal
		// the calling code from being shortened. "09810012345" skips this branch because it does
		// not start with "91", and the else branch drops its 0.
		if (digits.length() > 10 && digits.startsWith(CALLING_CODES[country])) {
			digits = digits.substring(CALLING_CODES[country].length());
		} else if (digits.startsWith("0")) {
			digits = digits.substring(1);
		}
		// Math.min keeps short input from throwing: two digits give a two-digit prefix, and no
		// digits give "".
		return digits.substring(0, Math.min(PREFIX_LENGTHS[country], digits.length()));
	}

	@Override
	public void onClick(View v) {
		String number = activity.numberField.getText().toString().trim();
		if (number.length() == 0) {
			activity.showError("Please enter number");
			return;
		}
		// The length check counts the trimmed text, spaces and punctuation included, not only its
		// digits.
		if (number.length() < 10) {
			activity.showError("Enter atleast 10 digits");
			return;
		}
		// Both result areas are hidden first, so a failed lookup never leaves the previous
		// number's result on screen.
		activity.mainLayout.setVisibility(View.GONE);
		activity.mapLayout.setVisibility(View.GONE);
		activity.lookupContactName();

		String country = activity.countries[activity.selectedCountry];
		CodeDatabase database = new CodeDatabase(activity.appContext);
		BlockEntry found = null;
		// A prefix can belong to several countries (for example "301" in the tests), so rows are
		// filtered by the selected country. When several rows match, the last one wins.
		for (BlockEntry row : (List<BlockEntry>) database.findByPrefix(prefixOf(number, activity.selectedCountry))) {
			if (country.equals(row.getCountry())) {
				found = row;
			}
		}
		if (found == null) {
			activity.alertBuilder = new AlertDialog.Builder(activity)
					.setTitle("Not found")
					.setMessage("No operator is known for " + number + ".");
			activity.showAlert();
			return;
		}

		activity.nameText.setText(activity.contactName != null ? activity.contactName : "Unknown");
		activity.operatorText.setText(found.getName());
		activity.stateText.setText(found.getNumber());
		activity.countryText.setText(country);
		// PAKISTAN rows index a separate icon array, so getCode must stay within whichever array
		// is chosen.
		Integer[] icons = "PAKISTAN".equals(country) ? activity.pakistanOperatorIcons : activity.operatorIcons;
		activity.operatorImage.setImageResource(icons[found.getCode()]);
		activity.mainLayout.setVisibility(View.VISIBLE);

		// The location is looked up by the state name taken from the row. Its two elements are
		// passed on as map coordinates, and when it is null the map stays hidden.
		String[] location = database.findLocation(found.getNumber());
		if (location != null) {
			activity.showMap(location[0], location[1], country);
			activity.mapLayout.setVisibility(View.VISIBLE);
		}
	}
}
