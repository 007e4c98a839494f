// Stand-in for Google Mobile Ads' ad request builder (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class d {
    /** Builds the request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
