/*
 * Starts the activity the manifest marks as launcher, as a device would, then prints its title and
 * every visible text on its window, so a run shows the home screen without naming its class.
 */
package out.treu.caller.nam.location.single;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: resolves the launcher from the manifest, starts it and prints
 * what the home screen shows (README.md: "Start").
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views exist before they are read.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // The more-apps list arrives from a background thread when its server is up.
        for (int i = 0; i < 20 && ((ViewGroup) home.findViewById(R.id.more_apps)).getChildCount() == 0; i++) {
            // At most 20 waits of 100 ms, about two seconds, then it prints whatever is there;
            // sleeping lets the background thread finish and idling runs anything it posted to the
            // main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + home.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(home.getWindow().getDecorView());
    }

    /**
     * Walks depth first; a view that is not VISIBLE is skipped with all its children, and buttons
     * and edit fields print too, being TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
