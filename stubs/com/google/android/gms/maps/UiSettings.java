// Stand-in for Google Maps' UI settings (a map renderer, not rebuilt here): the switches for the
// map's controls and gestures, which the stand-in map has none of.
package com.google.android.gms.maps;

public class UiSettings {
    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void f(boolean enabled) {
    }

    public void h(boolean enabled) {
    }
}
