/*
 * Contract for adding and removing lifecycle listeners; implementations choose when callbacks
 * fire.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public interface LifecycleListenerRegistry {

    void removeListener(@NonNull LifecycleListener listener);

    void addListener(@NonNull LifecycleListener listener);
}
