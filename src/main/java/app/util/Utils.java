package app.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.map.binder.RemoteObject;
import app.map.binder.RemoteObjectProxy;

public final class Utils {

    /**
     * Reads a strong binder from the reply and recycles the reply. Null stays null; a local
     * RemoteObject is returned as is, any other binder gets a RemoteObjectProxy.
     */
    public static RemoteObject readRemoteObject(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof RemoteObject ? (RemoteObject) local : new RemoteObjectProxy(binder);
    }
}
