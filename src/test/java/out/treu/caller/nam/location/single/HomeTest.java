/*
 * Robolectric tests of the home screen's buttons, interstitial ads, fetched app list and
 * call-block setting. BUTTONS, ADS and SCREENS are parallel arrays: index i pairs a button with
 * the ad field shown before it and the screen it opens. open is the shared way other tests reach a
 * screen, through the home button and the intent it starts. Ad fields are read and swapped by
 * reflection to control whether an ad counts as loaded.
 */
package out.treu.caller.nam.location.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final int[] BUTTONS = {R.id.home_search, R.id.home_recent, R.id.home_contacts, R.id.home_stdcode,
            R.id.home_isdcode, R.id.home_block, R.id.home_settings};
    static final String[] ADS = {"searchAd", "recentAd", "contactsAd", "stdCodeAd", "isdCodeAd", "blockAd", "settingAd"};
    static final Class<?>[] SCREENS = {Foto_Search_CallActivity.class, Foto_Recent_CallActivity.class,
            Foto_All_ContactsActivity.class, Foto_STDCodeActivity.class, Foto_ISDCodeActivity.class,
            Foto_Contact_BlockActivity.class, PreferenceClass.class};

    /** Opens a screen as a user would: the home screen's button, then the screen it starts. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        Foto_HomeActivity home = Robolectric.setupActivity(Foto_HomeActivity.class);
        home.findViewById(button).performClick();
        // The screen is built from the intent the home screen started, so any extras it carries
        // reach the screen. Idling then runs work the screen posted during setup.
        T activity = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Field ad(int i) throws Exception {
        return Foto_HomeActivity.class.getDeclaredField(ADS[i]);
    }

    @Test
    public void eachButtonShowsItsLoadedAdThenOpensItsScreen() throws Exception {
        Foto_HomeActivity home = Robolectric.setupActivity(Foto_HomeActivity.class);
        ShadowActivity shadow = shadowOf(home);
        for (int i = 0; i < BUTTONS.length; i++) {
            // An ad that was never loaded: only afterNavigation, run as the shown ad closes, loads it.
            Field probed = ad((i + 1) % BUTTONS.length);
            InterstitialAd saved = (InterstitialAd) probed.get(home), probe = new InterstitialAd(home);
            probed.set(home, probe);
            // The ad shown for button i is loaded by the home screen's setup, before any click.
            assertTrue(((InterstitialAd) ad(i).get(home)).isLoaded());

            home.findViewById(BUTTONS[i]).performClick();

            assertEquals(SCREENS[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            // Exactly one screen is started per click, and the second read finds none.
            assertEquals(null, shadow.getNextStartedActivity());
            // The unshown probe ad becomes loaded after the click, so navigating reloads ads
            // beyond the one just shown.
            assertTrue(probe.isLoaded());
            assertTrue(((InterstitialAd) ad(i).get(home)).isLoaded());
            probed.set(home, saved);
        }
        assertTrue(home.menuClicked);
    }

    @Test
    public void withoutALoadedAdEachButtonOpensItsScreenAtOnce() throws Exception {
        Foto_HomeActivity home = Robolectric.setupActivity(Foto_HomeActivity.class);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Every ad is replaced by one that was never loaded, so each click takes the path that
            // opens the screen with no ad.
            ad(i).set(home, new InterstitialAd(home));
        }
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The ad stays unloaded after navigating without one, so that path loads nothing.
            assertFalse(((InterstitialAd) ad(i).get(home)).isLoaded());
        }
    }

    @Test
    public void moreAppsListIsFetchedShownAndOpened() throws Exception {
        final byte[] json = Files.readAllBytes(Paths.get("stubs/more_apps.json"));
        // A local server on a fixed port serves the stub list, so the fetch needs no outside
        // network. The port must be free for the test to run.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/more_apps.json", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, json.length);
                OutputStream body = exchange.getResponseBody();
                body.write(json);
                body.close();
            }
        });
        server.start();
        try {
            Foto_HomeActivity home = Robolectric.setupActivity(Foto_HomeActivity.class);
            ViewGroup list = (ViewGroup) home.findViewById(R.id.more_apps);
            // The list is filled asynchronously, so the test polls up to 100 times at 50 ms, about
            // 5 seconds, and idles the main looper so posted UI work runs.
            for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, list.getChildCount());
            assertEquals("Example App One", ((TextView) list.getChildAt(0)).getText().toString());
            assertEquals("Example App Two", ((TextView) list.getChildAt(1)).getText().toString());

            list.getChildAt(1).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://127.0.0.1:8765/app-two", opened.getDataString());
        } finally {
            // The server is stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void settingsTurnCallBlockingOnAndOff() {
        PreferenceClass settings = Robolectric.setupActivity(PreferenceClass.class);
        CheckBoxPreference blocking = (CheckBoxPreference) settings.findPreference("block_calls");
        // The blocking setting starts checked, and unchecking it writes false under the same key
        // the block tests use.
        assertTrue(blocking.isChecked());
        blocking.setChecked(false);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("block_calls", true));
    }
}
