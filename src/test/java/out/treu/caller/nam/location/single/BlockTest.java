/*
 * Robolectric tests of the call-block screen, which is opened from the home screen. Its page 0
 * lists blocked contacts and page 1 logs blocked calls. Helpers fill the add dialog, read a
 * field's error, and broadcast a ringing call. Entries are made by hand, from the contacts picker,
 * from the menu dialog, or by long-press elsewhere. The tests check validation, deletion, blocking
 * by normalized number, the block_calls setting, and that cursors and stores close.
 */
package out.treu.caller.nam.location.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlockTest {
    Foto_Contact_BlockActivity screen;
    BlockedNumbersFragment contacts;

    @Before
    public void openBlockList() {
        // FakeProvider keeps its rows in a static map, so it is reinstalled before every test to
        // start with an empty call log and contacts.
        FakeProvider.install();
        screen = HomeTest.open(R.id.home_block, Foto_Contact_BlockActivity.class);
        contacts = (BlockedNumbersFragment) CodeLookupTest.page(screen, 0);
    }

    /**
     * Works on the most recent dialog. A failed check keeps that dialog open, so repeated calls
     * refill and resubmit the same one, and it is returned for error and isShowing checks.
     */
    static Dialog fill(String name, String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.contact_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.phone_number)).setText(number);
        dialog.findViewById(R.id.btn_block).performClick();
        return dialog;
    }

    /**
     * Gives null when the field carries no error, so a passing check can be told apart from an
     * empty message.
     */
    static String error(Dialog dialog, int field) {
        CharSequence error = ((EditText) dialog.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    void ring(String number) {
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        RuntimeEnvironment.getApplication().sendBroadcast(ringing);
        // Idling the main looper lets the broadcast receiver run before the caller asserts on the
        // log.
        shadowOf(Looper.getMainLooper()).idle();
    }

    int blockedCalls() {
        CallLogFragment calls = (CallLogFragment) CodeLookupTest.page(screen, 1);
        // Reloaded on every call because a broadcast may have added a blocked call since the
        // fragment last loaded.
        calls.loadCallLogs();
        return calls.listView.getAdapter().getCount();
    }

    @Test
    public void contactAddedByHandIsListedAfterItsChecks() {
        contacts.addButton.performClick();
        // A name of one space counts as empty. Name is checked before number, and a number of 9
        // digits is rejected. Nothing is saved until every check passes.
        Dialog dialog = fill(" ", "9810012345");
        assertEquals("Please enter name", error(dialog, R.id.contact_name));
        fill("Test", "");
        assertEquals("Please enter number", error(dialog, R.id.phone_number));
        fill("Test", "981001234");
        assertEquals("Enter atleast 10 digits", error(dialog, R.id.phone_number));
        assertEquals(0, contacts.listView.getAdapter().getCount());

        fill("Test", "9810012345");
        assertFalse(dialog.isShowing());
        assertEquals(1, contacts.listView.getAdapter().getCount());
        assertEquals("Test", ((TextView) contacts.listView.getAdapter().getView(0, null, contacts.listView)
                .findViewById(R.id.textview2)).getText().toString());
    }

    @Test
    public void contactPickedFromContactsFillsTheDialog() {
        // The picked URI's path is ignored by FakeProvider beyond its authority, so this single
        // contacts row is what the fragment reads back.
        FakeProvider.add("com.android.contacts", "display_name", "Asha", "data1", "9810012345");
        contacts.addButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_contact).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        assertEquals("Asha", contacts.nameInput.getText().toString());
        assertEquals("9810012345", contacts.phoneInput.getText().toString());
        // The cursor used to read the picked contact must be closed once its name and number are
        // copied into the dialog.
        assertTrue(FakeProvider.last.isClosed());
    }

    @Test
    public void deleteAsksThenRemoves() {
        screen.database.addBlockedNumber("Test", "9810012345");
        contacts.loadBlockedContacts();
        // Cancel runs first and must keep the row; confirm then removes it, so the count is 1 on
        // both passes and 0 at the end.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertEquals(1, contacts.listView.getAdapter().getCount());
            contacts.listView.getAdapter().getView(0, null, contacts.listView).findViewById(R.id.deletebutton1).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, contacts.listView.getAdapter().getCount());
    }

    @Test
    public void menuDialogChecksThenSavesAndReopensTheScreen() {
        shadowOf(screen).clickMenuItem(R.id.addcontact_block);
        Dialog dialog = fill("", "9810012345");
        assertEquals("Please enter name", error(dialog, R.id.contact_name));
        fill("Test", "12345");
        assertEquals("Enter atleast 10 digits", error(dialog, R.id.phone_number));
        fill("Test", "9810012345");
        assertFalse(dialog.isShowing());
        // A successful menu save finishes the screen and starts it again, rather than refreshing
        // the list in place.
        assertTrue(screen.isFinishing());
        assertEquals(Foto_Contact_BlockActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The number is stored as "9810012345" but found by "+91 98100 12345", so lookups compare
        // numbers in a normalized form.
        assertEquals("Test", screen.database.findBlockedName("+91 98100 12345"));
    }

    @Test
    public void ringingCallFromABlockedNumberIsLoggedOthersAreLetThrough() {
        screen.database.addBlockedNumber("Test", "9810012345");
        // A number not on the list rings without being logged.
        ring("+919822012345");
        assertEquals(0, blockedCalls());
        ring("+91 98100 12345");
        assertEquals(1, blockedCalls());
        CallLogFragment calls = (CallLogFragment) CodeLookupTest.page(screen, 1);
        TextView name = (TextView) calls.listView.getAdapter().getView(0, null, calls.listView).findViewById(R.id.textview1);
        assertEquals("Test", name.getText().toString());

        // With block_calls off, a blocked number ringing is not logged either. The short "12345"
        // finding no name shows that matching is not a bare suffix match.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putBoolean("block_calls", false).commit();
        ring("09810012345");
        assertEquals(1, blockedCalls());
        assertNull(screen.database.findBlockedName("12345"));
    }

    @Test
    public void reloadsCloseTheOldCursorAndLeavingClosesTheStores() {
        Cursor shown = contacts.cursor;
        contacts.loadBlockedContacts();
        // Each reload must close the cursor it replaces.
        assertTrue(shown.isClosed());
        ActivityController<Foto_Contact_BlockActivity> block = Robolectric.buildActivity(Foto_Contact_BlockActivity.class).setup();
        ActivityController<Foto_Recent_CallActivity> recent = Robolectric.buildActivity(Foto_Recent_CallActivity.class).setup();
        CallLogFragment calls = (CallLogFragment) CodeLookupTest.page(block.get(), 1);
        shown = calls.cursor;
        calls.loadCallLogs();
        assertTrue(shown.isClosed());
        // Every store the block and recent screens open must be closed when they are destroyed. A
        // closed store then throws IllegalStateException on use, which the loop expects for each
        // one.
        BlockListStore[] stores = {block.get().database, calls.database,
                ((BlockedNumbersFragment) CodeLookupTest.page(block.get(), 0)).database, recent.get().blockList};
        block.destroy();
        recent.destroy();
        for (BlockListStore store : stores) {
            try {
                store.getBlockedContacts();
                fail();
            } catch (IllegalStateException expected) {
            }
        }
    }
}
