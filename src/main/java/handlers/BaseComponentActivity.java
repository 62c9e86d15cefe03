/*
 * Base class that DeeplinkActivity extends so Hilt can inject it and supply its view models. The
 * constructor registers a context-available listener, so injection runs inside onCreate, before
 * the subclass's code that follows super.onCreate. The activity component is created on first
 * request and then cached. Only DeeplinkActivity may extend this class, because the injector call
 * casts this to that type.
 */
package handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.zero.onboard.ui.DeeplinkActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import onboard.DeeplinkActivityInjector;

/**
 * Hilt base for DeeplinkActivity over AppCompatActivity (what Hilt would generate as
 * Hilt_DeeplinkActivity; the call screens' base is app.live.grid.BaseCallActivity, over
 * BaseActivity): injected once its context is available, view models from Hilt.
 */
public abstract class BaseComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private ActivityComponentManager componentManager;

  public BaseComponentActivity() {
    addOnContextAvailableListener(context ->
        ((DeeplinkActivityInjector) generatedComponent()).injectDeeplinkActivity((DeeplinkActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are created by Hilt; all others fall back to the base factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
