/*
 * Holds a non-null remote object that MapDelegateWrapper.moveCamera passes to the map delegate.
 */
package app.map.wrapper;

import app.map.binder.RemoteObject;

import java.util.Objects;

public final class ValueHolder {

    public final RemoteObject value;

    public ValueHolder(RemoteObject value) {
        Objects.requireNonNull(value, "null reference");
        this.value = value;
    }
}
