// Stand-in for Google Maps' map fragment (a map renderer, not rebuilt here): an empty view that
// holds one map object, which keeps what is put on it instead of drawing it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The map shown in this fragment. */
    public GoogleMap getMap() {
        // Never null here; the real getMap gives null until the map is ready.
        return map;
    }
}
