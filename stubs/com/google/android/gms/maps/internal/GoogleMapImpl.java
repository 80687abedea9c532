// Stand-in for Google Play services' maps host: the map behind a MapView.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Codes: getCameraPosition 1, moveCamera 4, setMapType 16, setTrafficEnabled 18, getUiSettings 25,
 * setOnMapLongClickListener 29, setOnMarkerClickListener 30, setBuildingsEnabled 41.
 */
public final class GoogleMapImpl extends HostBinder {
    public final MapView view;
    public final UiSettingsImpl uiSettings = new UiSettingsImpl();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    public int mapType = 1;
    public boolean trafficEnabled;
    public boolean buildingsEnabled;
    public IBinder longClickListener;
    public IBinder markerClickListener;

    public GoogleMapImpl(MapView view) {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        this.view = view;
    }

    @Override
    protected boolean answer(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                reply.writeNoException();
                zzc.zza(reply, camera);
                return true;
            case 25:
                reply.writeNoException();
                reply.writeStrongBinder(uiSettings);
                return true;
            case 4:
                camera = ((CameraUpdateFactoryImpl.Update) data.readStrongBinder()).position;
                break;
            case 16:
                mapType = data.readInt();
                break;
            case 18:
                trafficEnabled = data.readInt() != 0;
                break;
            case 29:
                longClickListener = data.readStrongBinder();
                break;
            case 30:
                markerClickListener = data.readStrongBinder();
                break;
            case 41:
                buildingsEnabled = data.readInt() != 0;
                break;
            default:
                return false;
        }
        reply.writeNoException();
        // Each handled setter only redraws the camera and traffic text. No tiles, traffic layer or
        // buildings are drawn and the map type is not shown, unlike the real map.
        view.refresh();
        return true;
    }

    /**
     * Reports a long press at the given point to the long-click listener, if one is set.
     */
    public void longClick(LatLng point) {
        if (longClickListener != null) {
            callback(longClickListener, "com.google.android.gms.maps.internal.IOnMapLongClickListener", point);
        }
    }
}
