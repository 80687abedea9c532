/*
 * Client-side proxy that sends each UI setting to the remote UI settings delegate. Every setter
 * writes the interface token, then the boolean, and sends a transaction whose code selects the
 * setting. Nothing is returned apart from a possible RemoteException.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class UiSettingsDelegateProxy extends zza implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        // The boolean follows the token, and code 4 selects the compass.
        transactAndReadExceptionReturnVoid(4, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setIndoorEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        // Code 2 selects indoor maps.
        transactAndReadExceptionReturnVoid(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        // Code 3 selects the my-location button.
        transactAndReadExceptionReturnVoid(3, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        // Code 6 selects rotate gestures, while scroll gestures use 5.
        transactAndReadExceptionReturnVoid(6, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        transactAndReadExceptionReturnVoid(5, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        // Code 7 selects tilt gestures.
        transactAndReadExceptionReturnVoid(7, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        // Code 1, the lowest of the eight codes, selects zoom controls.
        transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, enabled);
        // Code 8 selects zoom gestures; sending the wrong code would change a different setting.
        transactAndReadExceptionReturnVoid(8, obtainAndWriteInterfaceToken);
    }
}
