// Stand-in for Google Maps' camera update factory (a map renderer, not rebuilt here): the update
// is the camera position itself.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdateFactory {
    /** An update that moves the camera to the given position. */
    public static CameraPosition newCameraPosition(CameraPosition position) {
        return position;
    }
}
