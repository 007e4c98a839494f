/*
 * Opens a BlockListStore in onCreate and closes it in onDestroy, so the store stays open for the
 * screen's whole life. A view pager shows the block tabs. The menu item builds a fresh add dialog
 * each time, hides its add-contact button, and gives its Block and Cancel buttons listeners that
 * receive this activity and the dialog.
 */
package out.treu.caller.nam.location.single;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import out.treu.caller.nam.location.single.util.BlockPagerAdapter;

/**
 * The block list: tabs of blocked contacts and blocked calls, and a menu item that adds a contact
 * by hand.
 */
public class Foto_Contact_BlockActivity extends ActionBarActivity {
    /**
     * Reassigned on every menu pick, so they always hold the inputs of the most recent dialog.
     */
    EditText nameInput, numberInput;
    BlockListStore database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_stdcodes);
        database = new BlockListStore(this);
        database.open();
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new BlockPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addcontact_block, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items go to the default handling; returning true marks this one as handled.
        if (item.getItemId() != R.id.addcontact_block) {
            return super.onOptionsItemSelected(item);
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.foto_insert);
        dialog.setTitle("Add Blocked Contact");
        nameInput = (EditText) dialog.findViewById(R.id.contact_name);
        numberInput = (EditText) dialog.findViewById(R.id.phone_number);
        dialog.findViewById(R.id.add_contact).setVisibility(View.GONE);
        dialog.findViewById(R.id.btn_block).setOnClickListener(new SaveBlockContactListener(this, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissBlockDialogListener(this, dialog));
        dialog.show();
        return true;
    }
}
