/*
 * The component is cast to this to fill an InLiveActivity's injected fields.
 */
package inlive;

import com.android.zero.live.inlive.presentation.InLiveActivity;

/**
 * Hilt injector for InLiveActivity: implemented by the hand-kept component in app/injection.
 */
public interface InLiveActivityInjector {
    void injectInLiveActivity(InLiveActivity activity);
}
