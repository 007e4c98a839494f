/*
 * Spinner adapter over a String array that centers every row and draws black text, with a white
 * background on dropdown rows. AdapterFactory.createBlackTextAdapter builds it with the app's
 * simple_spinner_item layout.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class BlackTextArrayAdapter extends ArrayAdapter {
    final AdapterFactory factory;

    BlackTextArrayAdapter(AdapterFactory factory, Context context, int resource, String[] data) {
        super(context, resource, data);
        this.factory = factory;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The row view must be a TextView, or each cast throws ClassCastException.
        View view =  super.getDropDownView(position, convertView, parent);
        ((TextView)view).setGravity(Gravity.CENTER);
        ((TextView)view).setBackgroundColor(Color.WHITE);
        ((TextView)view).setTextColor(Color.BLACK);
        return view;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No background is set here, so the closed spinner keeps whatever background the row
        // layout gives it.
        View view = super.getView(position, convertView, parent);
        ((TextView)view).setGravity(Gravity.CENTER);
        ((TextView)view).setTextColor(Color.BLACK);
        return view;
    }
}
