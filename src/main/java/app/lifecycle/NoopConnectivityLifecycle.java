/*
 * Connectivity lifecycle whose start, stop and destroy callbacks all do nothing.
 */
package app.lifecycle;

public class NoopConnectivityLifecycle implements ConnectivityLifecycle {
    @Override public void onDestroy() { }

    @Override public void onStart() { }

    @Override public void onStop() { }
}
