// Stand-in for Google Play services' maps host: the camera update factory.
package com.google.android.gms.maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Codes: newCameraPosition 7.
 */
public final class CameraUpdateFactoryImpl extends HostBinder {
    public CameraUpdateFactoryImpl() {
        super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    protected boolean answer(int code, Parcel data, Parcel reply) {
        if (code != 7) {
            return false;
        }
        CameraPosition position = zzc.zza(data, CameraPosition.CREATOR);
        reply.writeNoException();
        reply.writeStrongBinder(new Update(position));
        return true;
    }

    /**
     * A camera update; the app holds it as a wrapped object.
     */
    public static final class Update extends HostBinder {
        public final CameraPosition position;

        public Update(CameraPosition position) {
            super("com.google.android.gms.dynamic.IObjectWrapper");
            this.position = position;
        }
    }
}
