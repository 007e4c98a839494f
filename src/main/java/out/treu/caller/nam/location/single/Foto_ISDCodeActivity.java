/*
 * Inherits everything from Foto_STDCodeActivity except the pager adapter, which here is a
 * CodePagerAdapter on the support fragment manager.
 */
package out.treu.caller.nam.location.single;

import android.support.v4.app.FragmentPagerAdapter;

import out.treu.caller.nam.location.single.util.CodePagerAdapter;

/**
 * The STD screen's twin for ISD codes: find by country, find by ISD code.
 */
public class Foto_ISDCodeActivity extends Foto_STDCodeActivity {

    @Override
    FragmentPagerAdapter pagerAdapter() {
        return new CodePagerAdapter(getSupportFragmentManager());
    }
}
