/*
 * Supplies the coroutine main-dispatcher factories as an iterator over a single Android factory.
 * Any failure while building it becomes a ServiceConfigurationError.
 */
package app.services;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class DispatcherFactoryLoader {
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
           throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
