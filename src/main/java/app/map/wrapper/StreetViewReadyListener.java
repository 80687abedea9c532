/*
 * Receives the wrapped street view panorama when the ready callback fires.
 */
package app.map.wrapper;

public interface StreetViewReadyListener {
    void onStreetViewReady(StreetViewPanoramaWrapper streetView);
}
