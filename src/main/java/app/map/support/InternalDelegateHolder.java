package app.map.support;

import com.google.android.gms.internal.maps.zze;

/**
 * Process-wide internal delegate, stored once by MapInitializer.
 */
public final class InternalDelegateHolder {
    public static zze delegate;
}
