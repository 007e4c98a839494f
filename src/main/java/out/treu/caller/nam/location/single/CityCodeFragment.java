/*
 * Screen that looks up a city's dialing code. onCreateView binds the result panel, the two result
 * labels, the city input and the submit button. It then fills the input's autocomplete list with
 * every city name from CodeDatabase. Clicks go to CitySearchClickListener, which reads cityInput,
 * queries the database, and then either writes to cityNameView, stdCodeView and layout or calls
 * showError. These view fields and db are shared state and must be set before the button is
 * clicked.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.List;

public class CityCodeFragment extends Fragment {

	private static final String CITY_KEY = "cityval";
	private static final String ISD_CODE_KEY = "isdcodeval";
	
	String[] cities = {};
	AutoCompleteTextView cityInput;
	RelativeLayout layout;
	TextView cityNameView;
	TextView stdCodeView;
	public Context context;
	Button submitButton;
	AdView adView;
	CodeDatabase db;
	List results;
	public CityCodeFragment() {
		
	}
	
	int counter = 3;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		// The listener also uses this application context to open its own CodeDatabase.
		context = getActivity().getApplicationContext();
		final View rootView = inflater.inflate(R.layout.foto_citycode_fragment, container, false);
		
		try {
				
			
			submitButton = (Button) rootView.findViewById(R.id.submit);
			
			layout = (RelativeLayout)rootView.findViewById(R.id.rellayout1);
			cityNameView = (TextView) rootView.findViewById(R.id.citynameVal);
			stdCodeView = (TextView) rootView.findViewById(R.id.stdcodeVal);
			cityInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvCity);
			
			
		} catch (Exception e) {

		}

		// If reading the database fails, a toast is shown and cities stays empty.
		try {
			db = new CodeDatabase(context);
			cities = db.getCityNames(); 

		} catch (Exception e) {
			Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
		}
		// Each suggestion uses the single_item row layout; with an empty array the input offers no
		// suggestions.
		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(context,R.layout.single_item,cities );
				
		cityInput.setAdapter(adapter);
		
		submitButton.setOnClickListener(new CitySearchClickListener(this));
		
		return rootView;
	}
	/**
	 * Shows msg in red as the input's error only when error is true. A null msg throws, the
	 * exception is swallowed, and nothing is shown.
	 */
	protected void showError(boolean error, String msg) { 
		// Set error message for city field
		try {
				ForegroundColorSpan fgcspan=new ForegroundColorSpan(Color.RED);
				SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
				ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
				 
				if(error)
				cityInput.setError(ssbuilder);
		} catch (Exception e) {
			
		}
	}
}
