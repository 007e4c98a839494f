/*
 * Reads the fragment's input, queries its CodeDatabase, stores the rows in matches and fills the
 * result views; errors go through showError on the input.
 */
package out.treu.caller.nam.location.single;

import android.view.View;

import java.util.List;

/**
 * Shows the country or countries that use the typed ISD code; hides the previous result first.
 */
class IsdCodeClickListener implements View.OnClickListener {
    final IsdCodeFragment fragment;

    IsdCodeClickListener(IsdCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Hidden before validation so that an error never leaves an older result on screen.
        fragment.resultLayout.setVisibility(View.GONE);
        String isdCode = fragment.isdCodeInput.getText().toString().trim();
        if (isdCode.length() == 0) {
            fragment.showError("Enter any ISD code.");
            return;
        }
        fragment.matches = fragment.database.findByIsdCode(isdCode);
        if (fragment.matches.isEmpty()) {
            fragment.showError("Invalid ISD code.");
            return;
        }
        StringBuilder countries = new StringBuilder();
        for (BlockEntry entry : (List<BlockEntry>) fragment.matches) {
            // Joins the country names with commas, so two countries sharing code 1 show as "A, B".
            countries.append(countries.length() > 0 ? ", " : "").append(entry.getNumber());
        }
        fragment.countryNameView.setText(countries);
        // The code is shown as typed, such as "+91", not in the stripped form used for the query.
        fragment.isdCodeView.setText(isdCode);
        fragment.resultLayout.setVisibility(View.VISIBLE);
    }
}
