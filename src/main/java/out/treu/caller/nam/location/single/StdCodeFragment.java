/*
 * Screen for looking up an STD code: it inflates foto_stdcode_fragment, offers the codes from
 * CodeDatabase as autocomplete suggestions and wires the search button to StdCodeClickListener.
 * The listener reads and writes this fragment's fields (input, result views, database, matches,
 * clickCount), so they are package-private and must be set in onCreateView before any click.
 * Messages reach the user as an error on the input through showError.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class StdCodeFragment extends Fragment {

    Button searchButton;
    AutoCompleteTextView stdCodeInput;
    CodeDatabase database;
    TextView cityNameView, stdCodeView;
    RelativeLayout resultLayout;
    /**
     * Starts at 3; StdCodeClickListener adds one on each click.
     */
    int clickCount = 3;
    public Context appContext;
    SharedPreferences prefs;
    /**
     * Empty by default so the adapter still receives an array, giving no suggestions, if loading
     * codes from the database throws.
     */
    String[] stdCodes = {};
    /**
     * Raw List set by the listener from findByStdCode; its elements are read as BlockEntry.
     */
    List matches;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The application context, not the activity, backs both the database and the suggestion
        // adapter.
        appContext=getActivity().getApplicationContext();
        View view = inflater.inflate(R.layout.foto_stdcode_fragment,container,false);
        try {
            searchButton = (Button) view.findViewById(R.id.search1);
            resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout2);
            cityNameView = (TextView) view.findViewById(R.id.cityname1Val);
            stdCodeView = (TextView) view.findViewById(R.id.stdcode1Val);
            stdCodeInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvStdCode);
        }catch(Exception e){}
        try{
            database = new CodeDatabase(appContext);
            stdCodes = database.getStdCodes();
        }catch(Exception e){
        }
        // Each suggestion row uses the single_item layout, showing the stdCodes strings as loaded.
        ArrayAdapter adapter = new ArrayAdapter(appContext,R.layout.single_item,stdCodes);
        stdCodeInput.setAdapter(adapter);
        searchButton.setOnClickListener(new StdCodeClickListener(this));
        return view;
    }

    /**
     * Only a true error flag puts the message on the input; with false the span is built and
     * nothing is shown.
     */
    protected void showError(boolean error,String msg){
        try {
            // Red from 0 to the message length, so the whole text is colored.
            ForegroundColorSpan color = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder errorText = new SpannableStringBuilder(msg);
            errorText.setSpan(color, 0, msg.length(), 0);

            // setError shows the red message on the input field itself, next to where the code was
            // typed.
            if (error) stdCodeInput.setError(errorText);
        } catch (Exception e) {
        }
    }
}
