package com.android.zero.callcall.ui;

import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.ui.PlayerControlView;

import org.webrtc.SurfaceTextureHelper;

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
        // Each kind value must be paired with a target of the matching type at construction, or
        // the cast in that case throws.
        switch (this.kind) {
            case 0:
                CallCallActivity.runPostedTask((CallCallActivity) this.target);
                return;
            case 1:
                ((ExtendedExoPlayerView) this.target).runPendingUpdate();
                return;
            case 2:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                DeviceAuthDialog.a_2 companion = DeviceAuthDialog.p;
                deviceAuthDialog.T();
                return;
            case 3:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 4:
                PlayerControlView.a((PlayerControlView) this.target);
                return;
            default:
                // Every kind outside 0 to 4 lands here, so an unexpected kind value runs this task
                // rather than failing.
                SurfaceTextureHelper.f((SurfaceTextureHelper) this.target);
                return;
        }
    }
}
