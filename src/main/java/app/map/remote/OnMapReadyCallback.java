package app.map.remote;

import android.os.IInterface;

/**
 * Marker binder interface for the map-ready callback.
 */
public interface OnMapReadyCallback extends IInterface {
}
