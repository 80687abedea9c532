// Stand-in for Google Play services' maps host: the creator the app loads by class name.
package com.google.android.gms.maps.internal;

import android.os.Parcel;

/**
 * Codes: newCameraUpdateFactoryDelegate 4, newBitmapDescriptorFactoryDelegate 5.
 */
public final class CreatorImpl extends HostBinder {
    public CreatorImpl() {
        super("com.google.android.gms.maps.internal.ICreator");
    }

    @Override
    protected boolean answer(int code, Parcel data, Parcel reply) {
        if (code == 4) {
            reply.writeNoException();
            reply.writeStrongBinder(new CameraUpdateFactoryImpl());
            return true;
        }
        if (code == 5) {
            reply.writeNoException();
            reply.writeStrongBinder(new HostBinder("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate"));
            return true;
        }
        return false;
    }
}
