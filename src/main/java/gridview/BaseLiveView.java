/*
 * Base class that LiveGridCustomView extends so Hilt can fill its fields. The view component is
 * created on first request from the view's context and then cached. inject runs from this
 * constructor, before the subclass's own constructor body, and the flag limits it to once. Only a
 * LiveGridCustomView may extend this class, because inject casts this to that type.
 */
package gridview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zero.live.inlive.presentation.LiveGridCustomView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inlive.LiveGridCustomViewInjector;

/**
 * Hilt base for LiveGridCustomView (what Hilt would generate as Hilt_LiveGridCustomView): the
 * view component comes from the hosting Hilt activity, and the view is injected (its channel
 * source) while it is constructed.
 */
public abstract class BaseLiveView extends ConstraintLayout implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected;

  public BaseLiveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LiveGridCustomViewInjector) generatedComponent()).injectLiveGridCustomView((LiveGridCustomView) this);
    }
  }
}
