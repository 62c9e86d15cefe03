/*
 * Runs a deferred task for one of two owners, chosen by kind: 0 runs the call activity's posted
 * task, and any other value runs the player view's pending update. The target is cast at run time,
 * so it must match kind.
 */
package com.android.zero.callcall.ui;

import com.android.zero.creation.ui.ExtendedExoPlayerView;

/** Runnable shared by several owners; {@link #kind} selects which owner's task is run. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CallCallActivity.runPostedTask((CallCallActivity) this.target);
                return;
            default:
                ((ExtendedExoPlayerView) this.target).runPendingUpdate();
                return;
        }
    }
}
