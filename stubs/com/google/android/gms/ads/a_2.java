// Stand-in for Google Mobile Ads' ad listener base (an ad service, not rebuilt here): every
// callback does nothing unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad was closed. */
    public void c() {
    }

    /** The ad failed to load with the given error code. */
    public void a(int errorCode) {
    }

    /** The ad has loaded. */
    public void a() {
    }
}
