/*
 * Holds the long-click listener that MapLongClickListenerStub casts and reads when a long press
 * arrives.
 */
package app.map.wrapper;

import app.map.remote.MapLongClickListenerStub;

public final class LongClickListenerAdapter extends MapLongClickListenerStub {

    public final MapDelegateWrapper.LongClickListener listener;

    public LongClickListenerAdapter(MapDelegateWrapper.LongClickListener listener) {
        this.listener = listener;
    }
}
