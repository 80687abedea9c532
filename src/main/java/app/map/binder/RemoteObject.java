package app.map.binder;

import android.os.IInterface;

/**
 * Handle to an object that lives on the remote side; the app only passes it back.
 */
public interface RemoteObject extends IInterface {
}
