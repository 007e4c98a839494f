/*
 * Click handler for Foto_CallActivity that dials the trimmed numberView text with ACTION_CALL.
 */
package out.treu.caller.nam.location.single;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CallContactClickListener implements View.OnClickListener {
  final Foto_CallActivity activity;

  CallContactClickListener(Foto_CallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      Intent callIntent = new Intent(Intent.ACTION_CALL);
      callIntent.setData(Uri.parse("tel:" + activity.numberView.getText().toString().trim()));
      activity.startActivity(callIntent);
    } catch (Exception e) {
      Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
      Log.e("call exception", e.getMessage());
    }
  }
}
