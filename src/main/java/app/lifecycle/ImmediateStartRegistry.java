/*
 * Starts each listener as soon as it is added and keeps no reference to it, so stop and destroy
 * never reach it.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public class ImmediateStartRegistry implements LifecycleListenerRegistry {
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        // Do nothing.
    }
}
