// Stand-in for Google Play services' availability check (a service of the device, not rebuilt
// here): answers 0, available.
package com.google.android.gms.common;

import android.content.Context;

public class i {
    public static int a(Context context) {
        return 0;
    }
}
