/*
 * Holds a UI settings delegate; unlike the other wrappers, it stores the delegate without a null
 * check.
 */
package app.map.wrapper;

import app.map.remote.UiSettingsDelegate;

public final class UiSettingsWrapper {

    public final UiSettingsDelegate delegate;

    public UiSettingsWrapper(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }
}
