// Stand-in for Google Play services' maps host: a map's UI settings.
package com.google.android.gms.maps.internal;

import android.os.Parcel;

/**
 * Codes 1 to 8 each set one flag: zoom controls 1, indoor 2, my-location button 3, compass 4,
 * scroll 5, rotate 6, tilt 7, zoom gestures 8.
 */
public final class UiSettingsImpl extends HostBinder {
    /**
     * Indexed by code; index 0 is unused.
     */
    public final boolean[] enabled = new boolean[9];

    public UiSettingsImpl() {
        super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    protected boolean answer(int code, Parcel data, Parcel reply) {
        if (code < 1 || code > 8) {
            return false;
        }
        enabled[code] = data.readInt() != 0;
        reply.writeNoException();
        return true;
    }
}
