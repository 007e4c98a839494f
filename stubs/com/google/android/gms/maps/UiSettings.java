// Stand-in for Google Maps' UI settings (a map renderer, not rebuilt here): the switches for the
// map's controls and gestures, which the stand-in map has none of.
package com.google.android.gms.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
