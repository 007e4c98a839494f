/*
 * Supplies two pages to a view pager: country search first and ISD code search second. The titles
 * come from a switch over the same positions.
 */
package out.treu.caller.nam.location.single.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import out.treu.caller.nam.location.single.CountryCodeFragment;
import out.treu.caller.nam.location.single.IsdCodeFragment;

public class CodePagerAdapter extends FragmentPagerAdapter {
	/**
	 * Must match the cases in getItem and getPageTitle. Any other position yields null.
	 */
	final int count = 2;
	public CodePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Each call makes a new fragment chosen by position. Position 0 gives the country page and
		// position 1 the ISD code page.
		Fragment frag = null;
        switch (position) {
        case 0:
        	frag = new CountryCodeFragment();
            break;
        case 1:
        	frag = new IsdCodeFragment();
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
        // This mirrors the order in getItem, so the tab at position 1 reads "Find by ISD Code"
        // over the ISD code page.
        String title = null;
        switch (position) {
            case 0:
                title = "Find by Country";
                break;
            case 1:
                title = "Find by ISD Code";
                break;
       }
        return title;
    }

}
