/*
 * Runs a deferred step whose action depends on kind. Only kind 4 does anything: it makes a
 * SplashActivity target fetch the guest session.
 */
package androidx.core.widget;

import com.android.zero.onboard.ui.SplashActivity;

/**
 * Compiler-merged Runnable: kind picks the action and the type of target.
 * Kind 4: the app config has been published at the splash; the guest session is registered next.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind falls through and does nothing. With kind 4, a target that is not a
        // SplashActivity fails the cast with ClassCastException.
        if (kind == 4) {
            ((SplashActivity) target).fetchGuestSession();
        }
    }
}
