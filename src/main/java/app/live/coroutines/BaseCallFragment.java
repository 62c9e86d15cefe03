/*
 * Hilt plumbing for LiveCallFragment. It wraps the fragment's context and inflater with the
 * fragment component and injects the fragment once when it attaches. generatedComponent creates
 * the component lazily, and both the context wrapper and inject reach it through that method. The
 * injected flag keeps the two onAttach paths from injecting twice.
 */
package app.live.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import beforelive.LiveCallFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for LiveCallFragment (what Hilt would generate as Hilt_LiveCallFragment over
 * BaseFragment): the fragment component comes from the hosting Hilt activity, the fragment is
 * injected when attached, its context and inflater carry the component, and Hilt supplies its
 * view models (GoLiveViewModel, InLiveViewModel).
 */
public abstract class BaseCallFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Created on first attach and reused afterward; getContext hands it out in place of the raw host
   * context.
   */
  private ContextWrapper componentContext;

  /**
   * Together with the lock, volatile makes the lazy creation in generatedComponent happen once,
   * even across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag prevents a second injection.
   */
  private boolean injected = false;

  public BaseCallFragment() {
    super();
  }

  public BaseCallFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The deprecated overload does the same work, and the guards mean either call order ends with
   * one wrapper and one injection.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment still reports null, as the platform does.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context carrying the fragment component, so they
    // can be injected from it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * The casts tie this base to LiveCallFragment: any other subclass throws ClassCastException
   * here. The flag is set before injecting, so a failed injection is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LiveCallFragmentInjector) generatedComponent()).injectLiveCallFragment((LiveCallFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so that Hilt view models can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
