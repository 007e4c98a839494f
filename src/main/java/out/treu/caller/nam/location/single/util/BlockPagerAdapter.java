/*
 * Supplies the two pages of the blocking screen to a view pager: blocked contacts first and
 * blocked call logs second. Each page's title comes from the same position switch.
 */
package out.treu.caller.nam.location.single.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import out.treu.caller.nam.location.single.CallLogFragment;
import out.treu.caller.nam.location.single.BlockedNumbersFragment;

public class BlockPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Must match the cases in getItem and getPageTitle. Any other position yields null.
	 */
	final int count = 2;
	public BlockPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is created for each call; which one depends only on the position.
		Fragment frag = null;
        switch (position) {
        case 0:
        	frag = new BlockedNumbersFragment();
            break;
        case 1:
        	frag = new CallLogFragment();
            break;       
        }
		return frag;
	}

	@Override
	public int getCount() {
		// This is the fixed page count, which the pager uses to decide which positions it will ask
		// for.
		return count;
	}
	@Override
    public CharSequence getPageTitle(int position) {
        // The tab titles line up with getItem, so position 0 gives "Blocked Contacts" and position
        // 1 gives "Blocked Call logs".
        String title = null;
        switch (position) {
            case 0:
                title = "Blocked Contacts";
                break;
            case 1:
                title = "Blocked Call logs";
                break;
       }
        return title;
    }
	

}
