/*
 * Holds lifecycle listeners weakly and fans out start, stop and destroy to each one. It remembers
 * the last state, so a listener added later is told that state at once.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import app.util.CollectionUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerSet implements LifecycleListenerRegistry {

    /**
     * Weak keys let a listener that is no longer referenced elsewhere drop out without a
     * removeListener call.
     */
    public final Set<LifecycleListener> listeners = Collections.
            newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean started;
    public boolean destroyed;


    @Override public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }


    @Override public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        // destroyed takes priority over started; a listener added before start() gets onStop.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void destroy() {
        // destroyed is never cleared, and started keeps whatever value it had.
        destroyed = true;
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        started = true;
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        started = false;
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
