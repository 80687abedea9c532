// Stand-in for Google Play services' GoogleMapOptions: the values MapOptionsCreator reads.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Byte flags hold -1 when unset, else 0 or 1.
 */
public final class GoogleMapOptions {
    public final byte zOrderOnTop;
    public final byte useViewLifecycleInFragment;
    public final int mapType;
    public final CameraPosition camera;
    public final byte zoomControlsEnabled;
    public final byte compassEnabled;
    public final byte scrollGesturesEnabled;
    public final byte zoomGesturesEnabled;
    public final byte tiltGesturesEnabled;
    public final byte rotateGesturesEnabled;
    public final byte liteMode;
    public final byte mapToolbarEnabled;
    public final byte ambientEnabled;
    public final Float minZoomPreference;
    public final Float maxZoomPreference;
    public final LatLngBounds latLngBoundsForCameraTarget;

    /**
     * Fields are fixed here by one all-values constructor. The public class has a no-argument
     * constructor and chained setters such as mapType(int).
     */
    public GoogleMapOptions(byte zOrderOnTop, byte useViewLifecycleInFragment, int mapType, CameraPosition camera,
            byte zoomControlsEnabled, byte compassEnabled, byte scrollGesturesEnabled, byte zoomGesturesEnabled,
            byte tiltGesturesEnabled, byte rotateGesturesEnabled, byte liteMode, byte mapToolbarEnabled,
            byte ambientEnabled, Float minZoomPreference, Float maxZoomPreference,
            LatLngBounds latLngBoundsForCameraTarget) {
        this.zOrderOnTop = zOrderOnTop;
        this.useViewLifecycleInFragment = useViewLifecycleInFragment;
        this.mapType = mapType;
        this.camera = camera;
        this.zoomControlsEnabled = zoomControlsEnabled;
        this.compassEnabled = compassEnabled;
        this.scrollGesturesEnabled = scrollGesturesEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.tiltGesturesEnabled = tiltGesturesEnabled;
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        this.liteMode = liteMode;
        this.mapToolbarEnabled = mapToolbarEnabled;
        this.ambientEnabled = ambientEnabled;
        this.minZoomPreference = minZoomPreference;
        this.maxZoomPreference = maxZoomPreference;
        this.latLngBoundsForCameraTarget = latLngBoundsForCameraTarget;
    }
}
