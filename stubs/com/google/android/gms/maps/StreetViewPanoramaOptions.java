// Stand-in for Google Play services' StreetViewPanoramaOptions: the values StreetViewOptionsCreator reads.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

/**
 * Byte flags hold 0 when unset.
 */
public final class StreetViewPanoramaOptions {
    public final StreetViewPanoramaCamera camera;
    public final String panoramaId;
    public final LatLng position;
    public final Integer radius;
    public final byte userNavigationEnabled;
    public final byte zoomGesturesEnabled;
    public final byte panningGesturesEnabled;
    public final byte streetNamesEnabled;
    public final byte useViewLifecycleInFragment;
    public final StreetViewSource source;

    /**
     * Fields are fixed here by one constructor. The public class has a no-argument constructor and
     * chained setters such as panoramaId(String).
     */
    public StreetViewPanoramaOptions(StreetViewPanoramaCamera camera, String panoramaId, LatLng position,
            Integer radius, byte userNavigationEnabled, byte zoomGesturesEnabled, byte panningGesturesEnabled,
            byte streetNamesEnabled, byte useViewLifecycleInFragment, StreetViewSource source) {
        this.camera = camera;
        this.panoramaId = panoramaId;
        this.position = position;
        this.radius = radius;
        this.userNavigationEnabled = userNavigationEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.panningGesturesEnabled = panningGesturesEnabled;
        this.streetNamesEnabled = streetNamesEnabled;
        this.useViewLifecycleInFragment = useViewLifecycleInFragment;
        this.source = source;
    }
}
