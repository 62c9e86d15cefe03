/*
 * Declares the single method the dependency component uses to fill GoLiveActivity's injected
 * fields.
 */
package beforelive;

import com.android.zero.live.beforelive.presentation.GoLiveActivity;

/**
 * Hilt injector for GoLiveActivity: implemented by the hand-kept component in app/injection.
 */
public interface GoLiveActivityInjector {
    void injectGoLiveActivity(GoLiveActivity activity);
}
