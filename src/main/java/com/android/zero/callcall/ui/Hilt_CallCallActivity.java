/*
 * Base class for CallCallActivity that ties Hilt injection to the activity lifecycle. The
 * constructor registers a context-available listener that calls inject. inject asks the lazily
 * created ActivityComponentManager for the generated component, casts it to
 * CallCallActivity_GeneratedInjector and injects this activity once.
 */
package com.android.zero.callcall.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.GeneratedComponentProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CallCallActivity extends BaseActivity implements GeneratedComponentProvider {
  /**
   * Built on first use by getComponentManager. It is volatile so the double-checked lock below
   * always sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a later context callback or a direct call to inject skips a
   * second injection.
   */
  private boolean injected = false;

  public Hilt_CallCallActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CallCallActivity_GeneratedInjector) generatedComponent()).injectCallCallActivity((CallCallActivity) this);
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory so ViewModels can be built with
    // injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
