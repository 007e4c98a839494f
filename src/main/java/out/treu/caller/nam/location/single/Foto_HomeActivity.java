/*
 * Wires seven interstitials, one per home button, each created with a listener that receives this
 * activity, and the button listeners set menuClicked. After an ad has been shown, afterNavigation
 * requests new ads so that later clicks can show one again. A background thread fills listItems
 * and then signals handler with message 0, and processList draws those entries as rows.
 */
package out.treu.caller.nam.location.single;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The launcher. Each button opens its screen through its own interstitial: shown when loaded, its
 * listener then opens the screen; otherwise the screen opens at once. Below the buttons, a list of
 * more apps is fetched in the background.
 */
public class Foto_HomeActivity extends ActionBarActivity {

    /**
     * Each ad starts loading in onCreate; until it finishes loading, its button opens the screen
     * directly.
     */
    InterstitialAd searchAd, recentAd, contactsAd, stdCodeAd, isdCodeAd, blockAd, settingAd;
    boolean menuClicked;

    /** Entries of the more-apps list, each with a "name" and a "link". */
    final ArrayList<HashMap<String, String>> listItems = new ArrayList<HashMap<String, String>>();
    final HomeHandler handler = new HomeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_home_activity);

        searchAd = loadInterstitial(new SearchCallAdListener(this));
        recentAd = loadInterstitial(new RecentCallAdListener(this));
        contactsAd = loadInterstitial(new ContactsAdListener(this));
        stdCodeAd = loadInterstitial(new STDCodeAdListener(this));
        isdCodeAd = loadInterstitial(new ISDCodeAdListener(this));
        blockAd = loadInterstitial(new BlockAdListener(this));
        settingAd = loadInterstitial(new SettingAdListener(this));

        findViewById(R.id.home_search).setOnClickListener(new HomeSearchClickListener(this));
        findViewById(R.id.home_recent).setOnClickListener(new HomeRecentClickListener(this));
        findViewById(R.id.home_contacts).setOnClickListener(new HomeContactsClickListener(this));
        findViewById(R.id.home_stdcode).setOnClickListener(new HomeStdCodeClickListener(this));
        findViewById(R.id.home_isdcode).setOnClickListener(new HomeIsdCodeClickListener(this));
        findViewById(R.id.home_block).setOnClickListener(new HomeBlockClickListener(this));
        findViewById(R.id.home_settings).setOnClickListener(new HomeSettingClickListener(this));

        // Started last, after all views and listeners are set; the URL comes from a string
        // resource.
        new Thread(new MoreAppsLoader(this, getString(R.string.more_apps_url))).start();
    }

    private InterstitialAd loadInterstitial(AdListener listener) {
        InterstitialAd ad = new InterstitialAd(this);
        // All seven ads use the same ad unit id from resources.
        ad.setAdUnitId(getString(R.string.google_full_id));
        ad.setAdListener(listener);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    /** Requests a fresh ad for each interstitial that was shown, so the next click shows one. */
    void afterNavigation() {
        for (InterstitialAd ad : new InterstitialAd[] {searchAd, recentAd, contactsAd, stdCodeAd, isdCodeAd, blockAd, settingAd}) {
            // An interstitial that was shown, that failed, or that is still loading reports not
            // loaded and gets a new request; loaded ones are kept.
            if (!ad.isLoaded()) {
                ad.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /** Shows the names of the more-apps list; tapping one opens its link. */
    static void processList(Foto_HomeActivity activity, List<HashMap<String, String>> items) {
        LinearLayout list = (LinearLayout) activity.findViewById(R.id.more_apps);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Clearing first means a second call rebuilds the rows rather than appending to them.
        list.removeAllViews();
        for (HashMap<String, String> item : items) {
            TextView row = (TextView) inflater.inflate(R.layout.ltd_front_listitem, list, false);
            row.setText(item.get("name"));
            // Each row carries its own link in its listener, so a tap needs no index lookup.
            row.setOnClickListener(new MoreAppClickListener(activity, item.get("link")));
            list.addView(row);
        }
    }
}
