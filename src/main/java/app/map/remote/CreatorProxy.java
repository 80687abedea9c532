/*
 * Binder client for the maps service's creator: each call sends an interface-token parcel under a
 * fixed transaction code and turns the strong binder in the reply into a typed delegate. A binder
 * whose queryLocalInterface returns an object of the expected interface is used directly, so
 * in-process calls skip marshalling. Any other binder gets a proxy, and a null binder yields null.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zze;

/**
 * Client side of the creator. Codes: getCameraUpdateFactory 4, getInternalDelegate 5.
 */
public final class CreatorProxy extends zza implements Creator {
    public CreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICreator");
    }

    @Override
    public final CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException {
        // The reply is recycled as soon as its binder is read, so nothing may read the reply after
        // that.
        Parcel reply = transactAndReadException(4, obtainAndWriteInterfaceToken());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // A local object is used directly; otherwise calls go through a proxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        return local instanceof CameraUpdateFactoryDelegate ? (CameraUpdateFactoryDelegate) local : new CameraUpdateFactoryProxy(binder);
    }

    @Override
    public final zze getInternalDelegate() throws RemoteException {
        Parcel reply = transactAndReadException(5, obtainAndWriteInterfaceToken());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(InternalDelegateProxy.DESCRIPTOR);
        return local instanceof zze ? (zze) local : new InternalDelegateProxy(binder);
    }
}
