/*
 * Spinner adapter over a String array that paints rows in the app's backroundcolor color resource.
 * The closed spinner gets that text color and a 10-pixel left inset, while each dropdown row is
 * also centered on a white background. AdapterFactory.createAccentAdapter builds it with the
 * platform's simple_spinner_item layout.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class AccentArrayAdapter extends ArrayAdapter {
    final AdapterFactory factory;

    AccentArrayAdapter(AdapterFactory factory, Context context, int resource, String[] data) {
        super(context, resource, data);
        this.factory = factory;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Each cast needs the row layout's root view to be a TextView; any other root throws
        // ClassCastException here.
        View view =  super.getDropDownView(position, convertView, parent);
        ((TextView)view).setGravity(Gravity.CENTER);
        ((TextView)view).setBackgroundColor(Color.WHITE);
        ((TextView)view).setTextColor(getContext().getResources().getColor(R.color.backroundcolor));
        return view;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // setPadding works in pixels and sets all four sides, so any top, right or bottom padding
        // from the layout becomes 0.
        View view = super.getView(position, convertView, parent);
        ((TextView)view).setTextColor(getContext().getResources().getColor(R.color.backroundcolor));
        ((TextView)view).setPadding(10,0,0,0);
        return view;
    }
}
