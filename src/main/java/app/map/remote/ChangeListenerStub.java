package app.map.remote;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

/**
 * Binder-side receiver of camera changes; the app handles none, so every code returns false.
 */
public abstract class ChangeListenerStub extends zzb {
    public ChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
