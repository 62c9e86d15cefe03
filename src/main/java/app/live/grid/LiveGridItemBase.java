/*
 * Hilt plumbing for LiveGridItemView2: the view injects itself from its constructor, using a view
 * component built lazily on the host's component.
 */
package app.live.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inlive.LiveGridItemView2Injector;

/**
 * Hilt base for LiveGridItemView2 (what Hilt would generate as Hilt_LiveGridItemView2): the view
 * component comes from the hosting Hilt activity, and the item is injected (its channel source)
 * while it is constructed.
 */
public abstract class LiveGridItemBase extends FrameLayout implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected;

  /**
   * Injection runs inside this constructor, so injected fields are set before the subclass's
   * constructor body runs. Only the two-argument inflation constructor exists.
   */
  public LiveGridItemBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // false makes the view take its component from the activity, not from a fragment.
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  /**
   * The cast requires the instance to be a LiveGridItemView2.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LiveGridItemView2Injector) generatedComponent()).injectCustomView((LiveGridItemView2) this);
    }
  }
}
