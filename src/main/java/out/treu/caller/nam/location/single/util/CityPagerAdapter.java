/*
 * Supplies two pages to a view pager: city search first and STD code search second. The titles
 * come from a switch over the same positions.
 */
package out.treu.caller.nam.location.single.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import out.treu.caller.nam.location.single.CityCodeFragment;
import out.treu.caller.nam.location.single.StdCodeFragment;

public class CityPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Must match the cases in getItem and getPageTitle. Any other position yields null.
	 */
	final int count = 2;
	public CityPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Each call makes a new fragment chosen by position. Position 0 gives the city page and
		// position 1 the STD code page.
		Fragment frag = null;
        switch (position) {
        case 0:
        	frag = new CityCodeFragment();
            break;
        case 1:
        	frag = new StdCodeFragment();
            break;       
        }
		return frag;
	}

	@Override
	public int getCount() {
		// This fixed count keeps the pager to positions 0 and 1.
		return count;
	}
	@Override
    public CharSequence getPageTitle(int position) {
        // This mirrors the order in getItem, so the tab at position 1 reads "Find by STD Code"
        // over the STD code page.
        String title = null;
        switch (position) {
            case 0:
                title = "Find by City";
                break;
            case 1:
                title = "Find by STD Code";
                break;
       }
        return title;
    }

}
