/*
 * Base activity that builds its dependency component lazily. Its constructor registers a listener
 * that injects the activity once its context exists. The default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.GeneratedComponentProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean activityInjected = false;

    public HiltActivityBase() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
