/*
 * Binder client for the map. Each method writes the interface token, then its argument if it has
 * one, and sends the parcel under the transaction code listed in the class comment. Setters go
 * through transactAndReadExceptionReturnVoid and return nothing. Getters read their result from
 * the reply and recycle it before returning, and getUiSettings wraps a non-local binder in a
 * UiSettingsDelegateProxy.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.binder.RemoteObject;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Client side of the map. Codes: getCameraPosition 1, moveCamera 4, setMapType 16,
 * setTrafficEnabled 18, getUiSettings 25, setOnMapLongClickListener 29, setOnMarkerClickListener
 * 30, setBuildingsEnabled 41.
 */
public final class MapDelegateProxy extends zza implements MapDelegate {
    public MapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel reply = transactAndReadException(1, obtainAndWriteInterfaceToken());
        // The CameraPosition is built with its CREATOR before the reply is recycled, because
        // reading after recycle would touch a parcel that has gone back to the pool.
        CameraPosition cameraPosition = zzc.zza(reply, CameraPosition.CREATOR);
        reply.recycle();
        return cameraPosition;
    }

    @Override
    public final void moveCamera(RemoteObject remoteObject) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // Only the remote object's binder goes into the parcel, as the single argument of code 4.
        zzc.zza(obtainAndWriteInterfaceToken, remoteObject);
        transactAndReadExceptionReturnVoid(4, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setMapType(int mapType) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // The map type is written as a raw int with no range check on this side.
        obtainAndWriteInterfaceToken.writeInt(mapType);
        transactAndReadExceptionReturnVoid(16, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        transactAndReadExceptionReturnVoid(18, obtainAndWriteInterfaceToken);
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        // The reply holds only a strong binder. It is read and the reply recycled before the
        // local-interface check, in the same way as the creator's getters.
        Parcel reply = transactAndReadException(25, obtainAndWriteInterfaceToken());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // A local object is used directly; otherwise calls go through a UiSettingsDelegateProxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        return local instanceof UiSettingsDelegate ? (UiSettingsDelegate) local : new UiSettingsDelegateProxy(binder);
    }

    @Override
    public final void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // The listener is written as the only argument of code 29. setOnMarkerClickListener does
        // the same under code 30.
        zzc.zza(obtainAndWriteInterfaceToken, onMapLongClickListener);
        transactAndReadExceptionReturnVoid(29, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, listener);
        transactAndReadExceptionReturnVoid(30, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        transactAndReadExceptionReturnVoid(41, obtainAndWriteInterfaceToken);
    }
}
