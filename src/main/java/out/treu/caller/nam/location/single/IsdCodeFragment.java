/*
 * Inflates the ISD layout, keeps its views and a CodeDatabase in package-visible fields, and fills
 * the input's suggestions with every distinct ISD code. The search button's IsdCodeClickListener
 * does the lookup through these fields, so they must be set before any click, which onCreateView
 * ensures by wiring the button last.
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

import java.util.List;

/**
 * Screen that looks up a typed ISD code, as StdCodeFragment does for STD codes.
 * IsdCodeClickListener reads and writes these fields directly.
 */
public class IsdCodeFragment extends Fragment {

    Button searchButton;
    AutoCompleteTextView isdCodeInput;
    CodeDatabase database;
    TextView countryNameView, isdCodeView;
    RelativeLayout resultLayout;
    public Context appContext;
    /**
     * Rows of BlockEntry from the latest search, replaced on each click.
     */
    List matches;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity().getApplicationContext();
        View view = inflater.inflate(R.layout.foto_isdcode_fragment, container, false);
        searchButton = (Button) view.findViewById(R.id.search1);
        resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout2);
        countryNameView = (TextView) view.findViewById(R.id.countrynameVal);
        isdCodeView = (TextView) view.findViewById(R.id.isdcodeval);
        isdCodeInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvIsdCode);
        // Built on the application context; the code list is read synchronously here, which on
        // first launch also builds the whole database from assets.
        database = new CodeDatabase(appContext);
        isdCodeInput.setAdapter(new ArrayAdapter<String>(appContext, R.layout.single_item, database.getIsdCodes()));
        searchButton.setOnClickListener(new IsdCodeClickListener(this));
        return view;
    }

    protected void showError(String msg) {
        SpannableStringBuilder text = new SpannableStringBuilder(msg);
        // A red span covers the whole message, which is shown as the input's error popup.
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, msg.length(), 0);
        isdCodeInput.setError(text);
    }
}
