/*
 * Binder interface for the street view ready callback; it declares no methods.
 */
package app.map.remote;

import android.os.IInterface;

public interface OnStreetViewReadyCallback extends IInterface {
}
