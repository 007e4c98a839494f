/*
 * Robolectric tests of the helper classes: FileCache, StreamUtils.copy, JsonParser.parseJson and
 * AdapterFactory. FileCache picks a directory from the external storage state and names files by
 * the key's hashCode. copy must move every byte and pass on a read error. parseJson gives a
 * JSONObject for an object root and null for an array root or a failed fetch. AdapterFactory's
 * adapters are checked for text, colour, gravity, padding and drop-down background.
 */
package out.treu.caller.nam.location.single;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.Random;

import out.treu.caller.nam.location.single.util.FileCache;
import out.treu.caller.nam.location.single.util.JsonParser;
import out.treu.caller.nam.location.single.util.StreamUtils;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileCacheNamesFilesByKeyHashAndClearsThem() throws Exception {
        // With external storage mounted, cache files live in a directory named
        // JsonParseTutorialCache.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("JsonParseTutorialCache", new FileCache(context).getCacheFile("a").getParentFile().getName());

        // With external storage removed, the cache falls back to the app's cache directory. A
        // file's name is the decimal hashCode of its key.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        FileCache cache = new FileCache(context);
        File file = cache.getCacheFile("http://example.com/list.json");
        assertEquals(context.getCacheDir(), file.getParentFile());
        assertEquals(String.valueOf("http://example.com/list.json".hashCode()), file.getName());
        // The file is created empty so that clear has something to delete.
        new FileOutputStream(file).close();
        cache.clear();
        assertFalse(file.exists());
    }

    @Test
    public void streamCopyMovesEveryByteAcrossBuffersAndPassesOnAnError() throws Exception {
        byte[] data = new byte[3000];
        // The fixed seed makes the 3000 bytes the same on every run.
        new Random(1).nextBytes(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copy(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());
        try {
            // The second stream throws once the data is used up, so copy must pass the IOException
            // on rather than ending quietly.
            StreamUtils.copy(new SequenceInputStream(new ByteArrayInputStream(data), new InputStream() {
                public int read() throws IOException {
                    throw new IOException("connection lost");
                }
            }), out);
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void jsonParserReadsAnObjectOrGivesNull() throws Exception {
        File json = File.createTempFile("apps", ".json");
        Files.write(json.toPath(), "{\"apps\": [{\"name\": \"A\"}]}".getBytes("UTF-8"));
        // The file is read through a file: URI, so parseJson accepts any URL scheme the platform
        // opens.
        assertEquals("A", JsonParser.parseJson(json.toURI().toString()).getJSONArray("apps").getJSONObject(0).getString("name"));
        Files.write(json.toPath(), "[1, 2]".getBytes("UTF-8"));
        assertNull(JsonParser.parseJson(json.toURI().toString()));
        // Port 1 refuses the connection, so a fetch failure also gives null instead of throwing.
        assertNull(JsonParser.parseJson("http://127.0.0.1:1/none.json"));
    }

    @Test
    public void adapterFactoryStylesRowsAndDropDowns() {
        String[] data = {"INDIA", "USA"};
        FrameLayout parent = new FrameLayout(context);
        AdapterFactory factory = new AdapterFactory();
        // The default and black-text adapters must look the same: black, centred row text, and a
        // white drop-down background.
        for (ArrayAdapter adapter : new ArrayAdapter[] {factory.createAdapter(data, context),
                factory.createBlackTextAdapter(data, context)}) {
            TextView view = (TextView) adapter.getView(1, null, parent);
            TextView dropDown = (TextView) adapter.getDropDownView(0, null, parent);
            assertEquals("USA", view.getText().toString());
            assertEquals(Color.BLACK, view.getCurrentTextColor());
            assertEquals(Gravity.CENTER, view.getGravity() & Gravity.CENTER);
            assertEquals(Color.WHITE, ((ColorDrawable) dropDown.getBackground()).getColor());
            assertEquals("INDIA", dropDown.getText().toString());
        }
        ArrayAdapter accent = factory.createAccentAdapter(data, context);
        TextView view = (TextView) accent.getView(0, null, parent);
        // The accent adapter pads rows by 10 and uses the backroundcolor resource for both row and
        // drop-down text.
        assertEquals(10, view.getPaddingLeft());
        int accentColor = context.getResources().getColor(R.color.backroundcolor);
        assertEquals(accentColor, view.getCurrentTextColor());
        TextView dropDown = (TextView) accent.getDropDownView(0, null, parent);
        assertEquals(Color.WHITE, ((ColorDrawable) dropDown.getBackground()).getColor());
        assertEquals(accentColor, dropDown.getCurrentTextColor());
    }
}
