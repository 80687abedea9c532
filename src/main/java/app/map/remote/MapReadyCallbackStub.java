/*
 * Handles the map-ready callback from the map service. On transaction code 1 it reads the map's
 * binder and resolves it to a MapDelegate. It then passes a MapDelegateWrapper to the listener
 * held by the MapReadyAdapter subclass.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.wrapper.MapDelegateWrapper;
import app.map.wrapper.MapReadyAdapter;

import com.google.android.gms.internal.maps.zzb;

public abstract class MapReadyCallbackStub extends zzb implements OnMapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        MapReadyAdapter mapReadyAdapter = (MapReadyAdapter) this;
        IBinder binder = data.readStrongBinder();
        MapDelegate delegate;
        // A null binder yields a null delegate, which the MapDelegateWrapper constructor rejects
        // with a NullPointerException.
        if (binder == null) {
            delegate = null;
        } else {
            // An object in the same process is used directly; a remote binder is wrapped in
            // MapDelegateProxy.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (local instanceof MapDelegate) {
                delegate = (MapDelegate) local;
            } else {
                delegate = new MapDelegateProxy(binder);
            }
        }
        mapReadyAdapter.listener.onMapReady(new MapDelegateWrapper(delegate));
        reply.writeNoException();
        return true;
    }
}
