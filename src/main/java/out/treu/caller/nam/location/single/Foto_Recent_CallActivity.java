/*
 * Builds a list of recent calls from the device call log and lets the user call, text or block an
 * entry from a long-press menu. Each number is tagged with an operator name, a region and an icon,
 * looked up by its leading digits. onCreate opens the block list store, loads ads, registers the
 * list for the context menu and starts LoadCallLogTask. loadCallLog walks the call log newest
 * first and appends one HashMap per call, keyed by the KEY_ constants, to the static callLogs
 * list. onContextItemSelected reads the row at the static selectedIndex back out of that list, and
 * the store opened in onCreate is closed in onDestroy.
 */
package out.treu.caller.nam.location.single;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.InputStream;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Foto_Recent_CallActivity extends ActionBarActivity {

    /**
     * Keys of each per-call HashMap. KEY_PHNO holds the display label (the cached contact name,
     * else the raw number) and KEY_NO holds the raw number. KEY_ICON and KEY_CALL_TYPE hold
     * drawable resource ids.
     */
    private static final String KEY_PHNO = "phno";
    private static final String KEY_NO = "no";
    private static final String KEY_DATE = "date";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_ICON = "icon";
    private static final String KEY_CALL_TYPE = "calltype";

    private static final String KEY_PATH = "path";
    /**
     * KEY_OPERATOR and KEY_STATE receive the looked-up entry's name and number field, or a
     * not-found message and an empty string.
     */
    private static final String KEY_OPERATOR = "operator";
    private static final String KEY_STATE = "state";
    String phoneNumber,areaCode,prefixCode;
    /**
     * Reset at the start of every call-log row. numberValid goes false when no prefix can be cut
     * from the number, which sends the row to the not-found values.
     */
    Boolean lookupFailed = false, numberValid = true;
    int attempt;


    BlockListStore blockList;
    ProgressDialog progressDialog;
    String callerNumber,callerName;

    InputStream inputStream;

    /**
     * Row of callLogs that the context menu acts on. It is static and must index an existing row
     * before a menu item is chosen, or the get calls throw.
     */
    static int selectedIndex ;


    LayoutInflater inflater;
    CodeDatabase operatorLookup;
    List operatorInfos;
    TextView infoText;
    ListView callLogListView;

    private StartAppAd startAppAd = new StartAppAd(this);

    Intent intent;
    public Context context;

    Boolean adShown=false;

    int counter;
    static int pageSize = 2;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Digits cut from the current number in loadCallLog and passed to the operator lookup; the
     * field is shared across loop iterations.
     */
    String phonePrefix;
    AssetManager assets;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The StartApp ad is notified of the back press after the superclass has handled it.
        startAppAd.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with blockList.open() in onCreate, so the store stays open for the activity's
        // whole life and the context menu's block action can write to it.
        blockList.close();
    }


    /**
     * Static, so rows appended by loadCallLog belong to the class rather than to one activity
     * instance, and they outlive re-creation of the activity within the process.
     */
    static ArrayList callLogs = null;
    static {
        callLogs = new ArrayList();
    }

    /**
     * Requests a banner for the layout's ad view, then creates and preloads a full-screen ad using
     * the unit id from resources; InterstitialAdListener receives this activity.
     */
    private void setupAds() {
        AdView googleAdView = (AdView) findViewById(R.id.google_ad_banner);
        googleAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());


        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Splits a millisecond count into hours, minutes and seconds without zero padding. For
     * example, 3,725,000 ms gives "1:2:5" and 65,000 ms gives "00:1:5". Hours are taken modulo 24,
     * so 90,000 s of call time shows as 1 hour.
     */
    private String formatDuration(long millis) {
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours = (int) ((millis / (1000 * 60 * 60)) % 24);

        if (hours >= 1) {
            return "" + hours + ":" + minutes + ":"
                    + seconds;
        } else {
            if (minutes >= 1) {
                return "00:" + minutes + ":" + seconds;
            } else {
                // Anything under one second, including zero or negative input, yields the all-zero
                // string.
                if (seconds < 1) {

                    return "00:00:00";

                } else {
                    return "00:00:"
                            + seconds;
                }
            }
        }
    }

    String selectedName,selectedNumber;

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The label is either the contact name or, when none was cached, the number itself; both
        // come from the HashMap built in loadCallLog.
        selectedName=((HashMap) callLogs.get(selectedIndex)).get("phno").toString();
        selectedNumber=((HashMap) callLogs.get(selectedIndex)).get("no").toString();

        // All three menu items share group, id and order (see onCreateContextMenu), so the title
        // string is the only thing that tells them apart.
        if (item.getTitle() == "Call") {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call directly instead of opening the dialer; any
                // exception from starting it is swallowed.
                callIntent.setData(Uri.parse("tel:" + selectedNumber));
                startActivity(callIntent);
            } catch (Exception e) {

            }
        } else if (item.getTitle() == "Message") {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("sms_body", "");
                intent.putExtra("address", selectedNumber);
                // Opens a messaging app prefilled with the number, using the address and sms_body
                // extras and the mms-sms MIME type; the body is left empty.
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
            } catch (Exception e) {

            }
        } else if (item.getTitle() == "Add to Block list") {

            try {
                // A row with no cached name stores the number as its label. Equal strings
                // therefore mean no name, and the entry is saved as Unknown.
                if (selectedName.equals(selectedNumber)) {
                    selectedName = "Unknown";
                }
                blockList.addBlockedNumber(selectedName, selectedNumber);

                Toast.makeText(getApplicationContext(),
                        "Contact added to Blocklist.", Toast.LENGTH_SHORT)
                        .show();
            } catch (Exception e) {

            }

        } else {
            // Returning false lets other handlers process items this method does not recognise.
            return false;
        }
        return true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_allcall_logs);


        // The StartApp SDK is initialised with the application id before startAppAd.loadAd runs.
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);


        startAppAd.loadAd();
        context=getApplicationContext();
         prefs= PreferenceManager.getDefaultSharedPreferences(this);
         prefsEditor=prefs.edit();

        infoText = (TextView) findViewById(R.id.info);
         callLogListView = (ListView) findViewById(R.id.calllog_listview);
         // The store must be open before the list is wired up, since the context menu writes to
         // it.
         blockList = new BlockListStore(Foto_Recent_CallActivity.this);

        blockList.open();
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(
                            R.color.backroundcolor)));
        } catch (Exception e) {

        }


        setupAds();

        // Any failure while registering or wiring the list is swallowed, leaving the screen
        // without list behaviour.
        try{

            registerForContextMenu(callLogListView);
            try {
                // A failure to start the task is caught on its own, so the click listeners below
                // are still attached.
                new LoadCallLogTask(Foto_Recent_CallActivity.this).execute();
            }
            catch(Exception e){

            }

            callLogListView.setOnItemLongClickListener(new CallLogLongClickListener(this));
            callLogListView.setOnItemClickListener(new CallLogClickListener(this));

        }
        catch(Exception e){

        }



    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Context Menu");
        // Each item uses group 0, the clicked view's id and order 0. The titles must match the
        // strings compared in onContextItemSelected.
        menu.add(0, v.getId(), 0, "Call");
        menu.add(0, v.getId(), 0, "Message");
        menu.add(0, v.getId(), 0, "Add to Block list");
    }

    /**
     * Full-screen ad created and preloaded in setupAds.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;


    /**
     * Reads every call-log row, newest first, and appends one HashMap per call to callLogs. Each
     * map holds label, raw number, formatted date, duration, operator, state, operator icon and
     * call-type icon. Each row has its own try, so one bad row is skipped without stopping the
     * loop. A null cursor or a failure outside the loop ends loading silently.
     */
    final void loadCallLog() {
        try {

            // Indexed by the code returned from the operator lookup. Index 0 is the fallback icon
            // for numbers that are not found or have no usable prefix.
            Integer[] icons = { R.drawable.invalid,
                    R.drawable.aircel,
                    R.drawable.airtel, R.drawable.bsnlcdma,
                    R.drawable.bsnlgsm, R.drawable.datacom,
                    R.drawable.mtnldolphin,
                    R.drawable.etisalatindia,
                    R.drawable.idea, R.drawable.loopmobile,
                    R.drawable.mtsindia, R.drawable.pingcdma,
                    R.drawable.reliancemobilecdma,
                    R.drawable.reliancemobilegsm,
                    R.drawable.spicecommunications,
                    R.drawable.stel,
                    R.drawable.ttewntyfour,
                    R.drawable.tatadocomo,
                    R.drawable.tataindicom,
                    R.drawable.uninor,
                    R.drawable.virginmobilecdma,
                    R.drawable.virginmobilegsm, R.drawable.vodafone,
                    R.drawable.videoconmobile,R.drawable.reliancejio
            };


            // Indices 0, 1 and 2 are used for incoming, missed and outgoing calls in the switch
            // below.
            Integer[] callTypes = { R.drawable.in,
                    R.drawable.miscall,
                    R.drawable.out
            };

            // Sorting by date DESC puts the most recent call first, which fixes the order of the
            // rows appended to callLogs.
            Cursor cursor = getApplicationContext()
                    .getContentResolver()
                    .query(android.provider.CallLog.Calls.CONTENT_URI, null,
                            null, null, "date DESC");
            final int name_cursor = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
            final int number_cursor = cursor.getColumnIndex(CallLog.Calls.NUMBER);
            final int type_cursor = cursor.getColumnIndex(CallLog.Calls.TYPE);
            while (cursor.moveToNext()) {
                try{

                    // These flags are fields shared across iterations. Without the reset, a false
                    // left over from the previous number would mark this one as not found.
                    numberValid = true;
                    lookupFailed = false;
                    attempt = 0;

                    String name = cursor.getString(name_cursor);
                    phoneNumber = cursor.getString(number_cursor);
                    String type = cursor.getString(type_cursor);

                    // The date column holds milliseconds since the epoch, formatted in the
                    // device's default date-time style.
                    String date = DateFormat.getDateTimeInstance().format(
                            new Date(cursor.getLong(cursor
                                    .getColumnIndex("date"))));

                    // The call log stores duration in seconds, so it is scaled to milliseconds for
                    // formatDuration; for example, 125 s becomes 125,000 ms and then "00:2:5".
                    String duration = formatDuration(cursor.getLong(cursor
                            .getColumnIndex("duration"))*1000);
                    HashMap map = new HashMap();


                    // A number needs more than four characters to yield a prefix; empty or shorter
                    // numbers are marked invalid.
                    if (phoneNumber.length() > 0) {
                        if (phoneNumber.length() > 4) {
                            // Branches are tried in order, and the first match decides which
                            // digits form the lookup prefix. The first three use contains, so they
                            // match anywhere in the number; the rest test only the leading
                            // characters. For example, "+919876543210" matches the first branch
                            // and gives "9876". "09876543210" fails the 91, 1 and 001 tests and
                            // gives "9876" from the leading-0 branch.
                            try {
                                if (phoneNumber.contains("+91")) {
                                    phonePrefix = phoneNumber.substring(3, 7);
                                } else if (phoneNumber.contains("+1")) {
                                    phonePrefix = phoneNumber.substring(2, 5);
                                } else if (phoneNumber.contains("+001")) {
                                    phonePrefix = phoneNumber.substring(4, 7);
                                } else if (phoneNumber.substring(0, 2).contains("91")) {
                                    phonePrefix = phoneNumber.substring(2, 6);
                                } else if (phoneNumber.substring(0, 1).contains("1")) {
                                    phonePrefix = phoneNumber.substring(1, 4);
                                } else if (phoneNumber.substring(0, 3).contains("001")) {
                                    phonePrefix = phoneNumber.substring(3, 6);
                                } else if (phoneNumber.substring(0, 1).contains("0")) {
                                    phonePrefix = phoneNumber.substring(1, 5);
                                } else if (phoneNumber.substring(0, 1).contains("+")) {
                                    phonePrefix = phoneNumber.substring(1, 5);
                                } else {
                                    phonePrefix = phoneNumber.substring(0, 4);
                                }
                            } catch (Exception e) {
                                // A number can pass the length test yet be too short for its
                                // branch and throw here. For example, "+9112" has five characters
                                // but substring(3, 7) needs seven, so it is treated as invalid.
                                numberValid = false;
                            }
                        } else {
                            numberValid = false;
                        }
                    } else {
                        numberValid = false;
                    }



                    try {

                        if (numberValid == false) {
                            map.put(KEY_OPERATOR, "Number not found.");
                            map.put(KEY_STATE,"");
                            map.put(KEY_ICON, icons[0]);
                        } else {
                            // A new CodeDatabase is created for each row and queried by the
                            // prefix. When several entries match, the loop overwrites the map, so
                            // the last entry's values win.
                            operatorInfos = new CodeDatabase(context).findByPrefix(phonePrefix);
                            if (operatorInfos.size() > 0) {
                                Iterator iterator = operatorInfos.iterator();
                                while (iterator.hasNext()) {
                                    BlockEntry info = (BlockEntry) iterator.next();
                                    String log = "OperatorName: " + info.getName() + " ,State Name: " + info.getNumber() + " ,Icon Val: " + info.getCode();
                                    map.put(KEY_OPERATOR, info.getName());
                                    map.put(KEY_STATE, info.getNumber());
                                    // The entry's code selects the icon. A code outside the icons
                                    // array throws, and the catch below leaves the row with only
                                    // the operator and state just put.
                                    map.put(KEY_ICON, icons[info.getCode()]);
                                    Log.d("Name: ", log);
                                }
                            } else {
                                map.put(KEY_OPERATOR, "Number not found.");
                                map.put(KEY_STATE,"");
                                map.put(KEY_ICON, icons[0]);
                            }
                        }
                    }
                    catch (Exception e){

                    }

                    // A cached contact name is preferred as the label. Without one the raw number
                    // is used, which onContextItemSelected later detects by comparing label and
                    // number.
                    if (name != null) {
                        try {

                            map
                                    .put(KEY_PHNO,name
                                          );
                        }
                        catch (Exception e){

                        }
                    } else {
                        try {
                            map.put(KEY_PHNO, phoneNumber);
                        }
                        catch (Exception e){

                        }

                    }



                    try {
                        map.put(KEY_NO, phoneNumber);
                        map.put(KEY_DATE, date);
                        map.put(KEY_DURATION, duration
                        );

                        // Only the three handled types get a call-type icon, and other values
                        // leave KEY_CALL_TYPE unset. A type that does not parse as an integer
                        // throws, and the row is dropped.
                        switch (Integer.parseInt(type)) {
                            case CallLog.Calls.INCOMING_TYPE:
                                map.put(KEY_CALL_TYPE, callTypes[0]);
                                break;

                            case CallLog.Calls.MISSED_TYPE:
                                map.put(KEY_CALL_TYPE, callTypes[1]);
                                break;

                            case CallLog.Calls.OUTGOING_TYPE:
                                map.put(KEY_CALL_TYPE, callTypes[2]);
                                break;

                        }

                        // A row reaches callLogs only if every step of this block succeeded; both
                        // catches set adShown instead.
                        callLogs.add(map);

                    }
                    catch (Exception e){
                        adShown=true;
                    }

                }

                catch(Exception e){
                    adShown=true;
                }
            }

            // Releases the call-log cursor after the last row has been read.
            cursor.close();

        } catch(Exception e){

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
            getMenuInflater().inflate(R.menu.share, menu);
        }
        catch(Exception e){

        }
        // True is returned even when inflation failed, so the system still displays the menu,
        // possibly empty.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = adShown;
        switch (item.getItemId()) {
            case R.id.menu_like:
                // The share text is a store link built from this app's package name, offered
                // through the system chooser.
                String shareUrl = "http://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);

                startActivity(Intent.createChooser(sharingIntent,
                        "Application Share"));

                result = adShown;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }





}
