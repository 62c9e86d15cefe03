/*
 * Lifecycle listener type for connectivity, with a nested callback receiving the connected flag.
 */
package app.lifecycle;

public interface ConnectivityLifecycle extends LifecycleListener {

    interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
