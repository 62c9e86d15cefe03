/*
 * Base application class that creates and owns the root AppComponent, exposes it through
 * generatedComponent(), and injects the application with it in onCreate.
 */
package app.injection;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.android.zero.common.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import modules.AppModule;

import network.NetworkModule;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds an AppComponent with new modules bound to this application; the manager
     * calls it on first request and returns that same component afterwards.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new NetworkModule(), new ApplicationContextModule(HiltApplicationBase.this), new AppModule());
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * The component implements ApplicationInjector through ApplicationComponentBase; the cast to
     * BaseApplication throws ClassCastException if the subclass is not one.
     */
    @Override
    @CallSuper
    public void onCreate() {
        // Dependencies are injected before the application finishes starting.
        ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((BaseApplication) this);
        super.onCreate();
    }
}
