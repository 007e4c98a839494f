/*
 * Handles the search button of StdCodeFragment, reading and writing that fragment's fields
 * directly. Each click hides the result panel, trims the typed code, looks it up through a fresh
 * CodeDatabase, and then either fills and shows the result panel or puts an error message on the
 * input.
 */
package out.treu.caller.nam.location.single;

import android.view.View;

import java.util.List;

class StdCodeClickListener implements View.OnClickListener {
    final StdCodeFragment fragment;

    StdCodeClickListener(StdCodeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including a match element that fails the cast to BlockEntry, ends the
        // click silently with the result panel left hidden.
        try {
            fragment.resultLayout.setVisibility(View.GONE);
            // clickCount starts at 3 in the fragment, so after two clicks it holds 5.
            fragment.clickCount++;
            String stdcode = fragment.stdCodeInput.getText().toString().trim();
            // Because of the trim, input of only spaces counts as empty and gets the prompt
            // message instead of a lookup.
            if(stdcode.length()>0) {
                fragment.database = new CodeDatabase(fragment.appContext);
                fragment.matches=fragment.database.findByStdCode(stdcode);
                if(fragment.matches.size()>0){
                    // Every match overwrites the same two views, so with several matches only the
                    // last one stays visible.
                    for(BlockEntry entry : (List<BlockEntry>) fragment.matches) {
                        fragment.cityNameView.setText(entry.getNumber());
                        fragment.stdCodeView.setText(stdcode);
                        fragment.resultLayout.setVisibility(View.VISIBLE);
                    }
                }else fragment.showError(true,"Invalid STD code.");
            }else fragment.showError(true,"Enter any STD code.");
        }catch(Exception e){}
    }
}
