/*
 * Holds a MapReadyListener in the map-ready binder stub, which reads this listener when the map
 * arrives.
 */
package app.map.wrapper;

import app.map.remote.MapReadyCallbackStub;

public final class MapReadyAdapter extends MapReadyCallbackStub {

    public final MapReadyListener listener;

    public MapReadyAdapter(MapReadyListener listener) {
        this.listener = listener;
    }
}
