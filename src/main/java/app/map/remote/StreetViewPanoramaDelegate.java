/*
 * Binder interface for a street view panorama; it declares no methods of its own.
 */
package app.map.remote;

import android.os.IInterface;

public interface StreetViewPanoramaDelegate extends IInterface {
}
