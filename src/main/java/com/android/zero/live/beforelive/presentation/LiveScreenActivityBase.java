package com.android.zero.live.beforelive.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import beforelive.GoLiveActivityInjector;
import beforelive.LiveLandingActivityInjector;
import beforelive.RingingActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the before-live screens RingingActivity, GoLiveActivity and LiveLandingActivity
 * (what Hilt would generate as their Hilt_ classes over BaseActivity): builds the activity
 * component lazily, injects through the screen's injector once the context is available, and
 * lets Hilt supply their view models (InLiveViewModel, GoLiveViewModel, LiveLandingViewModel).
 */
public abstract class LiveScreenActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public LiveScreenActivityBase() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (injected) return;
    injected = true;
    Object component = generatedComponent();
    if (this instanceof RingingActivity) {
      ((RingingActivityInjector) component).injectRingingActivity((RingingActivity) this);
    } else if (this instanceof GoLiveActivity) {
      ((GoLiveActivityInjector) component).injectGoLiveActivity((GoLiveActivity) this);
    } else if (this instanceof LiveLandingActivity) {
      ((LiveLandingActivityInjector) component).injectLiveLandingActivity((LiveLandingActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
