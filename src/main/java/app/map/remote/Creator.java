package app.map.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zze;

/**
 * Entry point of the maps service; see CreatorProxy for the transaction codes.
 */
public interface Creator extends IInterface {
    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    zze getInternalDelegate() throws RemoteException;
}
