/*
 * Wraps one writable SQLite connection for the block list: open() must run before any other call,
 * since db stays null until then, and close() ends it through the helper. Contacts are added and
 * deleted by the block screens, while the call receiver asks findBlockedName for a match and then
 * logs the call with addBlockedCall. Cursors returned by the two getters belong to the caller, who
 * must close them.
 */
package out.treu.caller.nam.location.single;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The block list: blocked contacts (id, name, number) and the calls that were blocked (name,
 * number, description), kept in the "callblocking" database that CallBlockDbHelper opens.
 */
public class BlockListStore {
    /**
     * Schema of the two tables; the helper is given this store when it is constructed.
     */
    final String createTableOne =
            "CREATE TABLE blocked_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT)";
    final String createTableTwo =
            "CREATE TABLE blocked_calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, description TEXT)";

    private final CallBlockDbHelper helper;
    private SQLiteDatabase db;

    public BlockListStore(Context context) {
        helper = new CallBlockDbHelper(this, context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public void addBlockedNumber(String name, String number) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        db.insert("blocked_contacts", null, values);
    }

    /** Columns: id, name, number. */
    public Cursor getBlockedContacts() {
        return db.rawQuery("SELECT _id, name, number FROM blocked_contacts ORDER BY _id", null);
    }

    public void deleteBlockedNumber(String id) {
        db.delete("blocked_contacts", "_id = ?", new String[] {id});
    }

    /** Columns: name, number, description; newest first. */
    public Cursor getBlockedCallLogs() {
        return db.rawQuery("SELECT name, number, description FROM blocked_calls ORDER BY _id DESC", null);
    }

    /**
     * The name under which a number is blocked, or null when it is not. The last 10 digits decide,
     * so a number matches whether or not it carries a country code or a leading 0.
     */
    public String findBlockedName(String number) {
        String key = lastTenDigits(number);
        String name = null;
        Cursor cursor = getBlockedContacts();
        // Scans every blocked contact in _id order and stops at the first match, so with duplicate
        // numbers the earliest added name wins. An empty key, from a null or digitless number,
        // never matches, so the result is then null.
        while (name == null && cursor.moveToNext()) {
            if (key.length() > 0 && key.equals(lastTenDigits(cursor.getString(2)))) {
                name = cursor.getString(1);
            }
        }
        cursor.close();
        return name;
    }

    public void addBlockedCall(String name, String number, String description) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("description", description);
        db.insert("blocked_calls", null, values);
    }

    private static String lastTenDigits(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        // Example: "+91 98765-43210" gives the digits 919876543210 and keeps 9876543210;
        // "09876543210" keeps the same; "123" stays "123" because it has fewer than ten digits.
        return digits.substring(Math.max(0, digits.length() - 10));
    }
}
