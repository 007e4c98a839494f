/*
 * Hands out three spinner adapters over a String array, passing itself to each. createAdapter and
 * createBlackTextAdapter use the app's simple_spinner_item layout and, by their shown code, give
 * the same centered black-text look; createAccentAdapter uses the platform layout of that name.
 */
package out.treu.caller.nam.location.single;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ArrayAdapter;

@SuppressLint("ResourceAsColor")
public class AdapterFactory{

    public ArrayAdapter createAdapter(String[] data, Context context) {
        return new CenteredArrayAdapter(this, context, R.layout.simple_spinner_item, data);
    }

    public ArrayAdapter createBlackTextAdapter(String[] data, Context context) {
        return new BlackTextArrayAdapter(this, context, R.layout.simple_spinner_item, data);
    }

    public ArrayAdapter createAccentAdapter(String[] data, Context context) {
        return new AccentArrayAdapter(this, context, android.R.layout.simple_spinner_item,data);
    }
}
