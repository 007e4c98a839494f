/*
 * Fills the two text views from the launching intent and wires the Call button through
 * callListener(), which subclasses override to change what the button does.
 */
package out.treu.caller.nam.location.single;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Call screen of a contact: the name and number it was opened with ("name" and "number" extras),
 * and a Call button.
 */
public class Foto_CallActivity extends ActionBarActivity {
    TextView nameView, numberView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_call_main);
        nameView = (TextView) findViewById(R.id.name);
        numberView = (TextView) findViewById(R.id.number);
        // A missing extra yields null, and setText then shows empty text.
        nameView.setText(getIntent().getStringExtra("name"));
        numberView.setText(getIntent().getStringExtra("number"));
        findViewById(R.id.call).setOnClickListener(callListener());
    }

    /**
     * Called once in onCreate, after the views exist.
     */
    View.OnClickListener callListener() {
        return new CallContactClickListener(this);
    }
}
