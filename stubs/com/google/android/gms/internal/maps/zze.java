// Stand-in for Google Play services' maps internal delegate interface.
package com.google.android.gms.internal.maps;

import android.os.IInterface;

/**
 * The maps module's internal delegate; the app only keeps it.
 */
public interface zze extends IInterface {
}
