// Stand-in for Google Mobile Ads' interstitial ad (an ad service, not rebuilt here). A request
// loads it at once; showing it closes it straight away, as a user dismissing the ad would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: it is ready at once. */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            // Called inside loadAd here; the real SDK reports the load later, once the ad arrives.
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once; a new request is needed to show another. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
