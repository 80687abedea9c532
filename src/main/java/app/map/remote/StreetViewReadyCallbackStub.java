package app.map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.wrapper.StreetViewPanoramaWrapper;
import app.map.wrapper.StreetViewReadyAdapter;

import com.google.android.gms.internal.maps.zzb;

/**
 * Binder-side receiver of the panorama-ready event; only works when created as a
 * StreetViewReadyAdapter.
 */
public abstract class StreetViewReadyCallbackStub extends zzb implements OnStreetViewReadyCallback {
    public StreetViewReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction 1 is handled; other codes return false.
        if (i != 1) {
            return false;
        }
        StreetViewReadyAdapter streetViewReadyAdapter = (StreetViewReadyAdapter) this;
        IBinder readStrongBinder = parcel.readStrongBinder();
        StreetViewPanoramaDelegate delegate;
        if (readStrongBinder == null) {
            delegate = null;
        } else {
            // Within the same process the binder returns the local object directly. Otherwise a
            // StreetViewPanoramaProxy is used.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                delegate = (StreetViewPanoramaDelegate) queryLocalInterface;
            } else {
                delegate = new StreetViewPanoramaProxy(readStrongBinder);
            }
        }
        streetViewReadyAdapter.listener.onStreetViewReady(new StreetViewPanoramaWrapper(delegate));
        // Marks the reply as successful after the listener has run.
        parcel2.writeNoException();
        return true;
    }
}
