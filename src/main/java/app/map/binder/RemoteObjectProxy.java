package app.map.binder;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

/**
 * Client side of a remote object; it declares no calls.
 */
public final class RemoteObjectProxy extends zza implements RemoteObject {
    public RemoteObjectProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
