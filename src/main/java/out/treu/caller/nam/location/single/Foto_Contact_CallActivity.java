/*
 * Same screen and extras as Foto_CallActivity; only the Call button's listener differs, a
 * CallBlockContactListener.
 */
package out.treu.caller.nam.location.single;

import android.view.View;

/**
 * Call screen of a row of the call log.
 */
public class Foto_Contact_CallActivity extends Foto_CallActivity {

    @Override
    View.OnClickListener callListener() {
        return new CallBlockContactListener(this);
    }
}
