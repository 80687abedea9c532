/*
 * Handles the street-view-ready callback. On transaction code 1 it reads the panorama's binder and
 * resolves it to a StreetViewPanoramaDelegate. It then hands a StreetViewPanoramaWrapper to the
 * listener of the StreetViewReadyAdapter subclass.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.wrapper.StreetViewPanoramaWrapper;
import app.map.wrapper.StreetViewReadyAdapter;

import com.google.android.gms.internal.maps.zzb;

public abstract class StreetViewReadyCallbackStub extends zzb implements OnStreetViewReadyCallback {
    public StreetViewReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // This cast requires the object to be a StreetViewReadyAdapter, or it throws
        // ClassCastException.
        StreetViewReadyAdapter streetViewReadyAdapter = (StreetViewReadyAdapter) this;
        IBinder binder = data.readStrongBinder();
        StreetViewPanoramaDelegate delegate;
        if (binder == null) {
            delegate = null;
        } else {
            // An implementation in the same process is used directly; a remote binder is wrapped
            // in StreetViewPanoramaProxy.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (local instanceof StreetViewPanoramaDelegate) {
                delegate = (StreetViewPanoramaDelegate) local;
            } else {
                delegate = new StreetViewPanoramaProxy(binder);
            }
        }
        streetViewReadyAdapter.listener.onStreetViewReady(new StreetViewPanoramaWrapper(delegate));
        reply.writeNoException();
        return true;
    }
}
