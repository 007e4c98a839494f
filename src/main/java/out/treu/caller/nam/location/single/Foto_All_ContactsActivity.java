/*
 * Reads every phone-number row of the contacts provider once, in onCreate on the main thread,
 * sorted by display name, into the contacts list of name-number maps. A two-line simple adapter
 * shows that list, and ContactClickListener reads from the same list by position. The info text
 * appears only when the list ends up empty.
 */
package out.treu.caller.nam.location.single;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the phone's contacts with their numbers; tapping one opens its call screen.
 */
public class Foto_All_ContactsActivity extends ActionBarActivity {
    final ArrayList<HashMap<String, String>> contacts = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_allcall_logs);
        try {
            // Each row of the phone table is one number, so a contact with two numbers appears
            // twice.
            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            while (cursor.moveToNext()) {
                HashMap<String, String> contact = new HashMap<String, String>();
                contact.put("name", cursor.getString(0));
                contact.put("number", cursor.getString(1));
                contacts.add(contact);
            }
            cursor.close();
        } catch (Exception e) {

        }
        ListView list = (ListView) findViewById(R.id.calllog_listview);
        list.setAdapter(new SimpleAdapter(this, contacts, android.R.layout.simple_list_item_2,
                new String[] {"name", "number"}, new int[] {android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener(new ContactClickListener(this));
        TextView info = (TextView) findViewById(R.id.info);
        info.setText("No contacts found.");
        // An empty list shows "No contacts found.", whether there were no contacts or the query
        // failed.
        info.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
