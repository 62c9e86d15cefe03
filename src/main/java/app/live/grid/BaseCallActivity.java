/*
 * Hilt plumbing shared by four call screens. One activity component, created on first use, injects
 * whichever screen this is as soon as its context is available. generatedComponent is the single
 * way to reach the component, both for the injection callback and for Hilt's own lookups.
 */
package app.live.grid;

import androidx.lifecycle.ViewModelProvider;

import com.android.zero.live.beforelive.presentation.GoLiveActivity;
import com.android.zero.live.beforelive.presentation.LiveLandingActivity;
import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.android.zero.live.inlive.presentation.InLiveActivity;

import app.base.BaseActivity;
import beforelive.GoLiveActivityInjector;
import beforelive.LiveLandingActivityInjector;
import beforelive.RingingActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inlive.InLiveActivityInjector;

/**
 * Hilt base for the call screens InLiveActivity, RingingActivity, GoLiveActivity and
 * LiveLandingActivity (what Hilt would generate as their Hilt_ classes over BaseActivity): the
 * activity component (built on first use) injects the screen once its context is available and
 * supplies its view models (InLiveViewModel, GoLiveViewModel, LiveLandingViewModel).
 */
public abstract class BaseCallActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Created lazily on the first generatedComponent call and kept for the activity's life.
   */
  private ActivityComponentManager componentManager;

  public BaseCallActivity() {
    // Registered in the constructor, so the callback runs when ComponentActivity makes the context
    // available during onCreate. Injected fields are therefore set once a subclass's
    // super.onCreate returns.
    addOnContextAvailableListener(context -> {
      Object component = generatedComponent();
      // Only these four types are injected. Any other subclass gets no injection and no error.
      if (this instanceof InLiveActivity) {
        ((InLiveActivityInjector) component).injectInLiveActivity((InLiveActivity) this);
      } else if (this instanceof RingingActivity) {
        ((RingingActivityInjector) component).injectRingingActivity((RingingActivity) this);
      } else if (this instanceof GoLiveActivity) {
        ((GoLiveActivityInjector) component).injectGoLiveActivity((GoLiveActivity) this);
      } else if (this instanceof LiveLandingActivity) {
        ((LiveLandingActivityInjector) component).injectLiveLandingActivity((LiveLandingActivity) this);
      }
    });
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
    // Wraps the default factory so Hilt can create this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
