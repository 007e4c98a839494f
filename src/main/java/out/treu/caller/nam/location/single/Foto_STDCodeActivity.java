/*
 * Shows a swipeable set of pages whose fragments come from CityPagerAdapter, plus a StartApp ad
 * that is also notified when the user presses back.
 */
package out.treu.caller.nam.location.single;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import out.treu.caller.nam.location.single.util.CityPagerAdapter;

public class Foto_STDCodeActivity extends FragmentActivity {
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_stdcodes);


        // The SDK is initialised with the application id before the ad load.
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
        startAppAd.loadAd();

        // If the pager or adapter cannot be set up, the exception is swallowed and the screen
        // stays without pages.
        try {

            ViewPager pager = (ViewPager) findViewById(R.id.pager);
            FragmentPagerAdapter adapter = pagerAdapter();
            pager.setAdapter(adapter);
        }
        catch(Exception e){

        }

    }

    FragmentPagerAdapter pagerAdapter() {
        return new CityPagerAdapter(getSupportFragmentManager());
    }

}
