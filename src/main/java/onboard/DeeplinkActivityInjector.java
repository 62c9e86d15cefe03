/*
 * BaseComponentActivity casts its activity component to this and calls it when the context becomes
 * available.
 */
package onboard;

import com.android.zero.onboard.ui.DeeplinkActivity;

/**
 * Hilt injector for DeeplinkActivity: implemented by the hand-kept component in app/injection.
 */
public interface DeeplinkActivityInjector {
    void injectDeeplinkActivity(DeeplinkActivity activity);
}
