package mmadbridgeobserver;

import android.content.Context;
import android.os.Handler;

/**
 * Builds the volume observer for the given settings and listener.
 */
public class ChangeObserverFactory {

    public ChangeObserver create(Handler handler, Context context, ObserverConfig config, ChangeListener listener) {
        return new ChangeObserver(handler, context, config, listener);
    }
}
