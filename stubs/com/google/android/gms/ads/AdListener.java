// Stand-in for Google Mobile Ads' ad listener base (an ad service, not rebuilt here): every
// callback does nothing unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
