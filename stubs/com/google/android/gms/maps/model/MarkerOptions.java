// Stand-in for Google Maps' marker description (a map renderer, not rebuilt here).
package com.google.android.gms.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;

    /** Sets where the marker stands. */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
