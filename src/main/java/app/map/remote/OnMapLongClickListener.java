/*
 * Binder interface for map long-click callbacks; it declares no methods.
 */
package app.map.remote;

import android.os.IInterface;

public interface OnMapLongClickListener extends IInterface {

}
