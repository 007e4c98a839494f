// Stand-in for Google Maps' map object (a map renderer, not rebuilt here): keeps its markers and
// camera position so that a run can read them; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private CameraPosition camera;

    /** Sets the map type. */
    public void a(int mapType) {
    }

    public UiSettings n() {
        return uiSettings;
    }

    /** Removes every marker. */
    public void f() {
        markers.clear();
    }

    /** Adds a marker. */
    public void a(MarkerOptions marker) {
        markers.add(marker);
    }

    /** Moves the camera. */
    public void b(CameraPosition update) {
        camera = update;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
