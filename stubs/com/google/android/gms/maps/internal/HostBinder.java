// Stand-in for Google Play services' maps host: the base of the host's binders.
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzc;

/**
 * A host object. It attaches no local interface, so the app reaches it only through parcels. This
 * base answers no call; subclasses override answer.
 */
public class HostBinder extends Binder {
    public final String descriptor;

    public HostBinder(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return answer(code, data, reply);
    }

    /**
     * Returns false for a code it does not handle.
     */
    protected boolean answer(int code, Parcel data, Parcel reply) {
        return false;
    }

    /**
     * Calls an app callback with code 1 and one argument: a binder, or a Parcelable as 1 + its parcel.
     */
    public static void callback(IBinder target, String token, Object arg) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(token);
            if (arg instanceof IBinder) {
                data.writeStrongBinder((IBinder) arg);
            } else {
                zzc.zza(data, (Parcelable) arg);
            }
            target.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
