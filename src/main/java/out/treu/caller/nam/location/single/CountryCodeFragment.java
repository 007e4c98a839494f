/*
 * Screen that looks up a country's dialing code. onCreateView binds the result panel, the labels,
 * the country input and the search button. It loads every country name from CodeDatabase into the
 * input's autocomplete list and hands clicks to CountrySearchClickListener. That listener reads
 * and writes these fields, so they are the state the two classes share.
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

import java.util.ArrayList;
import java.util.List;

public class CountryCodeFragment extends Fragment {

	private static final String ISD_CODE_KEY = "isdcodeval";
	private static final String COUNTRY_KEY = "country";
	AutoCompleteTextView countryInput;
	ArrayList selected = new ArrayList();
	RelativeLayout layout;
	TextView countryNameView, isdCodeView;
	Context context;
	String[] countries = {},codes;
	Button searchButton;
	CodeDatabase db;
	List results;
	public CountryCodeFragment() {
	}

	/**
	 * It starts at 3, so the listener's first click wraps it to 0.
	 */
	int counter = 3;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		context = getActivity().getApplicationContext();
		final View rootView = inflater.inflate(R.layout.foto_countrycode_fragment, container, false);
		try {
				
			searchButton = (Button) rootView.findViewById(R.id.search);
			layout = (RelativeLayout) rootView.findViewById(R.id.rellayout1);
			countryNameView  = (TextView) rootView.findViewById(R.id.countrynameVal);
			isdCodeView = (TextView) rootView.findViewById(R.id.isdcodeval);
			countryInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvCountry);
		
		} catch (Exception e) {
		}
		
		// Unlike the city screen, a database failure here is silent: no toast appears, countries
		// stays the empty array, and no suggestions are shown.
		try {
			db = new CodeDatabase(context);
			countries = db.getCountryNames();

		} catch (Exception e) {
		}
		
		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(context,R.layout.single_item,countries);
				
		countryInput.setAdapter(adapter);
		searchButton.setOnClickListener(new CountrySearchClickListener(this));
		
		return rootView;
	}
	
	/**
	 * Sets the red msg as the input's error only when error is true; any exception is swallowed.
	 */
	protected void showError(boolean error, String msg) { 
		try {
				ForegroundColorSpan fgcspan=new ForegroundColorSpan(Color.RED);
				SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
				ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
				 
				if(error)
					countryInput.setError(ssbuilder);
		} catch (Exception e) {
			
		}
	}
}
