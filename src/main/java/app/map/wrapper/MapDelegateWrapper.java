/*
 * Wraps a non-null MapDelegate for app code and turns remote failures into RemoteCallException.
 */
package app.map.wrapper;

import android.os.RemoteException;

import app.map.remote.MapDelegate;
import app.map.support.RemoteCallException;

import java.util.Objects;

public final class MapDelegateWrapper {

    public final MapDelegate delegate;

    public UiSettingsWrapper uiSettings;

    public MapDelegateWrapper(MapDelegate delegate) {
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }

    public final void moveCamera(ValueHolder value) {
        try {
            // A RemoteException from the binder call is rethrown as RemoteCallException, so
            // callers of this method need no catch block.
            this.delegate.moveCamera(value.value);
        } catch (RemoteException r) {
            throw new RemoteCallException(r);
        }
    }

    @Deprecated
    public interface ChangeListener {
    }

    public interface LongClickListener {
    }
}
