/*
 * Receives the wrapped map once the map-ready callback delivers it.
 */
package app.map.wrapper;

public interface MapReadyListener {
    void onMapReady(MapDelegateWrapper map);
}
