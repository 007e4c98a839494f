// Stand-in for Google Maps' map object (a map renderer, not rebuilt here): keeps its markers and
// camera position so that a run can read them; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private CameraPosition camera;

    public void setMapType(int mapType) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    /**
     * Returns nothing, where the real addMarker returns the Marker it puts on the map.
     */
    public void addMarker(MarkerOptions marker) {
        markers.add(marker);
    }

    /** Moves the camera. */
    public void animateCamera(CameraPosition update) {
        camera = update;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
