// Stand-in for Google Play services' maps Binder base: the receiving side of a callback.
package com.google.android.gms.internal.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Checks the interface token of each call, then hands it to dispatchTransaction.
 */
public abstract class zzb extends Binder implements IInterface {
    private final String descriptor;

    protected zzb(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(descriptor);
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Returns false for a code it does not handle.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
