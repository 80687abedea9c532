/*
 * Holds a StreetViewReadyListener in the ready-callback stub, which casts to this class to reach
 * the listener.
 */
package app.map.wrapper;

import app.map.remote.StreetViewReadyCallbackStub;

public final class StreetViewReadyAdapter extends StreetViewReadyCallbackStub {
    public final StreetViewReadyListener listener;

    public StreetViewReadyAdapter(StreetViewReadyListener listener) {
        this.listener = listener;
    }
}
