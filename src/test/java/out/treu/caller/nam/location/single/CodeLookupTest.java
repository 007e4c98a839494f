/*
 * Robolectric tests of the STD and ISD code screens and of CodeDatabase queries. Each screen has
 * two pager pages, lookup by name and lookup by code, which are reached through the pager's
 * fragment tags. A search clears the old error, sets the text and clicks, so each assertion sees
 * only that click's result. The cases cover trimming, case, leading zeros and "+", several matches
 * for one code, and the error text for unknown and empty input. The prefix rows tested last are
 * the ones SearchClickListener reads.
 */
package out.treu.caller.nam.location.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodeLookupTest {

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so a page can
     * be fetched by position without keeping a reference to it.
     */
    static Object page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    static void search(EditText field, Button button, String text) {
        // The error is cleared first so that an error left by an earlier search cannot satisfy a
        // later assertion.
        field.setError(null);
        field.setText(text);
        button.performClick();
    }

    @Test
    public void stdScreenFindsCodeByCityAndCityByCode() {
        Foto_STDCodeActivity screen = HomeTest.open(R.id.home_stdcode, Foto_STDCodeActivity.class);
        CityCodeFragment byCity = (CityCodeFragment) page(screen, 0);
        StdCodeFragment byCode = (StdCodeFragment) page(screen, 1);
        assertTrue(Arrays.asList(byCity.cities).contains("Delhi"));
        assertTrue(Arrays.asList(byCode.stdCodes).contains("011"));

        // Spaces around the name and lower case still find Delhi, so city lookup trims and ignores
        // case. An unknown city hides the result layout.
        search(byCity.cityInput, byCity.submitButton, " delhi ");
        assertEquals("011", byCity.stdCodeView.getText().toString());
        assertEquals(View.VISIBLE, byCity.layout.getVisibility());
        search(byCity.cityInput, byCity.submitButton, "Atlantis");
        assertEquals("Invalid City name.", byCity.cityInput.getError().toString());
        assertEquals(View.GONE, byCity.layout.getVisibility());

        // "11" and "011" give the same city, so the leading zero of an STD code is optional.
        for (String code : new String[] {"11", "011"}) {
            search(byCode.stdCodeInput, byCode.searchButton, code);
            assertEquals("Delhi", byCode.cityNameView.getText().toString());
            assertEquals(View.VISIBLE, byCode.resultLayout.getVisibility());
        }
        search(byCode.stdCodeInput, byCode.searchButton, "999");
        assertEquals("Invalid STD code.", byCode.stdCodeInput.getError().toString());
        assertEquals(View.GONE, byCode.resultLayout.getVisibility());
        // Input of only spaces counts as empty and gets the "Enter any" message, not the "Invalid"
        // one.
        search(byCode.stdCodeInput, byCode.searchButton, "  ");
        assertEquals("Enter any STD code.", byCode.stdCodeInput.getError().toString());
    }

    @Test
    public void isdScreenFindsCodeByCountryAndCountriesByCode() {
        Foto_ISDCodeActivity screen = HomeTest.open(R.id.home_isdcode, Foto_ISDCodeActivity.class);
        CountryCodeFragment byCountry = (CountryCodeFragment) page(screen, 0);
        IsdCodeFragment byCode = (IsdCodeFragment) page(screen, 1);
        assertTrue(Arrays.asList(byCountry.countries).contains("India"));
        assertTrue(byCode.isdCodeInput.getAdapter().getCount() > 100);

        search(byCountry.countryInput, byCountry.searchButton, "INDIA");
        assertEquals("91", byCountry.isdCodeView.getText().toString());
        search(byCountry.countryInput, byCountry.searchButton, "Atlantis");
        assertEquals("Invalid Country name.", byCountry.countryInput.getError().toString());

        search(byCode.isdCodeInput, byCode.searchButton, "91");
        assertEquals("India", byCode.countryNameView.getText().toString());
        assertNull(byCode.isdCodeInput.getError());
        // A leading "+" is accepted. When several countries share a code, they are joined with ",
        // ".
        search(byCode.isdCodeInput, byCode.searchButton, "+7");
        assertEquals("Kazakhstan, Russia", byCode.countryNameView.getText().toString());
        search(byCode.isdCodeInput, byCode.searchButton, "999");
        assertEquals("Invalid ISD code.", byCode.isdCodeInput.getError().toString());
        assertEquals(View.GONE, byCode.resultLayout.getVisibility());
        search(byCode.isdCodeInput, byCode.searchButton, "");
        assertEquals("Enter any ISD code.", byCode.isdCodeInput.getError().toString());
    }

    @Test
    public void lookupsMatchCodesWithOrWithoutLeadingZerosAndPlus() {
        CodeDatabase db = new CodeDatabase(RuntimeEnvironment.getApplication());
        // "0120" matches two rows and "0091" matches one, so leading zeros are dropped. "0" alone
        // and non-digit text match nothing.
        assertEquals(2, db.findByStdCode("0120").size());
        assertEquals(1, db.findByIsdCode("0091").size());
        assertEquals(0, db.findByStdCode("0").size());
        assertEquals(0, db.findByStdCode("delhi").size());
        List<BlockEntry> rows = db.findCityCodes("MUMBAI");
        assertEquals(22, rows.get(0).getCode());
    }

    @Test
    public void prefixRowsGiveOperatorRegionIconCountryAndPlace() {
        CodeDatabase db = new CodeDatabase(RuntimeEnvironment.getApplication());
        // A prefix row carries the operator in getName, the region in getNumber, the icon index in
        // getCode and the country in getCountry.
        BlockEntry airtel = (BlockEntry) db.findByPrefix("9810").get(0);
        assertEquals("Airtel Delhi 2 INDIA", airtel.getName() + " " + airtel.getNumber() + " " + airtel.getCode() + " " + airtel.getCountry());
        List<BlockEntry> shared = db.findByPrefix("301");
        assertEquals(2, shared.size());
        // The order of the two rows that share "301" is not assumed, so the USA row is picked by
        // its country.
        assertEquals("Maryland", shared.get(0).getCountry().equals("USA") ? shared.get(0).getNumber() : shared.get(1).getNumber());
        assertEquals(0, db.findByPrefix("0000").size());
        // Location lookup ignores case and gives null for an unknown region, which is the case
        // SearchClickListener checks before showing the map.
        assertEquals("28.61", db.findLocation("delhi")[0]);
        assertNull(db.findLocation("Atlantis"));
    }
}
