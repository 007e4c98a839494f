/*
 * Handles phone state broadcasts, acting only on the ringing state and only while the
 * "block_calls" preference is true, which it is until the user turns it off. It opens a
 * BlockListStore for this one broadcast, asks it for a matching name, ends the call and logs it
 * with the current time.
 */
package out.treu.caller.nam.location.single;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import java.text.DateFormat;
import java.util.Date;

/**
 * Ends a ringing call from a number in the block list, while blocking is on in the settings, and
 * writes it to the blocked call log.
 */
public class CallBlockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                || !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("block_calls", true)) {
            return;
        }
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        BlockListStore store = new BlockListStore(context);
        store.open();
        String name = store.findBlockedName(number);
        if (name != null) {
            try {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
            } catch (Exception e) {

            }
            // The log entry is written after the attempt to end the call, whether or not that
            // attempt succeeded; the date uses the device locale's default format.
            store.addBlockedCall(name, number,
                    "Blocked on " + DateFormat.getDateTimeInstance().format(new Date()));
        }
        store.close();
    }
}
