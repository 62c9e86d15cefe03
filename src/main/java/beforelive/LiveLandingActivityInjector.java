/*
 * Declares the single method the dependency component uses to fill LiveLandingActivity's injected
 * fields.
 */
package beforelive;

import com.android.zero.live.beforelive.presentation.LiveLandingActivity;

/**
 * Hilt injector for LiveLandingActivity: implemented by the hand-kept component in app/injection.
 */
public interface LiveLandingActivityInjector {
    void injectLiveLandingActivity(LiveLandingActivity activity);
}
