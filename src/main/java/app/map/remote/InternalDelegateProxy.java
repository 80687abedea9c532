package app.map.remote;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zze;

/**
 * Client side of the internal delegate; the app makes no calls on it.
 */
public final class InternalDelegateProxy extends zza implements zze {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";

    public InternalDelegateProxy(IBinder iBinder) {
        super(iBinder, DESCRIPTOR);
    }
}
