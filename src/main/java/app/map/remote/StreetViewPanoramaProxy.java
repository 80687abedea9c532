/*
 * Binder proxy bound to the street view panorama interface descriptor; it adds no calls of its
 * own.
 */
package app.map.remote;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class StreetViewPanoramaProxy extends zza implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
