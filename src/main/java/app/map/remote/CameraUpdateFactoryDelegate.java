/*
 * Declares the binder call that turns a camera position into a remote camera-update object.
 */
package app.map.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.map.binder.RemoteObject;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraUpdateFactoryDelegate extends IInterface {
    RemoteObject newCameraUpdate(CameraPosition cameraPosition) throws RemoteException;
}
