/*
 * Declares the panorama view's calls: lifecycle forwarding from onCreate through onStop,
 * registering a ready callback, and fetching the view as a RemoteObject. Every call may throw
 * RemoteException.
 */
package app.map.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.map.binder.RemoteObject;

/**
 * Lifecycle and callback calls of the panorama view; see StreetViewPanoramaViewProxy for the codes.
 */
public interface StreetViewPanoramaViewDelegate extends IInterface {
    void setOnReadyCallback(OnStreetViewReadyCallback callback) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    RemoteObject getView() throws RemoteException;
}
