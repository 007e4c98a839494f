/*
 * Opens the SQLite database named callblocking at schema version 1 and, when that database is
 * first created, runs the two table-creation statements held by the BlockListStore it was given.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CallBlockDbHelper extends SQLiteOpenHelper {
    final BlockListStore store;

    public CallBlockDbHelper(BlockListStore store, Context context) {
        super(context, "callblocking", null, 1);
        this.store = store;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // SQLiteOpenHelper calls onCreate only when the database does not exist yet, so edits to
        // these SQL strings reach only fresh installs; table one is created before table two.
        database.execSQL(store.createTableOne);
        System.out.println("databasetable created....");
        database.execSQL(store.createTableTwo);
        System.out.println("databasetable created....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
