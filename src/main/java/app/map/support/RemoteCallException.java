package app.map.support;

import android.os.RemoteException;

/**
 * Unchecked wrapper for a failed remote call.
 */
public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
