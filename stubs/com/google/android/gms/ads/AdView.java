// Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): a plain view that
// takes a load request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: the stand-in shows nothing. */
    public void a(AdRequest request) {
    }
}
