/*
 * Client-side binder proxy for the remote camera-update factory. It sends a camera position and
 * returns the object the remote side replies with, using the interface descriptor given to the
 * superclass.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.binder.RemoteObject;
import app.util.Utils;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactoryProxy extends zza implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final RemoteObject newCameraUpdate(CameraPosition cameraPosition) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, cameraPosition);
        // The parceled position is sent as transaction code 7, and the reply parcel is handed to
        // Utils.readRemoteObject to build the result.
        return Utils.readRemoteObject(transactAndReadException(7, obtainAndWriteInterfaceToken));
    }
}
