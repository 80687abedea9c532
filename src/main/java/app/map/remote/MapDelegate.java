/*
 * Declares the map operations the app calls across the binder. These cover reading and moving the
 * camera, map type, traffic and buildings layers, long-click and marker-click listeners, and
 * access to the UI settings delegate. Every call may throw RemoteException.
 */
package app.map.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.map.binder.RemoteObject;

import com.google.android.gms.maps.model.CameraPosition;

public interface MapDelegate extends IInterface {
    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void moveCamera(RemoteObject remoteObject) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

}
