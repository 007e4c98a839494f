/*
 * Robolectric tests of the recent-calls and contacts screens and their call screens, using
 * FakeProvider for device data. AsyncTask work runs inline, so lists are loaded by the time a
 * screen opens. row flattens a list row to the texts of five views and the resource ids of two
 * images, so one string comparison checks the whole row. The tests cover newest-first ordering,
 * operator and state lookup, duration format, the context menu, tapping through to a call, the
 * empty state and sharing.
 */
package out.treu.caller.nam.location.single;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class RecentCallsTest {

    @Before
    public void fakeDevice() {
        FakeProvider.install();
        // Running AsyncTask work on the calling thread makes the load finish inside HomeTest.open,
        // with no waiting.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable task) {
                task.run();
            }
        });
    }

    /**
     * The type codes map to the in, out and miscall icons, as the assertions below show. date
     * orders the list.
     */
    static void call(String name, String number, String type, long date, long seconds) {
        FakeProvider.add("call_log", "name", name, "number", number, "type", type, "date", date, "duration", seconds);
    }

    static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.name, R.id.number, R.id.operator, R.id.state, R.id.duration}) {
            shown.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        for (int id : new int[] {R.id.operatorImage, R.id.calltype}) {
            ImageView image = (ImageView) row.findViewById(id);
            // An image with no drawable is recorded as 0, so a missing icon still fails the
            // comparison.
            shown.append(image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId()).append('|');
        }
        return shown.toString();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void callLogIsListedNewestFirstWithOperatorStateAndType() {
        // The rows are added out of order, and the list must show them by date, newest first:
        // 3000, 2000, then 1000.
        call(null, "123", "2", 1000, 3725);
        call("Ravi", "+919810012345", "1", 3000, 65);
        call(null, "14155550123", "3", 2000, 0);
        Foto_Recent_CallActivity screen = HomeTest.open(R.id.home_recent, Foto_Recent_CallActivity.class);

        ListView list = screen.callLogListView;
        assertEquals(3, list.getAdapter().getCount());
        // Worked durations: 65 s shows "00:1:5", 0 s shows "00:00:00", and 3725 s shows "1:2:5" (1
        // h, 2 min, 5 s). A row with no name shows its number. A number too short for a prefix
        // shows "Number not found." with an empty state.
        assertEquals("Ravi|+919810012345|Airtel|Delhi|00:1:5|" + R.drawable.airtel + "|" + R.drawable.in + "|", row(list, 0));
        assertEquals("14155550123|14155550123|Unknown|California|00:00:00|" + R.drawable.invalid + "|" + R.drawable.miscall + "|", row(list, 1));
        assertEquals("123|123|Number not found.||1:2:5|" + R.drawable.invalid + "|" + R.drawable.out + "|", row(list, 2));
        assertEquals(View.GONE, screen.infoText.getVisibility());
    }

    @Test
    public void contextMenuCallsMessagesAndBlocksTheRowHeld() {
        call("Ravi", "+919810012345", "1", 3000, 65);
        call(null, "14155550123", "3", 2000, 0);
        Foto_Recent_CallActivity screen = HomeTest.open(R.id.home_recent, Foto_Recent_CallActivity.class);
        ListView list = screen.callLogListView;
        BlockListStore blocked = new BlockListStore(RuntimeEnvironment.getApplication());
        blocked.open();

        for (int position = 0; position < 2; position++) {
            // Each long-press selects the row the next context item acts on, so every "Add to
            // Block list" blocks the row just held.
            list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
            screen.onContextItemSelected(new RoboMenuItem().setTitle("Add to Block list"));
        }
        // The stored numbers are found by national forms, "09810012345" and "4155550123", and a
        // call with no name is blocked as "Unknown".
        assertEquals("Ravi", blocked.findBlockedName("09810012345"));
        assertEquals("Unknown", blocked.findBlockedName("4155550123"));

        // Call and Message act on the last row held, position 1.
        screen.onContextItemSelected(new RoboMenuItem().setTitle("Call"));
        assertEquals("tel:14155550123", started(screen).getDataString());
        screen.onContextItemSelected(new RoboMenuItem().setTitle("Message"));
        assertEquals("14155550123", started(screen).getStringExtra("address"));
    }

    @Test
    public void tappedRowOpensItsCallScreenWhoseButtonCalls() {
        call("Ravi", "+919810012345", "1", 3000, 65);
        Foto_Recent_CallActivity screen = HomeTest.open(R.id.home_recent, Foto_Recent_CallActivity.class);
        screen.callLogListView.performItemClick(null, 0, 0);
        // The call screen is built from the intent the tapped row started, so the name and number
        // reach it as extras.
        Foto_CallActivity callScreen = Robolectric.buildActivity(Foto_Contact_CallActivity.class, started(screen)).setup().get();
        assertEquals("Ravi", callScreen.nameView.getText().toString());
        callScreen.findViewById(R.id.call).performClick();
        Intent call = started(callScreen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919810012345", call.getDataString());
    }

    @Test
    public void emptyCallLogSaysSo() {
        Foto_Recent_CallActivity screen = HomeTest.open(R.id.home_recent, Foto_Recent_CallActivity.class);
        assertEquals(0, screen.callLogListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.infoText.getVisibility());
    }

    @Test
    public void contactsAreListedByNameAndOpenTheirCallScreen() {
        FakeProvider.add("com.android.contacts", "display_name", "Zoya", "data1", "9822012345");
        FakeProvider.add("com.android.contacts", "display_name", "Asha", "data1", "9810012345");
        Foto_All_ContactsActivity screen = HomeTest.open(R.id.home_contacts, Foto_All_ContactsActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.calllog_listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.info).getVisibility());

        // Contacts are sorted by name, so position 1 is Zoya, who was added first.
        list.performItemClick(null, 1, 1);
        Foto_CallActivity callScreen = Robolectric.buildActivity(Foto_CallActivity.class, started(screen)).setup().get();
        assertEquals("Zoya", callScreen.nameView.getText().toString());
        callScreen.findViewById(R.id.call).performClick();
        assertEquals("tel:9822012345", started(callScreen).getDataString());
    }

    @Test
    public void shareOffersTheAppsStoreLinkOnSearchAndRecent() {
        Activity[] screens = {HomeTest.open(R.id.home_search, Foto_Search_CallActivity.class),
                HomeTest.open(R.id.home_recent, Foto_Recent_CallActivity.class)};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.menu_like);
            // The share intent is carried as the started intent's EXTRA_INTENT, and both screens
            // must offer the same store link.
            Intent share = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("http://play.google.com/store/apps/details?id=out.treu.caller.nam.location.single",
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
