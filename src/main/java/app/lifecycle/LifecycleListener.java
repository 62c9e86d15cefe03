/*
 * Start, stop and destroy callbacks that registries and sets invoke on listeners.
 */
package app.lifecycle;

public interface LifecycleListener {
    void onDestroy();
    void onStart();
    void onStop();
}
