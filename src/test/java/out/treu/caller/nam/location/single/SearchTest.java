/*
 * Robolectric tests of the number search screen. Before each test a fake contacts provider with
 * one contact is installed and the search activity is opened from the home screen's search button
 * through HomeTest.open. Each test drives search(), which picks a country, types a number and
 * clicks submit, then checks the result views and map markers, an alert for an unknown series, or
 * the number field's error.
 */
package out.treu.caller.nam.location.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    Foto_Search_CallActivity screen;

    @Before
    public void openSearch() {
        FakeProvider.install();
        // Stored under the number the first test searches, which is why that result shows the name
        // Asha while other numbers show Unknown.
        FakeProvider.add("com.android.contacts", "display_name", "Asha", "data1", "+91 98100 12345");
        screen = HomeTest.open(R.id.home_search, Foto_Search_CallActivity.class);
    }

    void search(int country, String number) {
        screen.countrySpinner.setSelection(country);
        // Runs what the selection posted to the main looper, so the chosen country applies before
        // the number is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears an error left by an earlier search in the same test, so each check reads only the
        // latest one.
        screen.numberField.setError(null);
        screen.numberField.setText(number);
        screen.submitButton.performClick();
    }

    String shown() {
        // Joins name, operator, state, country and the resource id the operator image was created
        // from with a bar, so one assertion checks all five.
        return screen.nameText.getText() + "|" + screen.operatorText.getText() + "|" + screen.stateText.getText()
                + "|" + screen.countryText.getText() + "|"
                + shadowOf(screen.operatorImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void indianNumberShowsContactOperatorStateAndMarker() {
        search(0, "+91 98100 12345");
        assertEquals("Asha|Airtel|Delhi|INDIA|" + R.drawable.airtel, shown());
        assertEquals(View.VISIBLE, screen.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.mapLayout.getVisibility());
        assertEquals(1, screen.googleMap.getMarkers().size());
        MarkerOptions marker = screen.googleMap.getMarkers().get(0);
        assertEquals("INDIA", marker.getTitle());
        assertEquals(28.61, marker.getPosition().latitude, 1e-9);
        assertEquals(77.21, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void eachCountryReadsItsOwnPrefix() {
        search(1, "+1 (212) 555-0123");
        assertEquals("Unknown|Unknown|New York|USA|" + R.drawable.invalid, shown());
        search(2, "4165550123");
        assertEquals("Ontario", screen.stateText.getText().toString());
        search(3, "03001234567");
        assertEquals("Unknown|Mobilink|Pakistan|PAKISTAN|" + R.drawable.moblink, shown());
        assertEquals("PAKISTAN", screen.googleMap.getMarkers().get(0).getTitle());

        // These pin prefixOf: for index 0 a leading 0 or 91 on an eleven- or twelve-digit number
        // is dropped and four digits kept, while a ten-digit number starting 91 keeps it; index 1
        // keeps three digits, and index 3 drops +92 to give 300.
        assertEquals("9810", SearchClickListener.prefixOf("09810012345", 0));
        assertEquals("9810", SearchClickListener.prefixOf("919810012345", 0));
        assertEquals("9123", SearchClickListener.prefixOf("9123456789", 0));
        assertEquals("212", SearchClickListener.prefixOf("2125550123", 1));
        assertEquals("300", SearchClickListener.prefixOf("+923001234567", 3));
    }

    @Test
    public void numberOfAnotherCountryOrUnknownSeriesIsNotFound() {
        // An Indian series searched with index 1 selected counts as not found: an alert names the
        // number, the result layout stays hidden, and the neutral button closes the alert once the
        // looper runs.
        search(1, "9810012345");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("No operator is known for 9810012345.", shadowOf(alert).getMessage().toString());
        assertEquals(View.GONE, screen.mainLayout.getVisibility());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void emptyOrShortNumberShowsTheFieldsError() {
        // A single space counts as empty, and nine digits are one short of the ten required.
        search(0, " ");
        assertEquals("Please enter number", screen.numberField.getError().toString());
        search(0, "981001234");
        assertEquals("Enter atleast 10 digits", screen.numberField.getError().toString());
        assertEquals(View.GONE, screen.mainLayout.getVisibility());
    }
}
