/*
 * Wraps the street view panorama delegate handed over by the ready callback, passing it to
 * checkNotNull first.
 */
package app.map.wrapper;

import app.map.common.CommonUtils;
import app.map.remote.StreetViewPanoramaDelegate;

public class StreetViewPanoramaWrapper {

    public final StreetViewPanoramaDelegate delegate;

    public StreetViewPanoramaWrapper(StreetViewPanoramaDelegate delegate) {
        CommonUtils.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }
}
