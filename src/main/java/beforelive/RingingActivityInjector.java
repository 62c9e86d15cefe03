/*
 * Declares the single method the dependency component uses to fill RingingActivity's injected
 * fields.
 */
package beforelive;

import com.android.zero.live.beforelive.presentation.RingingActivity;

/**
 * Hilt injector for RingingActivity: implemented by the hand-kept component in app/injection.
 */
public interface RingingActivityInjector {
    void injectRingingActivity(RingingActivity activity);
}
