/*
 * Client-side proxy that forwards a street view panorama view's lifecycle events and
 * ready-callback registration to the remote view delegate. Each method writes the interface token,
 * adds any argument and sends a fixed transaction code. Only getView reads a result back from the
 * reply.
 */
package app.map.remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.binder.RemoteObject;
import app.util.Utils;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class StreetViewPanoramaViewProxy extends zza implements StreetViewPanoramaViewDelegate {
    public StreetViewPanoramaViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    @Override
    public final void setOnReadyCallback(OnStreetViewReadyCallback callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, callback);
        // The callback is written into the parcel as an interface and registered under code 9.
        transactAndReadExceptionReturnVoid(9, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, bundle);
        // The saved-state bundle is sent with code 2. onResume, onPause and onDestroy use codes 3,
        // 4 and 5, and onStart and onStop use 10 and 11.
        transactAndReadExceptionReturnVoid(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactAndReadExceptionReturnVoid(5, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactAndReadExceptionReturnVoid(4, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactAndReadExceptionReturnVoid(3, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onStart() throws RemoteException {
        transactAndReadExceptionReturnVoid(10, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactAndReadExceptionReturnVoid(11, obtainAndWriteInterfaceToken());
    }

    @Override
    public final RemoteObject getView() throws RemoteException {
        // Code 8 returns the view as a remote object, which Utils.readRemoteObject reads from the
        // reply.
        return Utils.readRemoteObject(transactAndReadException(8, obtainAndWriteInterfaceToken()));
    }
}
