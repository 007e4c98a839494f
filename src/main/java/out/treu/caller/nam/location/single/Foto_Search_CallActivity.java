/*
 * Lets the user type a phone number, pick a country and submit, with results shown as text views,
 * an operator icon and a map marker. onCreate looks up the views and map, hides the map and result
 * layouts, and loads ads. It then hands this activity to CountrySelectListener and
 * SearchClickListener for the spinner and button events. Helper methods cover the display: showMap
 * places a marker, showError flags the number field, showAlert shows the alert builder, and
 * lookupContactName resolves the typed number to a contact name.
 */
package out.treu.caller.nam.location.single;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class Foto_Search_CallActivity extends ActionBarActivity {


    String  stateName;

    static String operatorName, pendingName;

    int counter;
    public Context context;
    String phoneNumber,areaCode,prefixCode;
    String stateCode,countryCode;
    String contactName;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    RelativeLayout mapLayout, mainLayout;
    TextView operatorText,stateText, nameText,countryText;
    ImageView operatorImage;
    Button submitButton;
    List operatorList;

    ProgressDialog progressDialog;

    Intent intent;
    AlertDialog.Builder alertBuilder;

    Boolean adShown=false;

    Spinner countrySpinner;
    EditText numberField;
    /**
     * Labels passed to the spinner adapter in onCreate; positions 0 to 3 follow this order.
     */
    String[] countries={"INDIA","USA","CANADA","PAKISTAN"};
    Context appContext;
    int defaultIndex=2,spinnerIndex,selectedCountry;

    SharedPreferences preferences;
    AssetManager assets;

    public static String searchNumber;
    GoogleMap googleMap;

    private StartAppAd startAppAd = new StartAppAd(this);

   /**
    * Operator icons in the same order as the list in the recent-calls activity, with the
    * invalid-number icon at index 0.
    */
   Integer[] operatorIcons = { R.drawable.invalid,
			R.drawable.aircel,
			R.drawable.airtel, R.drawable.bsnlcdma,
			R.drawable.bsnlgsm, R.drawable.datacom,
			R.drawable.mtnldolphin, R.drawable.etisalatindia,
			R.drawable.idea, R.drawable.loopmobile,
			R.drawable.mtsindia, R.drawable.pingcdma,
			R.drawable.reliancemobilecdma,
			R.drawable.reliancemobilegsm, R.drawable.spicecommunications, R.drawable.stel,
			R.drawable.ttewntyfour,
			R.drawable.tatadocomo,
			R.drawable.tataindicom, R.drawable.uninor,
			R.drawable.virginmobilecdma,
			R.drawable.virginmobilegsm, R.drawable.vodafone,
		    R.drawable.videoconmobile,R.drawable.reliancejio };

    /**
     * A separate, shorter icon list, also starting with the invalid icon, so its valid indices are
     * 0 to 5.
     */
    Integer[] pakistanOperatorIcons= {R.drawable.invalid,R.drawable.moblink,
            R.drawable.telenor,R.drawable.ufone,R.drawable.warid, R.drawable.zong};

    /**
     * Parses the coordinate strings, replaces any existing markers with one titled marker, and
     * animates the camera to it at zoom 5. A missing connection only shows a toast and does not
     * stop the update. A null map, or coordinates that do not parse such as "abc", throw and are
     * swallowed, leaving the map unchanged.
     */
    void showMap(String latString, String longString,
                         String countryName) {



        try {

            if(isNetworkAvailable()==false){
                Toast toast = Toast.makeText(this,"Please connect Internet to view the Maps ", Toast.LENGTH_SHORT);
                toast.show();
            }

            Double lat = Double.parseDouble(latString);
            Double lon = Double.parseDouble(longString);

            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);

            // Clearing first keeps only the marker for the latest search on the map.
            googleMap.clear();

            googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title(countryName));

            googleMap
                    .animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(lat, lon)).zoom(5.0f).build()));

        } catch (Exception e) {

        }

    }



    private void loadBannerAd() {
        AdView googleAdView = (AdView) findViewById(R.id.google_ad_banner);

        googleAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Reports true whenever the system returns active network info. It reports false when that
     * info is null or the query throws.
     */
    private boolean isNetworkAvailable() {
        boolean connected = false;

        try{


            ConnectivityManager conManager =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo active = conManager.getActiveNetworkInfo();
            if (active!=null)
            {
                connected = true;
            }
            else
            {
                // not connected to the internet
                connected = false;
            }
        }
        catch (Exception ex){

        }


        return connected;
    }

    /**
     * Wraps the whole message in a red foreground span and sets it as the number field's error. A
     * null message or missing field throws and is swallowed.
     */
    protected void showError(String message) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(message);
            ssbuilder.setSpan(fgcspan, 0, message.length(), 0);
            numberField.setError(ssbuilder);
        } catch (Exception e) {

        }

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_call_search);



        StartAppSDK.init(this, getString(R.string.ApplicationID), true);

        startAppAd.loadAd();

        // All setup runs inside this try. If a view lookup fails, later uses of those fields throw
        // and the rest of onCreate is skipped.
        try {

            appContext = getApplicationContext();

            prefs= PreferenceManager.getDefaultSharedPreferences(this);
            prefsEditor=prefs.edit();

            try {
                operatorText = (TextView) findViewById(R.id.operator);
                operatorImage = (ImageView) findViewById(R.id.operatorImage);
                stateText = (TextView) findViewById(R.id.state);
                nameText = (TextView) findViewById(R.id.name);
                countryText = (TextView) findViewById(R.id.country);

                mapLayout = (RelativeLayout) findViewById(R.id.maplay);
                mainLayout = (RelativeLayout) findViewById(R.id.mainviewlay);

                numberField=(EditText)findViewById(R.id.et1);
                submitButton=(Button)findViewById(R.id.submit);
                countrySpinner=(Spinner)findViewById(R.id.spincountry);


                // getMap can return null, or the fragment can be missing. Either way googleMap
                // stays null or setMapType throws, and showMap's own catch absorbs later calls.
                try {
                    googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
                            R.id.map)).getMap();
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } catch (Exception e) {
                }

                try {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setBackgroundDrawable(
                            new ColorDrawable(getResources().getColor(
                                    R.color.backroundcolor)));
                } catch (Exception e) {

                }

            }
            catch (Exception e){

            }

            // Without Google Play services, the map layout is hidden and a toast reports that maps
            // are unsupported; the success branch does nothing extra.
            if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS) {


            } else {
                mapLayout.setVisibility(View.GONE);
                Toast.makeText(
                        getApplicationContext(),
                        "Sorry, 3D Maps are not Supported your Device",
                        Toast.LENGTH_SHORT).show();
            }

            // Both the map and result layouts start hidden on every launch, whatever the check
            // above found.
            mapLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);

            loadBannerAd();

            // Country spinner with its options
            countrySpinner
                    .setAdapter(new AdapterFactory()
                            .createAdapter(countries, getApplicationContext()));

            // Country selection and the submit button are handled by separate listener classes,
            // each given this activity.
            countrySpinner
                    .setOnItemSelectedListener(new CountrySelectListener(this));

            submitButton.setOnClickListener(new SearchClickListener(this));

        }
        catch (Exception e){

        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = adShown;
        switch (item.getItemId()) {
            case R.id.menu_like:
                // Shares a store link built from the package name through the system chooser.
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



    /**
     * alertBuilder is not assigned anywhere in this class, so a caller must set it first;
     * otherwise the null access is swallowed and no dialog appears. Each call adds an OK button
     * whose listener receives this activity.
     */
    protected void showAlert() {
        try {
            alertBuilder.setNeutralButton("OK", new AlertOkListener(this));
            alertBuilder.show();
        } catch (Exception e) {

        }
    }



    /**
     * Reads the trimmed text of the number field into phoneNumber and queries the contacts
     * phone-lookup filter URI. contactName is set to the first match's display name. It is cleared
     * first, so it stays null when there is no match, when the cursor is null, or when the query
     * fails.
     */
    public void lookupContactName() {

        try{

            contactName=null;
            phoneNumber = numberField.getText().toString().trim();

            try {
                // Uri.encode escapes characters such as a leading + so the number survives as a
                // single path segment.
                Uri uri = Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber));
                // the filter URI already selects by number
                Cursor cursor = getApplicationContext().getContentResolver().query(
                        uri, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null,
                        null, null);
                if (cursor.moveToFirst()) {

                    contactName = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                }
                cursor.close();
            } catch (Exception e) {
                contactName = null;

            }

        }
        catch (Exception e){

        }
    }



}
