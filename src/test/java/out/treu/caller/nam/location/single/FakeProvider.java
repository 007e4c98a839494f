/*
 * A test-only ContentProvider that stands in for the device call log and contacts, backed by a
 * static map from authority to rows. Tests call install to register it and empty the map, then add
 * rows. Each query builds a MatrixCursor from the rows of the URI's authority, sorted and
 * projected as requested, and keeps it in last so tests can check that it was closed. Writes are
 * accepted but do nothing.
 */
package out.treu.caller.nam.location.single;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: the device's call log and contacts, as rows of named columns. A query answers the
 * rows of its authority in the columns and order asked for; a phone_lookup query only the rows of
 * its number.
 */
public class FakeProvider extends ContentProvider {
    /**
     * The map is static so that the provider instances Robolectric creates and the test code share
     * the same rows.
     */
    static final Map<String, List<Map<String, Object>>> ROWS = new HashMap<String, List<Map<String, Object>>>();
    /** The cursor of the latest query. */
    static Cursor last;

    /** Registers the provider for the call log and contacts, emptied. */
    static void install() {
        ROWS.clear();
        // One class serves both authorities, and query tells them apart by the URI's authority.
        Robolectric.setupContentProvider(FakeProvider.class, "call_log");
        Robolectric.setupContentProvider(FakeProvider.class, "com.android.contacts");
    }

    /**
     * The arguments alternate column name and value, so they must come in pairs with a String at
     * every even position.
     */
    static void add(String authority, Object... columnsAndValues) {
        Map<String, Object> row = new HashMap<String, Object>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        if (!ROWS.containsKey(authority)) {
            ROWS.put(authority, new ArrayList<Map<String, Object>>());
        }
        ROWS.get(authority).add(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // An authority with no rows gives an empty cursor rather than null.
        List<Map<String, Object>> rows = ROWS.containsKey(uri.getAuthority())
                ? ROWS.get(uri.getAuthority()) : new ArrayList<Map<String, Object>>();
        if (sortOrder != null) {
            final String[] order = sortOrder.split(" ");
            // Only the first word names the sort column. For example, "date DESC" sorts by date
            // with sign -1, newest first. The sort column's values must be non-null and
            // Comparable.
            final int sign = order.length > 1 && order[1].equalsIgnoreCase("DESC") ? -1 : 1;
            // Sorting works on a copy, so the stored insertion order is kept for later queries.
            rows = new ArrayList<Map<String, Object>>(rows);
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return sign * ((Comparable) a.get(order[0])).compareTo(b.get(order[0]));
                }
            });
        }
        if (projection == null) {
            // With no projection, the columns are the first row's keys in HashMap order. An empty
            // table gives a cursor with no columns.
            projection = rows.isEmpty() ? new String[0] : rows.get(0).keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            // A phone_lookup query keeps only rows whose data1 equals the URI's last segment;
            // every other path returns all rows.
            if (uri.getPath().startsWith("/phone_lookup/") && !uri.getLastPathSegment().equals(row.get("data1"))) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        // The cursor is kept in last so a test can check that the code under test closed it.
        return last = cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
