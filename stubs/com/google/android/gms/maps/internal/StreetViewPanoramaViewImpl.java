// Stand-in for Google Play services' maps host: a street view panorama view (shows no imagery).
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzc;

/**
 * Codes: onCreate 2, onResume 3, onPause 4, onDestroy 5, getView 8, setOnReadyCallback 9, onStart
 * 10, onStop 11. The ready callback is called at once with the panorama.
 */
public final class StreetViewPanoramaViewImpl extends HostBinder {
    public final HostBinder view = new HostBinder("com.google.android.gms.dynamic.IObjectWrapper");
    public final HostBinder panorama = new HostBinder("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");

    /**
     * Last lifecycle call: "new", "created", "started", "resumed", "paused", "stopped" or
     * "destroyed".
     */
    public String state = "new";

    public StreetViewPanoramaViewImpl() {
        super("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    @Override
    protected boolean answer(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2:
                zzc.zza(data, Bundle.CREATOR);
                state = "created";
                break;
            case 3:
                state = "resumed";
                break;
            case 4:
                state = "paused";
                break;
            case 5:
                state = "destroyed";
                break;
            case 8:
                reply.writeNoException();
                reply.writeStrongBinder(view);
                return true;
            case 9:
                IBinder ready = data.readStrongBinder();
                reply.writeNoException();
                if (ready != null) {
                    callback(ready, "com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback", panorama);
                }
                return true;
            case 10:
                state = "started";
                break;
            case 11:
                state = "stopped";
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
