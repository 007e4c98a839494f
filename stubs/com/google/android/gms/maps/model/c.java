// Stand-in for Google Maps' camera position builder (a map renderer, not rebuilt here).
package com.google.android.gms.maps.model;

public class c {
    private LatLng target;
    private float zoom;

    /** Sets the point the camera looks at. */
    public c a(LatLng target) {
        this.target = target;
        return this;
    }

    /** Sets the zoom level. */
    public c a(float zoom) {
        this.zoom = zoom;
        return this;
    }

    /** Builds the position. */
    public CameraPosition a() {
        return new CameraPosition(target, zoom);
    }
}
