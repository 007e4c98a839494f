/*
 * Builds a local SQLite database named "codes" from assets the first time it is opened, then
 * serves lookups from it. Each public lookup opens the database, reads every row into an array or
 * a list of BlockEntry, closes the cursor and then the whole helper, so no connection stays open
 * between calls. Code lookups strip a leading plus and zeros before matching, name lookups ignore
 * case, and prefix lookups compare the text exactly.
 */
package out.treu.caller.nam.location.single;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Read-only code tables, built once from the text files in assets: ISD codes of countries, STD
 * codes of Indian cities, mobile series and area codes with their operator and region, and a point
 * on the map for each region. Each lookup opens the database and closes it again, so callers may
 * make a new instance for every lookup. Names are matched without regard to case.
 */
public class CodeDatabase extends SQLiteOpenHelper {

    private final Context context;

    public CodeDatabase(Context context) {
        super(context, "codes", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE isd (country TEXT, code INTEGER)");
        db.execSQL("CREATE TABLE std (city TEXT, code INTEGER)");
        db.execSQL("CREATE TABLE prefix (prefix TEXT, operator TEXT, region TEXT, icon INTEGER, country TEXT)");
        db.execSQL("CREATE TABLE region (region TEXT, latitude TEXT, longitude TEXT)");
        for (String table : new String[] {"isd", "std", "prefix", "region"}) {
            try {
                load(db, table);
            } catch (IOException e) {
                // A missing or unreadable asset makes onCreate throw, so opening the database
                // fails.
                throw new IllegalStateException("cannot read " + table + ".txt", e);
            }
        }
    }

    /**
     * Inserts each comma-separated line of assets/TABLE.txt as one row of TABLE.
     */
    private void load(SQLiteDatabase db, String table) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(table + ".txt"), "UTF-8"));
        SQLiteStatement insert = null;
        String line;
        while ((line = reader.readLine()) != null) {
            String[] fields = line.split(",");
            // The first line fixes the column count: a line of three fields yields INSERT INTO
            // TABLE VALUES (?,?,?), which is reused for every later line.
            if (insert == null) {
                StringBuilder sql = new StringBuilder("INSERT INTO " + table + " VALUES (?");
                for (int i = 1; i < fields.length; i++) {
                    sql.append(",?");
                }
                insert = db.compileStatement(sql.append(")").toString());
            }
            // All values bind as text; SQLite's column affinity stores the INTEGER columns, such
            // as code, as numbers.
            insert.bindAllArgsAsStrings(fields);
            insert.executeInsert();
        }
        reader.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String[] getCityNames() {
        return column("SELECT city FROM std ORDER BY city");
    }

    public String[] getCountryNames() {
        return column("SELECT country FROM isd ORDER BY country");
    }

    /** STD codes as dialled, with their leading 0. */
    public String[] getStdCodes() {
        // The concatenation puts the 0 back on each stored code, so 11 becomes "011"; sorting by
        // the numeric code, together with DISTINCT, keeps one entry per code even when several
        // cities share it.
        return column("SELECT DISTINCT '0' || code FROM std ORDER BY code");
    }

    public String[] getIsdCodes() {
        return column("SELECT DISTINCT code FROM isd ORDER BY code");
    }

    /** Rows whose number is the city and whose code is its STD code. */
    public List findCityCodes(String city) {
        return codes("SELECT city, code FROM std WHERE city = ? COLLATE NOCASE", city);
    }

    /** Rows whose number is the country and whose code is its ISD code. */
    public List findCountryCodes(String country) {
        return codes("SELECT country, code FROM isd WHERE country = ? COLLATE NOCASE", country);
    }

    /** Cities that use an STD code, typed with or without its leading 0. */
    public List findByStdCode(String code) {
        // Stripping first lets both "011" and "11" match a code stored as 11.
        return codes("SELECT city, code FROM std WHERE code = ?", number(code));
    }

    /** Countries that use an ISD code, typed with or without a leading + or 00. */
    public List findByIsdCode(String code) {
        return codes("SELECT country, code FROM isd WHERE code = ?", number(code));
    }

    /**
     * Rows for a mobile series or area code: the operator as name, the state or region as number,
     * the operator icon as code, and the country.
     */
    public List findByPrefix(String prefix) {
        // Unlike the code lookups, the prefix is matched as exact text, with no stripping or case
        // folding.
        List<BlockEntry> rows = new ArrayList<BlockEntry>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT operator, region, icon, country FROM prefix WHERE prefix = ?",
                new String[] {prefix});
        while (cursor.moveToNext()) {
            // The first field is always 0 and the last always null; the other four follow the
            // order stated above.
            rows.add(new BlockEntry(0, cursor.getString(0), cursor.getString(1),
                    cursor.getInt(2), cursor.getString(3), null));
        }
        cursor.close();
        close();
        return rows;
    }

    /** Latitude and longitude of a region named by the prefix rows, or null when unknown. */
    public String[] findLocation(String region) {
        String[] location = null;
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT latitude, longitude FROM region WHERE region = ? COLLATE NOCASE",
                new String[] {region});
        // Only the first matching region is used when a name appears more than once.
        if (cursor.moveToFirst()) {
            location = new String[] {cursor.getString(0), cursor.getString(1)};
        }
        cursor.close();
        close();
        return location;
    }

    /** A typed code without its plus sign and leading zeros, as SQLite compares it to a number. */
    private static String number(String code) {
        // Example: "+0091" and "0091" both become "91", after surrounding spaces are trimmed. A
        // code made only of zeros becomes empty and matches nothing.
        return code.trim().replaceFirst("^\\+?0*", "");
    }

    private List codes(String sql, String arg) {
        List<BlockEntry> rows = new ArrayList<BlockEntry>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[] {arg});
        while (cursor.moveToNext()) {
            rows.add(new BlockEntry(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        // Closing the helper here ends the connection after every lookup, so the next call reopens
        // it.
        close();
        return rows;
    }

    private String[] column(String sql) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        String[] values = new String[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            values[i] = cursor.getString(0);
        }
        cursor.close();
        close();
        return values;
    }
}
