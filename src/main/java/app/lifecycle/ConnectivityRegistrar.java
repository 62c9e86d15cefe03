/*
 * Ties one connectivity listener to the shared ConnectivityMonitor for the app context. Start adds
 * it and registers the monitor's receiver for the first listener; stop removes it and unregisters
 * after the last. Destroy does nothing.
 */
package app.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ConnectivityRegistrar  implements ConnectivityLifecycle {

    public final ConnectivityListener listener;
    public final Context context;

    public ConnectivityRegistrar(@NonNull Context context, @NonNull ConnectivityListener listener) {
        this.context = context.getApplicationContext(); //First get the application context
        this.listener = listener;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
        ConnectivityMonitor monitor = ConnectivityMonitor.get(context);
        // Adding and registering run under the monitor lock, so the listener collection and
        // isRegistered change together.
        synchronized (monitor) {
            monitor.listeners.add(listener);
            // register the receiver once the first listener arrives
            if (!monitor.isRegistered && !monitor.listeners.isEmpty()) {
                // Stores register()'s result, so a failed registration stays false and the next
                // onStart tries again.
                monitor.isRegistered = monitor.receiver.register();
            }
        }
    }

    @Override
    public void onStop() {
        ConnectivityMonitor monitor = ConnectivityMonitor.get(context);
        synchronized (monitor) {
            monitor.listeners.remove(listener);
            // unregister the receiver once no listener is left
            if (monitor.isRegistered && monitor.listeners.isEmpty()) {
                monitor.receiver.unregister();
                monitor.isRegistered = false;
            }
        }
    }
}
