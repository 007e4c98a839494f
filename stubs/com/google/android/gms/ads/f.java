// Stand-in for Google Mobile Ads' interstitial ad (an ad service, not rebuilt here). A request
// loads it at once; showing it closes it straight away, as a user dismissing the ad would.
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    private a_2 listener;
    private boolean loaded;

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener told of loads and closes. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: it is ready at once. */
    public void a(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean d() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once; a new request is needed to show another. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
