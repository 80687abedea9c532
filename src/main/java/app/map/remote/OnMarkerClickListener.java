package app.map.remote;

import android.os.IInterface;

/**
 * Marker binder interface for the marker-click callback.
 */
public interface OnMarkerClickListener extends IInterface {
}
