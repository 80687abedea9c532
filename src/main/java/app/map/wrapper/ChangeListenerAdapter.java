/*
 * Holds a MapDelegateWrapper.ChangeListener inside a binder stub built on ChangeListenerStub.
 */
package app.map.wrapper;

import app.map.remote.ChangeListenerStub;

public final class ChangeListenerAdapter extends ChangeListenerStub {

    public final MapDelegateWrapper.ChangeListener listener;

    public ChangeListenerAdapter(MapDelegateWrapper.ChangeListener listener) {
        this.listener = listener;
    }
}
