/*
 * Runnable that asks an extended player view to refresh its playback. All type values take the
 * single default branch, so the target must be that player view.
 */
package app.media.ui;

import com.android.zero.creation.ui.ExtendedExoPlayerView;

public final class RunnableDispatcher implements Runnable {
    public final int type;
    public final Object target;

    public RunnableDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                ((ExtendedExoPlayerView) this.target).refreshPlayback();
                return;
        }
    }
}
